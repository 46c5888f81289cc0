package abs.workout.coach.exercise.losebellyfat.training.callback;

import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;

public interface ActivityLauncher {

    /**
     * Only CommActivity subclasses can be launched through this callback; finish is passed along
     * as the caller gives it.
     */
    void startActivity(Class<? extends CommActivity> cls, boolean finish);

}
