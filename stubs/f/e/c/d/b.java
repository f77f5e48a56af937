// Stand-in for com.google.gson.reflect.TypeToken: field g is the type argument of the direct
// subclass (TypeToken.getType()). It cannot extend TypeToken, which accepts only direct subclasses.
package f.e.c.d;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

public class b<T> {
    public final Type g;

    protected b() {
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        this.g = TypeToken.get(superclass.getActualTypeArguments()[0]).getType();
    }
}
