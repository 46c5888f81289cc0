/*
 * Binds a ResetDialog's four text views and sends taps on its cancel and yes views to onClickBtn.
 * On unbind it removes those listeners and clears the fields.
 */
package abs.workout.coach.exercise.losebellyfat.home.widget;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetDialog_ViewBinding implements Unbinder {

    private ResetDialog target;

    /**
     * Held so that unbind can remove the click listeners from the two buttons.
     */
    private View cancelView, okView;

    @UiThread
    public ResetDialog_ViewBinding(final ResetDialog target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintTv'", TextView.class);

        // The view is looked up once and serves both the field and the click method, which is why
        // the error text names both; castView then checks that it is a TextView.
        View cancelTvView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClickBtn'");
        target.mCancelTv = Utils.castView(cancelTvView, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
        cancelView = cancelTvView;
        // Debounced, so a click that arrives before the previous click's reset has run on the main
        // thread is dropped.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });

        View OkTvView = Utils.findRequiredView(source, R.id.tv_yes, "field 'mOkTv' and method 'onClickBtn'");
        target.mOkTv = Utils.castView(OkTvView, R.id.tv_yes, "field 'mOkTv'", TextView.class);
        okView = OkTvView;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ResetDialog target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mHintTv = null;

        target.mCancelTv = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        target.mOkTv = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
