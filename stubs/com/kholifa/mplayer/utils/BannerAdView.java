// Stand-in for the app's banner ad view (a frame around a Google Mobile Ads banner). No ad service is served
// here, so it never loads an ad: when it is attached it asks for one and its BannerAdListener hears that none came.
package com.kholifa.mplayer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.playback.media.BannerAdListener;

import com.google.android.gms.ads.LoadAdError;

public class BannerAdView extends FrameLayout {
    /** AdRequest.ERROR_CODE_NO_FILL */
    private static final int NO_FILL = 3;

    public final BannerAdListener adListener = new BannerAdListener(this);

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        adListener.onAdFailedToLoad(new LoadAdError(NO_FILL, "No ad service"));
    }
}
