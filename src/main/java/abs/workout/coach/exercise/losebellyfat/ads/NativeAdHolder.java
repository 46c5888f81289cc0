package abs.workout.coach.exercise.losebellyfat.ads;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.adcontrol.AdCallback;
import abs.workout.coach.exercise.losebellyfat.adcontrol.NativeAdController;
import abs.workout.coach.exercise.losebellyfat.monetization.NativeAdLayout;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Holds one native ad for a screen, rendered into layout_native_ad. Loading starts in the
 * constructor with the first ad unit id; when a unit fails the next one is tried. The listener
 * hears onShow when an ad has loaded and onDismiss when the ad is closed after a click; a load
 * that fails on every unit reaches no callback and leaves isReady false.
 */
public class NativeAdHolder {

    public interface NativeAdListener {

        void onShow();

        void onDismiss();
    }

    public NativeAdListener listener;
    private Activity activity;
    private String[] adUnitIds;
    private NativeAdLayout layout;
    private NativeAdController controller;
    private boolean loading = false;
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
            if (listener != null) {
                listener.onShow();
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
                listener.onDismiss();
            }
        }
    };

    public NativeAdHolder(Activity activity, String[] adUnitIds) {
        this.activity = activity;
        this.adUnitIds = adUnitIds;
        layout = new NativeAdLayout();
        layout.layoutId = R.layout.layout_native_ad;
        layout.headlineId = R.id.native_ad_headline;
        layout.bodyId = R.id.native_ad_body;
        layout.iconId = R.id.native_ad_icon;
        layout.mediaContainerId = R.id.native_ad_media;
        layout.imageId = R.id.native_ad_image;
        layout.callToActionId = R.id.native_ad_call_to_action;
        loadFrom(0);
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return controller != null && controller.isLoaded();
    }

    /**
     * Renders the loaded ad into the group, replacing what it holds. Does nothing before an ad
     * has loaded.
     */
    public void show(ViewGroup group) {
        if (controller != null) {
            controller.showIn(group);
        }
    }

    /**
     * Drops the current ad and loads a new one, starting again from the first ad unit id.
     */
    public void reload() {
        loadFrom(0);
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
            return;
        }
        loading = true;
        controller = new AdMobNativeAd(activity, adUnitIds[index]);
        controller.setCallback(callback);
        controller.load(layout);
    }
}
