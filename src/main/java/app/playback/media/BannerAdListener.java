/*
 * Ad listener for a BannerAdView that shows a long toast when an ad fails to load and ignores the
 * impression, loaded, opened and closed events.
 */
package app.playback.media;

import android.widget.Toast;

import com.kholifa.mplayer.utils.BannerAdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {
    public final BannerAdView adView;

    public BannerAdListener(BannerAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The toast takes its context from adView, so the listener needs a non-null view before
        // any load fails.
        Toast.makeText(adView.getContext(),"faild",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }
}
