package abs.workout.coach.exercise.losebellyfat.view;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Home screen prompt with a message (content) and one action button, e.g. "finish the previous day
 * first" with "Start day 11". The action text and content may be set before the view exists; they
 * are applied when it is created.
 */
public class AppBackDialog extends BaseDialogFragment {

    public interface DismissListener {
        void onDismiss();
    }

    public String content;

    /**
     * The content view while the dialog's view exists, null before.
     */
    public TextView contentView;

    /**
     * Told about a tap on the action button, after the dialog has closed.
     */
    public View.OnClickListener actionClickListener;

    /**
     * Told each time the dialog closes, by the button, back or a touch outside.
     */
    public DismissListener dismissListener;

    private String actionText;
    private TextView actionView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_back;
    }

    public void setActionText(String text) {
        actionText = text;
        if (actionView != null) {
            actionView.setText(text);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.tv_app_back_content);
        actionView = view.findViewById(R.id.tv_app_back_action);
        if (content != null) {
            contentView.setText(content);
        }
        if (actionText != null) {
            actionView.setText(actionText);
        }
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionClickListener != null) {
                    actionClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        actionView = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
