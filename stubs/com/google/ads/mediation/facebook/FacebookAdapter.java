// Stands in for com.google.ads.mediation.facebook.FacebookAdapter (the Google Mobile Ads mediation
// adapter for Facebook Audience Network), which is not served from Maven Central. The app uses it
// only as the key class of AdRequest.Builder.addNetworkExtrasBundle and to build that extras
// Bundle (ads/AdMobNativeAd); addNetworkExtrasBundle takes a
// Class<? extends MediationExtrasReceiver>, hence the interface. It serves no ads itself.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class FacebookAdapter implements MediationExtrasReceiver {

    /** Extras key: whether the AdChoices icon of native ads may expand. */
    public static final String KEY_EXPANDABLE_ICON = "expandable_icon";

    /** Builds the network extras Bundle for this adapter. */
    public static class FacebookExtrasBundleBuilder {

        private boolean nativeAdChoicesIconExpandable = true;

        public FacebookExtrasBundleBuilder setNativeAdChoicesIconExpandable(boolean expandable) {
            this.nativeAdChoicesIconExpandable = expandable;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_EXPANDABLE_ICON, nativeAdChoicesIconExpandable);
            return bundle;
        }
    }
}
