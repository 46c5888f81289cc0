/*
 * Fills the three view fields of a MainAppViewHolder from its item view, and clears them again on
 * unbind.
 */
package abs.workout.coach.exercise.losebellyfat.home.holder;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainAppViewHolder_ViewBinding implements Unbinder {
    private MainAppViewHolder target;

    @UiThread
    public MainAppViewHolder_ViewBinding(MainAppViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
        // type; the quoted text names the field in that message.
        target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgImg'", ImageView.class);
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        MainAppViewHolder target = this.target;
        // A second unbind fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgImg = null;
        target.mLeftTv = null;
        target.mRightTv = null;
    }
}
