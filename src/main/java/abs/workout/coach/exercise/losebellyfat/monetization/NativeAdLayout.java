package abs.workout.coach.exercise.losebellyfat.monetization;

/**
 * Names the layout a native ad is rendered into and the ids of the asset views inside it, as read
 * by ads/AdMobNativeAd. An id that is 0 or absent from the layout skips that asset, except
 * mediaContainerId and imageId, which the layout must hold.
 */
public class NativeAdLayout {

    public int layoutId;
    public int headlineId;
    public int bodyId;
    public int iconId;
    public int mediaContainerId;
    public int imageId;
    public int callToActionId;
}
