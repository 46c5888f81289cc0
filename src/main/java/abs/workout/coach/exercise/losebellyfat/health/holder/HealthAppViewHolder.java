/*
 * Shows up to three app tiles (left, center and right), each made of a clickable layout, an icon
 * image, a trapezoid label background and a label text. The ViewBinding class fills the public
 * view fields. A caller then runs bindAppItem once per tile, passing that tile's four views with
 * the app's package, icon, color and store url. Install state is read once per bind and decides
 * both the label and what a tap does, so the two always agree for that bind.
 */
package abs.workout.coach.exercise.losebellyfat.health.holder;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.home.widget.TrapezoidalView;
import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;
import abs.workout.coach.exercise.losebellyfat.util.StoreUtils;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

public class HealthAppViewHolder extends BaseViewHolder {

    @BindView(R.id.left_layout)
    public View mLeftLayout;

    @BindView(R.id.left_bg_img)
    public ImageView mLeftBgImg;

    @BindView(R.id.left_text_bg_view)
    public TrapezoidalView mLeftTextBgView;

    @BindView(R.id.left_right_tv)
    public TextView mLeftRightTv;

    @BindView(R.id.center_layout)
    public View mCenterLayout;

    @BindView(R.id.center_bg_img)
    public ImageView mCenterBgImg;

    @BindView(R.id.center_text_bg_view)
    public TrapezoidalView mCenterTextBgView;

    @BindView(R.id.center_right_tv)
    public TextView mCenterRightTv;

    @BindView(R.id.right_layout)
    public View mRightLayout;

    @BindView(R.id.right_bg_img)
    public ImageView mRightBgImg;

    @BindView(R.id.right_text_bg_view)
    public TrapezoidalView mRightTextBgView;

    @BindView(R.id.right_right_tv)
    public TextView mRightRightTv;

    public HealthAppViewHolder(View view) {
        super(view);
    }

    /**
     * Nothing here ties the four views to a slot. The caller picks which tile to fill by passing,
     * for example, mCenterLayout, mCenterBgImg, mCenterTextBgView and mCenterRightTv together.
     */
    public final void bindAppItem(String pkgName,
                             @DrawableRes int iconResId,
                             @ColorRes int bgColorResId,
                             String clickUrl,
                             View layoutView,
                             ImageView bgImg,
                             TrapezoidalView textBgView,
                             TextView rightTv) {

        // Captured by the listener below. If the app is installed or removed after this bind, the
        // tile keeps its old action and label until bindAppItem runs again.
        final boolean isInstalled = FeedbackHelper.isInstalled(pkgName);

        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Installed apps are launched directly. Otherwise the store page is opened with
                // the record's click url and the package.
                if (isInstalled) {

                    StoreUtils.launchApp(pkgName);
                } else {

                    StoreUtils.openStore(clickUrl, pkgName);
                }
            }
        });

        bgImg.setImageResource(iconResId);
        // The color resource is resolved to an ARGB value through the application's resources, not
        // through the view's context.
        textBgView.setColor(FitApplication.getInstance().getResources().getColor(bgColorResId));
        // Uses the same flag as the click branch, so "open" pairs with launching and "install"
        // pairs with the store.
        rightTv.setText(isInstalled ? R.string.common_open_des : R.string.common_install_des);
    }
}
