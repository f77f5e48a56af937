// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: the callbacks of an ad view, all empty.
package f.e.b.b.a;

public abstract class c_2 {
    /** onAdClosed() */
    public void b() {
    }

    /** onAdFailedToLoad(error) */
    public void c(k_2 error) {
    }

    /** onAdImpression() */
    public void d() {
    }

    /** onAdLoaded() */
    public void e() {
    }

    /** onAdOpened() */
    public void i() {
    }
}
