package abs.workout.coach.exercise.losebellyfat.ads;

import abs.workout.coach.exercise.losebellyfat.adcontrol.AdCallback;
import abs.workout.coach.exercise.losebellyfat.adcontrol.BannerAdController;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Holds one banner for a screen. Loading starts in the constructor with the first ad unit id;
 * when a unit fails the next one is tried, and the listener hears onLoadFailed only when the last
 * one has failed. The caller shows the banner from onLoaded.
 */
public class BannerAdHolder {

    public interface BannerAdListener {

        void onLoaded();

        void onLoadFailed();
    }

    public BannerAdListener listener;
    private Activity activity;
    private String[] adUnitIds;
    private BannerAdController controller;
    private boolean loading = false;
    private int unitIndex;

    /**
     * Every load, including the banner's own refreshes, reaches onLoaded. A failure is acted on
     * only while a load is awaited: a failed refresh leaves the banner showing its last ad.
     */
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onLoaded() {
            loading = false;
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
        }
    };

    public BannerAdHolder(Activity activity, String[] adUnitIds) {
        this.activity = activity;
        this.adUnitIds = adUnitIds;
        loadFrom(0);
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the loaded banner into the group, emptying it first. Does nothing before the banner
     * has loaded.
     */
    public void show(ViewGroup group) {
        if (controller != null) {
            controller.showIn(group);
        }
    }

    public boolean isReady() {
        return controller != null && controller.isLoaded();
    }

    public void destroy() {
        loading = false;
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
            if (listener != null) {
                listener.onLoadFailed();
            }
            return;
        }
        loading = true;
        controller = new AdViewBannerAd(activity, adUnitIds[index]);
        controller.setCallback(callback);
        controller.load();
    }
}
