/*
 * Adapts a Google Mobile Ads InterstitialAd to InterstitialAdController. The object is also the
 * ad's AdListener, so SDK load, failure and close events are forwarded to the optional AdCallback.
 * Callers construct it, set a callback, call load and call show once loaded.
 */
package abs.workout.coach.exercise.losebellyfat.ads;

import abs.workout.coach.exercise.losebellyfat.adcontrol.AdCallback;
import abs.workout.coach.exercise.losebellyfat.adcontrol.InterstitialAdController;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial extends AdListener implements InterstitialAdController {

    private final String TAG = AdMobInterstitial.class.getSimpleName();
    private InterstitialAd interstitial;
    private AdCallback callback;
    private String adUnitId;

    public AdMobInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);
        // Registering this object as the listener is what routes the overridden onAd methods below
        // to the callback.
        interstitial.setAdListener(this);
    }

    @Override
    public void load() {
        if (interstitial != null) {
            AdRequest request = new AdRequest.Builder().build();
            interstitial.loadAd(request);
        }
    }

    @Override
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        if (interstitial != null) {
            // A show request made before the SDK reports a loaded ad is dropped rather than
            // queued, so nothing appears if it is called before onLoaded.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }

    @Override
    public boolean isLoaded() {
        return interstitial != null && interstitial.isLoaded();
    }

    @Override
    public void destroy() {
        if (interstitial != null) {
            // Only drops the reference, after which load and show do nothing and isLoaded returns
            // false.
            interstitial = null;
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // A null callback is allowed; events that arrive before setCallback are simply not
        // reported.
        if (callback != null) {
            callback.onClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (callback != null) {
            callback.onLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
