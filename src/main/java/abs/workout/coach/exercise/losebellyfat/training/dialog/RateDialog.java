/*
 * Asks the user for a star rating and routes the answer. Stars one to three open in-app feedback.
 * Stars four and five and the svg image open the store entry for the app's package. Either path
 * first passes the tapped view to an optional clickListener, then closes the dialog and records in
 * preferences that the user clicked. Every close, by a click or any other way, stores the close
 * time and adds one to a show counter in preferences.
 */
package abs.workout.coach.exercise.losebellyfat.training.dialog;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;
import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;
import abs.workout.coach.exercise.losebellyfat.util.StoreUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

public class RateDialog extends BaseDialogFragment {

    /**
     * Optional; it receives the tapped view before the dialog closes, so a caller can tell which
     * star was chosen.
     */
    public View.OnClickListener clickListener;
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_star;
    }

    public final RateDialog showDialog() {
        showNow(this.fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @OnClick({R.id.rate_dialog_star_one_img, R.id.rate_dialog_star_two_img, R.id.rate_dialog_star_three_img})
    public void onClickFeedback(View view) {
        if (clickListener != null) clickListener.onClick(view);
        dismiss();
        FeedbackHelper.openFeedback();
        PrefsManager.getInstance().putBoolean("KEY_CLICK_RATE", true);
    }

    @OnClick({R.id.rate_dialog_star_four_img,R.id.rate_dialog_star_five_img,R.id.rate_dialog_svg_img})
    public void onClickRate(View view) {
        if (clickListener != null) clickListener.onClick(view);
        dismiss();
        StoreUtils.openStore("","abs.workout.coach.exercise.losebellyfat");
        PrefsManager.getInstance().putBoolean("KEY_CLICK_RATE", true);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Logger.logDebug("RateDialog", "=============onDismiss=============>>>1:");
        PrefsManager.getInstance().putLong("KEY_RATE_CLOSE_TIME", System.currentTimeMillis());
        // The count reads as 0 when unset, so the first close stores 1 and the second stores 2.
        int num = PrefsManager.getInstance().getInt("KEY_RATE_SHOW_NUM",0);
        PrefsManager.getInstance().putInt("KEY_RATE_SHOW_NUM",num + 1);

    }
}
