/*
 * Forwards any click on its view to the completion fragment's shareToInstagram; the clicked view
 * itself is ignored.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import android.view.View;

class ShareInstagramClickListener implements View.OnClickListener {
    private final ActionCompleteFragment fragment;

    ShareInstagramClickListener(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareToInstagram();
    }
}
