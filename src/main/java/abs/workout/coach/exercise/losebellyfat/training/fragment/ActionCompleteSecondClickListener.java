package abs.workout.coach.exercise.losebellyfat.training.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's Instagram share and keeps no state.
 */
class ActionCompleteSecondClickListener implements View.OnClickListener {
    private final ActionCompleteFragment fragment;

    ActionCompleteSecondClickListener(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareToInstagram();
    }
}
