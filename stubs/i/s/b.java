// Stand-in for kotlin.text.Regex: holds the real Regex; field g is its native Pattern.
package i.s;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public final class b {
    public final Pattern g;

    public b(Regex regex) {
        this.g = regex.toPattern();
    }
}
