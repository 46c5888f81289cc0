/*
 * Assigns the fragment's RecyclerView and title TextView from the source view on construction, and
 * nulls both in unbind, which throws IllegalStateException on a second call.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  @UiThread
  public TrainFragment_ViewBinding(TrainFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is missing or of another
    // type.
    target.mTrainList = Utils.findRequiredViewAsType(source, R.id.rv_train_content, "field 'mTrainList'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrainList = null;
    target.mTitle = null;
  }
}
