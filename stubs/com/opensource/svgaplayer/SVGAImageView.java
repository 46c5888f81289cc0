// Stands in for com.opensource.svgaplayer.SVGAImageView (SVGAPlayer-Android), which Maven Central
// does not serve. The app only binds it from a layout (HomeActivity.mWindMillImg, through
// HomeActivity_ViewBinding) and listens for clicks on it, so a plain ImageView with the layout
// inflation constructors is all it needs: it shows whatever drawable the layout gives it, without
// SVGA animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
