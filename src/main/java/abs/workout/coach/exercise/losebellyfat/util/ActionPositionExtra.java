/*
 * Holds one immutable position, and initialize writes it onto whatever intent it is handed, so the
 * same object fills any number of intents alike.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;

import android.content.Intent;

/**
 * Puts the chosen position under EXTRA_ACTION_DETAILS_POSITION on the launching intent.
 */
public final class ActionPositionExtra implements ActivityLauncher.IntentInitializer {
    final int position;

    public ActionPositionExtra(int position) {
        this.position = position;
    }

    @Override
    public final void initialize(Intent intent) {
        intent.putExtra("EXTRA_ACTION_DETAILS_POSITION", this.position);
    }
}
