package abs.workout.coach.exercise.losebellyfat.ads;

import abs.workout.coach.exercise.losebellyfat.adcontrol.AdCallback;
import abs.workout.coach.exercise.losebellyfat.adcontrol.InterstitialAdController;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Holds one interstitial for a screen. Loading starts in the constructor with the first ad unit
 * id; when a unit fails the next one is tried, and the listener hears onLoadFailed only when the
 * last one has failed.
 */
public class InterstitialAdHolder {

    /**
     * Callbacks of the holder. Each has an empty body, so an implementer overrides only those it
     * needs.
     */
    public interface InterstitialAdListener {

        default void onLoaded() {
        }

        default void onLoadFailed() {
        }

        default void onClosed() {
        }
    }

    public InterstitialAdListener listener;
    /**
     * The container callers hand to show(ViewGroup). Nothing sets it here: an interstitial covers
     * the whole screen and needs no container.
     */
    public ViewGroup adContainer;
    private Activity activity;
    private String[] adUnitIds;
    private InterstitialAdController controller;
    private boolean loading = false;
    // Set by loadAd: the ad is shown as soon as it loads.
    private boolean showOnLoad = false;
    private int unitIndex;

    /**
     * A load result arriving when no load is awaited (after destroy) is dropped.
     */
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onLoaded() {
            if (!loading) {
                return;
            }
            loading = false;
            if (showOnLoad) {
                showOnLoad = false;
                show();
            }
            if (listener != null) {
                listener.onLoaded();
            }
        }

        @Override
        public void onLoadFailed() {
            if (loading) {
                loadFrom(unitIndex + 1);
            }
        }

        @Override
        public void onClosed() {
            if (listener != null) {
                listener.onClosed();
            }
        }
    };

    public InterstitialAdHolder(Activity activity, String[] adUnitIds) {
        this.activity = activity;
        this.adUnitIds = adUnitIds;
        loadFrom(0);
    }

    /**
     * Sets the listener and shows the ad as soon as it is loaded (at once when it already is).
     * Without a loaded ad or a load in progress, a new load starts.
     */
    public void loadAd(InterstitialAdListener listener) {
        this.listener = listener;
        showOnLoad = true;
        if (isLoaded()) {
            showOnLoad = false;
            show();
            listener.onLoaded();
        } else if (!loading) {
            loadFrom(0);
        }
    }

    /**
     * Sets the listener; a loaded ad is reported to it at once. Without a loaded ad or a load in
     * progress, a new load starts. The ad is not shown: the listener calls show.
     */
    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
        if (isLoaded()) {
            listener.onLoaded();
        } else if (!loading) {
            loadFrom(0);
        }
    }

    public boolean isLoaded() {
        return controller != null && controller.isLoaded();
    }

    /**
     * Shows the ad if it is loaded; otherwise does nothing.
     */
    public void show() {
        if (controller != null) {
            controller.show();
        }
    }

    /**
     * Same as show(); the container is not used.
     */
    public void show(ViewGroup container) {
        show();
    }

    /**
     * Drops the ad; later calls to show do nothing and isLoaded returns false. Calling it again
     * does nothing.
     */
    public void destroy() {
        loading = false;
        showOnLoad = false;
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
    }

    private void loadFrom(int index) {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        unitIndex = index;
        if (index >= adUnitIds.length) {
            loading = false;
            showOnLoad = false;
            if (listener != null) {
                listener.onLoadFailed();
            }
            return;
        }
        loading = true;
        controller = new AdMobInterstitial(activity, adUnitIds[index]);
        controller.setCallback(callback);
        controller.load();
    }
}
