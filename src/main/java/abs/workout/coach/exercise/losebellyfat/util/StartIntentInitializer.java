/*
 * An ActivityLauncher.IntentInitializer that fills a launch intent with two extras:
 * EXTRA_IS_FIRST, fixed to false by the constructor, and EXTRA_WORKOUT_DETAILS_START_TYPE, the
 * start type passed in.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;

import android.content.Intent;

public final class StartIntentInitializer implements ActivityLauncher.IntentInitializer {
    final boolean isFirst;
    final String startType;

    public StartIntentInitializer(String startType) {
        isFirst = false;
        this.startType = startType;
    }

    @Override
    public final void initialize(Intent intent) {
        intent.putExtra("EXTRA_IS_FIRST", this.isFirst);
        intent.putExtra("EXTRA_WORKOUT_DETAILS_START_TYPE", this.startType);
    }
}
