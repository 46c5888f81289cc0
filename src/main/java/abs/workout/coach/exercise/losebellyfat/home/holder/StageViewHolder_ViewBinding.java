/*
 * Connects a StageViewHolder to its item view. It fills the holder's five view fields and gives
 * each of the eight day and finish views a debouncing click listener that forwards to the holder's
 * onClick. The clickable views are kept in fields so that unbind can remove their listeners.
 * Unbind then nulls both the holder's fields and its own, and after that the binding cannot be
 * used again.
 */
package abs.workout.coach.exercise.losebellyfat.home.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.home.widget.StageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StageViewHolder_ViewBinding implements Unbinder {
    private StageViewHolder target;

    /**
     * Kept only so that unbind can detach the listeners set on these views.
     */
    private View sundayView, mondayView, tuesdayView, wednesdayView,
            thursdayView, fridayView, saturdayView, finishView;

    /**
     * target is final because each anonymous listener below captures it.
     */
    @UiThread
    public StageViewHolder_ViewBinding(final StageViewHolder target, View source) {
        this.target = target;

        // line and mBottomLine are typed as View, so they need no cast. Every lookup here throws
        // IllegalStateException when its id is missing, and the quoted text names the field or
        // method.
        target.line = Utils.findRequiredView(source, R.id.v_top_line, "field 'line'");
        target.mStageName = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mStageName'", TextView.class);
        target.mStageInfo = Utils.findRequiredViewAsType(source, R.id.sv_stage_info, "field 'mStageInfo'", StageView.class);
        target.mPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mPoint'", ImageView.class);
        target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");

        // All eight listeners call the same onClick, which tells the views apart by id.
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run on the main thread.
        sundayView = Utils.findRequiredView(source, R.id.tv_sunday, "method 'onClick'");
        sundayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        mondayView = Utils.findRequiredView(source, R.id.tv_monday, "method 'onClick'");
        mondayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        tuesdayView = Utils.findRequiredView(source, R.id.tv_tuesday, "method 'onClick'");
        tuesdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        wednesdayView = Utils.findRequiredView(source, R.id.tv_wednesday, "method 'onClick'");
        wednesdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        thursdayView = Utils.findRequiredView(source, R.id.tv_thursday, "method 'onClick'");
        thursdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        fridayView = Utils.findRequiredView(source, R.id.tv_friday, "method 'onClick'");
        fridayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        saturdayView = Utils.findRequiredView(source, R.id.tv_saturday, "method 'onClick'");
        saturdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        finishView = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once; a second call throws because target is already null.
     */
    @Override
    @CallSuper public void unbind() {
        StageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the holder's view fields so the holder no longer keeps the views after unbinding.
        target.line = null;
        target.mStageName = null;
        target.mStageInfo = null;
        target.mPoint = null;
        target.mBottomLine = null;

        // Each listener holds a reference to the holder, so the listener is removed before the
        // view field is cleared.
        sundayView.setOnClickListener(null);
        sundayView = null;
        mondayView.setOnClickListener(null);
        mondayView = null;
        tuesdayView.setOnClickListener(null);
        tuesdayView = null;
        wednesdayView.setOnClickListener(null);
        wednesdayView = null;
        thursdayView.setOnClickListener(null);
        thursdayView = null;
        fridayView.setOnClickListener(null);
        fridayView = null;
        saturdayView.setOnClickListener(null);
        saturdayView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
