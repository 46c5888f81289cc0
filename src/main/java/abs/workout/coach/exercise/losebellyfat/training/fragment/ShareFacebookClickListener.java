/*
 * Forwards any click on its view to the completion fragment's shareToFacebook; the clicked view
 * itself is ignored.
 */
package abs.workout.coach.exercise.losebellyfat.training.fragment;

import android.view.View;

class ShareFacebookClickListener implements View.OnClickListener {
    private final ActionCompleteFragment fragment;

    ShareFacebookClickListener(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareToFacebook();
    }
}
