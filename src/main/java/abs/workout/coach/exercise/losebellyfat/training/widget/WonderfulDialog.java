package abs.workout.coach.exercise.losebellyfat.training.widget;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Praise shown on the last day of each week of a plan, with content telling how much of the plan
 * is done. When it closes, by its button or by back, it tells listener onFinishCountdown, so the
 * complete page starts its animation then.
 */
public class WonderfulDialog extends BaseDialogFragment {

    public String content;

    public DialogListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wonderful;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_wonderful_content)).setText(content);
        view.findViewById(R.id.tv_wonderful_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onFinishCountdown();
        }
    }
}
