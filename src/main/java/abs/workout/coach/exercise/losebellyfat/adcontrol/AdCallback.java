/*
 * Callback contract through which ad controllers report load success, load failure and closing.
 */
package abs.workout.coach.exercise.losebellyfat.adcontrol;

import java.io.Serializable;

public interface AdCallback extends Serializable {

    void onLoaded();

    void onLoadFailed();

    void onClosed();
}
