package abs.workout.coach.exercise.losebellyfat.training.callback;

import abs.workout.coach.exercise.losebellyfat.comm.BaseActivity;

public interface ActivityLauncher {

    /**
     * Only BaseActivity subclasses can be launched through this callback; finish is passed along
     * as the caller gives it.
     */
    void startActivity(Class<? extends BaseActivity> cls, boolean finish);

}
