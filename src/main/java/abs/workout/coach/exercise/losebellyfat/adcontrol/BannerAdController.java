/*
 * Banner ad contract: set a callback, load, check isLoaded, place into a container, then destroy.
 */
package abs.workout.coach.exercise.losebellyfat.adcontrol;

import android.view.ViewGroup;

public interface BannerAdController {

    void setCallback(AdCallback callback);

    void load();

    void showIn(ViewGroup group);

    boolean isLoaded();

    void destroy();
}
