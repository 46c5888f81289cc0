/*
 * Connects the six tappable views of a RateDialog's layout to its two handlers and later
 * disconnects them. The first three star views call onClickFeedback. The fourth and fifth stars
 * and the svg view call onClickRate. Each passes the tapped view on, so the dialog's clickListener
 * can tell them apart. Each view is kept in a field only so unbind can remove its listener. unbind
 * clears the dialog reference first and throws if called again.
 */
package abs.workout.coach.exercise.losebellyfat.training.dialog;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateDialog_ViewBinding implements Unbinder {
    private RateDialog target;

    @UiThread
    public RateDialog_ViewBinding(RateDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the described handler if the id is absent from
        // the inflated layout, so all six ids must exist.
        view = Utils.findRequiredView(source, R.id.rate_dialog_star_one_img, "method 'onClickFeedback'");
        this.starOneImg = view;
        // After one click, DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread has run again. A quick double tap therefore reaches the handler
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickFeedback(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_dialog_star_two_img, "method 'onClickFeedback'");
        this.starTwoImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickFeedback(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_dialog_star_three_img, "method 'onClickFeedback'");
        this.starThreeImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickFeedback(v);
            }
        });
        // From the fourth star on, taps go to onClickRate, which opens the store instead of
        // feedback.
        view = Utils.findRequiredView(source, R.id.rate_dialog_star_four_img, "method 'onClickRate'");
        this.starFourImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickRate(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_dialog_star_five_img, "method 'onClickRate'");
        this.starFiveImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickRate(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_dialog_svg_img, "method 'onClickRate'");
        this.svgImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickRate(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing each listener as well as the field stops a view that outlives the dialog from
        // calling into it after unbind.
        this.target = null;
        starOneImg.setOnClickListener(null);
        this.starOneImg = null;
        starTwoImg.setOnClickListener(null);
        this.starTwoImg = null;
        starThreeImg.setOnClickListener(null);
        this.starThreeImg = null;
        starFourImg.setOnClickListener(null);
        this.starFourImg = null;
        starFiveImg.setOnClickListener(null);
        this.starFiveImg = null;
        svgImg.setOnClickListener(null);
        this.svgImg = null;
    }

    private View starOneImg;
    private View starTwoImg;
    private View starThreeImg;
    private View starFourImg;
    private View starFiveImg;
    private View svgImg;
}
