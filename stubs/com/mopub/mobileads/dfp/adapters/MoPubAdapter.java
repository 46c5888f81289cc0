// Stands in for com.mopub.mobileads.dfp.adapters.MoPubAdapter (the Google Mobile Ads mediation
// adapter for MoPub), which is not served from Maven Central. The app uses it only as the key
// class of AdRequest.Builder.addNetworkExtrasBundle and to build that extras Bundle
// (ads/AdMobNativeAd); addNetworkExtrasBundle takes a Class<? extends MediationExtrasReceiver>,
// hence the interface. It serves no ads itself.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class MoPubAdapter implements MediationExtrasReceiver {

    /** Extras key: size of the native ad privacy icon, in dp. */
    public static final String ARG_PRIVACY_ICON_SIZE_DP = "privacy_icon_size_dp";

    /** Builds the network extras Bundle for this adapter. */
    public static class BundleBuilder {

        private int privacyIconSizeDp;

        public BundleBuilder setPrivacyIconSize(int sizeDp) {
            this.privacyIconSizeDp = sizeDp;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_PRIVACY_ICON_SIZE_DP, privacyIconSizeDp);
            return bundle;
        }
    }
}
