/*
 * Native ad contract: load receives a NativeAdLayout whose view ids are used later when showIn
 * builds the ad inside a container.
 */
package abs.workout.coach.exercise.losebellyfat.adcontrol;

import abs.workout.coach.exercise.losebellyfat.monetization.NativeAdLayout;

import android.view.ViewGroup;

public interface NativeAdController {

    void load(NativeAdLayout config);

    void showIn(ViewGroup group);

    void setCallback(AdCallback callback);

    boolean isLoaded();

    void destroy();
}
