/*
 * Offers an app update and sends the user to the store when they accept. The public fields must be
 * set before the view is created, because onViewCreated reads them. content is shown as HTML.
 * forceUpdate picks the forced title, hides the close icon and keeps the dialog open after the
 * update button is tapped. disableCancel and showDialog return the dialog, so calls can be
 * chained.
 */
package abs.workout.coach.exercise.losebellyfat.training.dialog;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;
import abs.workout.coach.exercise.losebellyfat.util.StoreUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class UpdateDialog extends BaseDialogFragment {

    public boolean forceUpdate;
    public String content;
    public String updateUrl;
    public View.OnClickListener clickListener;
    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;
    @BindView(R.id.tv_dialog_content)
    TextView mContentTv;
    @BindView(R.id.iv_dialog_close)
    ImageView mCloseImg;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    public final UpdateDialog disableCancel() {
        this.cancelable = false;
        return this;
    }

    public final UpdateDialog showDialog() {
        showNow(this.fragmentManager);
        return this;
    }

    @OnClick({R.id.iv_dialog_close})
    public void onClose() {
        dismiss();
    }

    @OnClick({R.id.tv_dialog_btn})
    public void onUpdate(View view) {
        if (clickListener != null) clickListener.onClick(view);
        // A null or empty updateUrl falls back to the same store call with an empty link; either
        // way the app's package id is passed along.
        if (TextUtils.isEmpty(updateUrl)) {
            StoreUtils.openStore("", "abs.workout.coach.exercise.losebellyfat");
        } else {
            StoreUtils.openStore(updateUrl, "abs.workout.coach.exercise.losebellyfat");
        }
        // When forceUpdate is set, the dialog stays up after the store opens, and its close icon
        // was hidden in onViewCreated.
        if (!forceUpdate) dismiss();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            mContentTv.setText(Html.fromHtml(content));
        }

        if (forceUpdate) {
            mTitleTv.setText(getString(R.string.force_update));
        } else {
            mTitleTv.setText(getString(R.string.update_dialog_title));
        }
        mCloseImg.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }
}
