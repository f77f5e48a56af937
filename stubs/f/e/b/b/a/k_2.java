// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError.
package f.e.b.b.a;

public final class k_2 {
    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
