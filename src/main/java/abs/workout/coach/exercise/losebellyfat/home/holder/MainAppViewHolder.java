package abs.workout.coach.exercise.losebellyfat.home.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.data.model.AppItem;
import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Row holder with a background image and two text labels; the views are filled in by
 * MainAppViewHolder_ViewBinding.
 */
public class MainAppViewHolder extends BaseViewHolder {

    @BindView(R.id.bg_img)
    public ImageView mBgImg;

    @BindView(R.id.left_tv)
    public TextView mLeftTv;

    @BindView(R.id.right_tv)
    public TextView mRightTv;

    /**
     * The views are not looked up here, so they stay null until the binding runs.
     */
    public MainAppViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows the app's picture on its background and "Open" or "Install" by whether it is installed
     * now; a tap then launches it or opens its store page.
     */
    public void bind(AppItem item) {
        boolean installed = FeedbackHelper.isInstalled(item.appId);
        mBgImg.setBackgroundResource(item.bgRes);
        mBgImg.setImageResource(item.imageRes);
        mRightTv.setText(installed ? R.string.main_app_open : R.string.main_app_install);
        itemView.setOnClickListener(new AppClickListener(this, installed, item));
    }

}
