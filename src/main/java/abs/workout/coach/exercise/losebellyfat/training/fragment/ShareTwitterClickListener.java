/*
 * Forwards any click on its view to the completion fragment's shareToTwitter; the clicked view
 * itself is ignored.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import android.view.View;

class ShareTwitterClickListener implements View.OnClickListener {
    private final ActionCompleteFragment fragment;

    ShareTwitterClickListener(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareToTwitter();
    }
}
