/*
 * Builds a ContentDatabase for a Koin definition. invoke resolves the Context registered in the
 * calling scope, with no qualifier and no parameters, and passes it to the constructor; the
 * definition parameters are ignored.
 */
package app.data;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContextDbFactory extends Lambda<ContentDatabase> implements Function2<Scope, DefinitionParameters, ContentDatabase> {

    public static final ContextDbFactory INSTANCE = new ContextDbFactory();

    public ContextDbFactory() {
        super(2);
    }

    @Override
    public ContentDatabase invoke(Scope scope, DefinitionParameters parameters) {
        return new ContentDatabase((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
