// Stand-in for com.google.gson.Gson (final): hands on to a default Gson, so its JSON is the same as
// that of the real Gson used elsewhere in the app.
package f.e.d;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class j_2 {
    private final Gson gson = new Gson();

    /** toJson(Object) */
    public String f(Object src) {
        return gson.toJson(src);
    }

    /** fromJson(String, Type) */
    public <T> T b(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
