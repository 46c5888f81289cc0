/*
 * Shows a level-up message in the title view, with a close icon that dismisses the dialog. message
 * must be set before the view is created, because onViewCreated copies it into the title at that
 * point. newInstance builds a dialog and shows it straight away through the base show method.
 * showDialog shows an existing dialog at once on the stored fragmentManager.
 */
package abs.workout.coach.exercise.losebellyfat.training.dialog;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class UpgradeDialog extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;

    public String message;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_upgrade_level;
    }

    /**
     * Returns this, so the call can be chained with showDialog.
     */
    public final UpgradeDialog enableCancel() {
        this.cancelable = true;
        return this;
    }

    @OnClick({R.id.iv_upgrade_close})
    public void onClose() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        mTitleTv.setText(message);
    }

    public static UpgradeDialog newInstance(FragmentManager fragmentManager) {
        UpgradeDialog upgradeDialog = new UpgradeDialog();
        upgradeDialog.show(fragmentManager);
        return upgradeDialog;
    }

    public final UpgradeDialog showDialog() {
        showNow(this.fragmentManager);
        return this;
    }

}
