/*
 * Loads a Google unified native ad through an AdLoader and renders it into a caller-supplied
 * container, using the view ids held in a NativeAdLayout. load stores the layout and sends a
 * request with extras for the Facebook and MoPub mediation adapters. The loader callback keeps the
 * newest ad and may mark it loaded, and showIn wraps a fresh UnifiedNativeAdView around the
 * inflated layout. The object is also the loader's AdListener, so failures and closes reach the
 * AdCallback. load must come before showIn, because showIn needs both the stored layout and a
 * received ad.
 */
package abs.workout.coach.exercise.losebellyfat.ads;

import abs.workout.coach.exercise.losebellyfat.adcontrol.AdCallback;
import abs.workout.coach.exercise.losebellyfat.adcontrol.NativeAdController;
import abs.workout.coach.exercise.losebellyfat.monetization.NativeAdLayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

import java.util.Iterator;
import java.util.List;

public class AdMobNativeAd extends AdListener implements NativeAdController {

    private final String TAG = AdMobNativeAd.class.getSimpleName();
    private Context context;
    private AdLoader adLoader;
    private LayoutInflater inflater;
    private NativeAdLayout config;
    private UnifiedNativeAdView nativeAdView;
    /**
     * Set only by the loader callback when no further load is pending, and cleared at the start of
     * each load.
     */
    private boolean loaded = false;
    /**
     * Newest ad received; the one it replaces is destroyed first.
     */
    private UnifiedNativeAd nativeAd = null;
    private AdCallback callback;
    private String adUnitId;

    public AdMobNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        inflater = LayoutInflater.from(context);
        // Native video starts with its sound on.
        VideoOptions options = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(options).build();
        adLoader = new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // Destroying the earlier ad before replacing it releases its resources
                        // when load is called more than once.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        if (adLoader != null) {
                            // While the loader still reports loading, the ad is kept but loaded
                            // stays false and onLoaded does not fire.
                            if (!adLoader.isLoading()) {
                                loaded = true;
                                if (callback != null) {
                                    callback.onLoaded();
                                }
                            }
                        }
                    }
                }).withAdListener(this).withNativeAdOptions(adOptions).build();
    }

    /**
     * Inflates config.layoutId without attaching it to a parent and fills each asset view found by
     * id. Each filled view is registered on nativeAdView; the ad is then bound and the inflated
     * layout attached. It relies on showIn having already checked that nativeAd and config are
     * non-null.
     */
    private void populateAdView(UnifiedNativeAdView nativeAdView) {
        View adView = inflater.inflate(config.layoutId, nativeAdView, false);
        TextView headlineView = (TextView) adView.findViewById(config.headlineId);
        // Asset views are optional: an id that is not in the layout gives null, and that asset is
        // skipped.
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
            nativeAdView.setHeadlineView(headlineView);
        }
        TextView bodyView = (TextView) adView.findViewById(config.bodyId);
        if (bodyView != null) {
            bodyView.setText(nativeAd.getBody());
            nativeAdView.setBodyView(bodyView);
        }
        ImageView iconImage = (ImageView) adView.findViewById(config.iconId);
        if (iconImage != null) {
            iconImage.setVisibility(View.VISIBLE);
            // The icon view is made visible and registered even when the ad has no icon drawable.
            Drawable icon = nativeAd.getIcon() == null ? null
                    : nativeAd.getIcon().getDrawable();
            if (icon != null) {
                iconImage.setImageDrawable(icon);
            }
            nativeAdView.setIconView(iconImage);
        }
        ViewGroup mediaContainer = (ViewGroup) adView
                .findViewById(config.mediaContainerId);
        // Video ads get a new MediaView inside the media container; other ads use the static image
        // view instead.
        boolean hasVideo = nativeAd.getVideoController() != null
                && nativeAd.getVideoController().hasVideoContent();
        if (hasVideo) {
            MediaView mediaView = new MediaView(context);
            nativeAdView.setMediaView(mediaView);
            mediaContainer.addView(mediaView);
        } else {
            ImageView coverImage = (ImageView) adView
                    .findViewById(config.imageId);
            List<NativeAd.Image> images = nativeAd.getImages();
            // Show the first image that has a drawable, if any.
            check:
            {
                // The labeled block lets break check leave both the loop and the block as soon as
                // one image is set. With no usable image, the view keeps whatever the layout gives
                // it.
                if (images != null && images.size() > 0) {
                    Iterator<NativeAd.Image> iterator = images.iterator();
                    while (iterator.hasNext()) {
                        NativeAd.Image image = iterator.next();
                        if (image.getDrawable() != null) {
                            coverImage.setImageDrawable(image.getDrawable());
                            break check;
                        }
                    }
                }
            }
            // The image view is registered and made visible whether or not an image was set.
            nativeAdView.setImageView(coverImage);
            coverImage.setVisibility(View.VISIBLE);
        }
        View ctaButton = adView.findViewById(config.callToActionId);
        if (ctaButton != null) {
            ((Button) ctaButton).setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(ctaButton);
        }
        // setNativeAd runs only after every asset view is registered; then the inflated layout
        // becomes the ad view's child.
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.addView(adView);
    }

    @Override
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load(NativeAdLayout config) {
        if (adLoader != null) {
            // Remembered here because showIn and populateAdView read it later.
            this.config = config;
            loaded = false;
            // Network extras pass options specific to each mediation adapter along with the
            // request.
            Bundle fbParams = new FacebookAdapter.FacebookExtrasBundleBuilder()
                    .setNativeAdChoicesIconExpandable(false).build();
            Bundle moPubParams = new MoPubAdapter.BundleBuilder()
                    .setPrivacyIconSize(15).build();
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(FacebookAdapter.class, fbParams)
                    .addNetworkExtrasBundle(MoPubAdapter.class, moPubParams)
                    .build();
            adLoader.loadAd(request);
        }
    }

    @Override
    public void showIn(ViewGroup group) {
        // Does nothing until an ad has arrived and a layout with a nonzero layoutId has been given
        // to load. It does not check loaded, so an ad kept while the loader was still busy can
        // still be shown.
        if (nativeAd != null && config != null && config.layoutId != 0 && group != null) {
            // Each call builds a new ad view that replaces the previous one, and the container's
            // existing children are removed before it is added.
            nativeAdView = new UnifiedNativeAdView(context);
            nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            populateAdView(nativeAdView);
            group.removeAllViews();
            group.addView(nativeAdView);
        }
    }

    @Override
    public boolean isLoaded() {
        // Reflects only the loader callback: a failed load leaves it false, because load reset it.
        return loaded;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            // For video ads, the media view is detached and the ad re-bound to the view before the
            // ad itself is destroyed.
            if (nativeAd.getVideoController() != null && nativeAd.getVideoController().hasVideoContent()) {
                if (nativeAdView != null) {
                    nativeAdView.setMediaView(null);
                    nativeAdView.setNativeAd(nativeAd);
                }
            }
            nativeAd.destroy();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Forwarded only when a callback is set. There is no onAdLoaded override here, because
        // loads are reported by the unified-ad listener in the constructor.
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
    public void onAdOpened() {
        super.onAdOpened();
    }
}
