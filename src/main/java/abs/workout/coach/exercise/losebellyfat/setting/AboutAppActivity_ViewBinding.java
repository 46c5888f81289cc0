/*
 * Wires AboutAppActivity to its layout. The constructor looks up the four field views and attaches
 * click listeners to the privacy, licence and update rows, and each listener calls straight into
 * the activity's handler. The binding holds the target and the three clicked views until unbind,
 * which may run only once.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutAppActivity_ViewBinding implements Unbinder {

    private AboutAppActivity target;

    private View viewPrivacyPolicy;
    private View viewLicence;
    private View viewUpdateVersion;

    @UiThread
    public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is of another type, and the
        // quoted text names the member in that error.
        target.mVersionName = Utils.findRequiredViewAsType(source, R.id.tv_offcial_version, "field 'mVersionName'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        // The privacy view is both a field and a click source, so it is found once and then cast,
        // rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "field 'mPrivacyTv' and method 'clickPrivacy'");
        target.mPrivacyTv = Utils.castView(view, R.id.privacy_policy_tv, "field 'mPrivacyTv'", TextView.class);
        viewPrivacyPolicy = view;
        // The debouncing listener drops a second click that arrives before the first click's
        // posted reset has run, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPrivacy();
            }
        });
        target.mNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNew'", ImageView.class);
        // The licence row has no field; it is kept here only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.privacy_licence, "method 'clickLicence'");
        viewLicence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLicence();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update_version, "method 'onClick'");
        viewUpdateVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutAppActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVersionName = null;
        target.mToolbar = null;
        target.mPrivacyTv = null;
        target.mNew = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous listener classes.
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewLicence.setOnClickListener(null);
        viewLicence = null;
        viewUpdateVersion.setOnClickListener(null);
        viewUpdateVersion = null;
    }
}
