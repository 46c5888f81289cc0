package abs.workout.coach.exercise.losebellyfat.health.widget;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.health.util.UnitConverter;

import android.text.TextUtils;
import android.widget.RadioGroup;

/**
 * The dialog's kg/lb switch, as in BIMActivity: sets the dialog's weightUnit (0 kg, 1 lb),
 * converts the typed weight in place (empty or a lone "." is cleared) (setText runs the dialog's watcher, which validates it in
 * the new unit) and sets the matching hint.
 */
final class UnitCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final AddWeightDiaLog dialog;

    UnitCheckedChangeListener(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String text = dialog.mWeight.getText().toString();
        switch (checkedId) {
            case R.id.rb_kg:
                dialog.weightUnit = 0;
                if (TextUtils.isEmpty(text) || TextUtils.equals(text, ".")) {
                    dialog.mWeight.setText(null);
                } else {
                    dialog.mWeight.setText(String.valueOf(UnitConverter.lbToKg(Float.parseFloat(text))));
                }
                dialog.mWeight.setHint(R.string.weight_hint_kg);
                break;
            case R.id.rb_lb:
                dialog.weightUnit = 1;
                if (TextUtils.isEmpty(text) || TextUtils.equals(text, ".")) {
                    dialog.mWeight.setText(null);
                } else {
                    dialog.mWeight.setText(String.valueOf(UnitConverter.kgToLb(Float.parseFloat(text))));
                }
                dialog.mWeight.setHint(R.string.weight_hint_lb);
                break;
        }
    }
}
