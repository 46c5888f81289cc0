/*
 * Full-screen ad contract: load, wait for the callback or isLoaded, then show; destroy releases
 * it.
 */
package abs.workout.coach.exercise.losebellyfat.adcontrol;

public interface InterstitialAdController {

    void load();

    void setCallback(AdCallback callback);

    void show();

    boolean isLoaded();

    void destroy();
}
