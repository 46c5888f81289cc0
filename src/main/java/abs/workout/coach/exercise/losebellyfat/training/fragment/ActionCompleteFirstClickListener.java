package abs.workout.coach.exercise.losebellyfat.training.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's Facebook share and keeps no state.
 */
class ActionCompleteFirstClickListener implements View.OnClickListener {
    private final ActionCompleteFragment fragment;

    ActionCompleteFirstClickListener(ActionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareToFacebook();
    }
}
