/*
 * Shows a two-button confirm dialog whose title, hint and button texts can be overridden, and
 * reports the user's choice through ResetResultListener. Callers create it with newInstance, set
 * the public text fields and resultListener, then call showDialog. Tapping either button dismisses
 * the dialog and then reports false for cancel or true for yes.
 */
package abs.workout.coach.exercise.losebellyfat.home.widget;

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

public class ResetDialog extends BaseDialogFragment {

    public ResetResultListener resultListener;

    public String titleText, hintText, cancelText, okText;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.tv_hint)
    TextView mHintTv;

    @BindView(R.id.tv_cancel)
    TextView mCancelTv;

    @BindView(R.id.tv_yes)
    TextView mOkTv;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rest_view;
    }

    /**
     * The manager is handed to setFragmentManager; showDialog later shows the dialog on
     * fragmentManager.
     */
    public static ResetDialog newInstance(FragmentManager manager){
        ResetDialog resetDialog = new ResetDialog();
        resetDialog.setFragmentManager(manager);
        return resetDialog;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_yes})
    public void onClickBtn(View view) {
        // Dismisses before reporting, so the listener runs while the dialog is already closing;
        // with no listener set, the tap only closes it.
        dismiss();
        if (resultListener != null) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    resultListener.onResult(false);
                    break;

                case R.id.tv_yes:
                    resultListener.onResult(true);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(titleText)){
            mTitleTv.setText(titleText);
        }

        if (!TextUtils.isEmpty(hintText)){
            mHintTv.setText(hintText);
        }

        if (!TextUtils.isEmpty(cancelText)){
            mCancelTv.setText(cancelText);
        }

        if (!TextUtils.isEmpty(okText)){
            mOkTv.setText(okText);
        }
    }

    /**
     * showNow commits at once rather than queueing, and returning this lets calls chain.
     */
    public final ResetDialog showDialog(){
        showNow(fragmentManager);
        return this;
    }

    public interface ResetResultListener {
        void onResult(boolean yes);
    }
}
