/*
 * Shows a two-button confirmation dialog whose message and button labels come from public fields
 * set by the caller. newInstance stores the FragmentManager, the caller fills content, okText,
 * cancelText and the two listeners, and show() then displays the dialog. When the view is created,
 * each text that is null or empty hides its view instead of showing a blank one. Either button
 * runs its listener, if one is set, before dismissing the dialog.
 */
package abs.workout.coach.exercise.losebellyfat.setting.dialog;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Dialog with an optional message, OK button and cancel button. Set the public fields and
 * listeners before show(), because onViewCreated reads them only once.
 */
public class TTSDialog extends BaseDialogFragment {

    public String content;
    public String okText;
    public String cancelText;

    /**
     * One callback type serves both buttons. Which button fired is known only from the field the
     * listener was stored in.
     */
    public interface ActionListener {
        void onAction();
    }

    public ActionListener okListener;
    public ActionListener cancelListener;

    /**
     * Only creates the dialog and hands it the manager. Nothing is displayed until show()
     * calls showNow.
     */
    public static TTSDialog newInstance(FragmentManager manager) {
        TTSDialog dialog = new TTSDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_content_tts;
    }

    /**
     * Uses showNow with the stored fragmentManager, so the dialog is added at once rather than on
     * a later pass. Returns this so the call can be chained after newInstance.
     */
    public final TTSDialog show() {
        showNow(fragmentManager);
        return this;
    }

    @OnClick(R.id.personal_dialog_cancel)
    public void onCancel() {
        // A null listener is allowed, and the dialog still dismisses.
        if (cancelListener != null) {
            cancelListener.onAction();
        }
        dismiss();
    }

    @OnClick(R.id.personal_dialog_ok)
    public void onOK() {
        if (okListener != null) {
            okListener.onAction();
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TextUtils.isEmpty treats null and an empty string alike, so leaving a field unset hides
        // that view. For example, okText left null hides the OK button and leaves only cancel.
        if (!TextUtils.isEmpty(content)) {
            mContentTv.setText(content);
        } else {
            mContentTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(okText)) {
            mOkTv.setText(okText);
        } else {
            mOkTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            mCancelTv.setText(cancelText);
        } else {
            mCancelTv.setVisibility(View.GONE);
        }
    }

    /**
     * These three views are assigned by TTSDialog_ViewBinding and stay null until it runs, so
     * onViewCreated relies on binding having happened first.
     */
    @BindView(R.id.personal_dialog_msg)
    TextView mContentTv;

    @BindView(R.id.personal_dialog_ok)
    TextView mOkTv;

    @BindView(R.id.personal_dialog_cancel)
    TextView mCancelTv;
}
