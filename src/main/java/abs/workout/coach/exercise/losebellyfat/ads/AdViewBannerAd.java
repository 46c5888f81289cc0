/*
 * Wraps a Google Mobile Ads AdView of the standard BANNER size behind BannerAdController. The
 * object listens to its own AdView, so load results update a loaded flag and reach the AdCallback.
 * Callers call load, wait for onLoaded or isLoaded, then showIn moves the single AdView into a
 * container. destroy releases the view, and later load and showIn calls then do nothing.
 */
package abs.workout.coach.exercise.losebellyfat.ads;

import abs.workout.coach.exercise.losebellyfat.adcontrol.AdCallback;
import abs.workout.coach.exercise.losebellyfat.adcontrol.BannerAdController;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdViewBannerAd extends AdListener implements BannerAdController {

    private final String TAG = AdViewBannerAd.class.getSimpleName();
    private AdView adView;
    private AdCallback callback;
    private boolean loaded = false;
    private String adUnitId;

    public AdViewBannerAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(this);
    }

    @Override
    public void load() {
        if (adView != null) {
            // Reset so that isLoaded reports false and showIn refuses to move the view until this
            // request succeeds.
            loaded = false;
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        }
    }

    @Override
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showIn(ViewGroup group) {
        if (group != null && adView != null) {
            if (loaded) {
                // An Android view can have only one parent, so the banner is detached from its
                // previous container first; otherwise addView would throw.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                group.removeAllViews();
                group.addView(adView);
            }
        }
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            // Nulling the field makes load and showIn do nothing afterwards, while isLoaded still
            // returns the last flag.
            adView = null;
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (callback != null) {
            callback.onClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // A failure leaves loaded false, because load reset it before sending the request.
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The only place loaded becomes true, which is what allows showIn to place the banner.
        loaded = true;
        if (callback != null) {
            callback.onLoaded();
        }

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
