package app.playback.media;

import android.widget.Toast;

import com.kholifa.mplayer.utils.BannerAdView;

import f.e.b.b.a.c_2;
import f.e.b.b.a.k_2;

public class BannerAdListener extends c_2 {
    public final BannerAdView adView;

    public BannerAdListener(BannerAdView adView) {
        this.adView = adView;
    }

    /**
     * Shows a long toast with the ad view's context for any error; the error argument is not read.
     */
    @Override
    public void c(k_2 error) {
        Toast.makeText(adView.getContext(),"faild",Toast.LENGTH_LONG).show();
    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void i() {
    }

    @Override
    public void b() {
    }
}
