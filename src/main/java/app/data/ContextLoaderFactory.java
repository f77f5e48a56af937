/*
 * Builds a FavoritesDatabase for a Koin definition. invoke resolves the Context bound in the
 * calling scope, with no qualifier and no parameters, and hands it to the constructor; the
 * supplied definition parameters go unused.
 */
package app.data;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContextLoaderFactory extends Lambda<FavoritesDatabase> implements Function2<Scope, DefinitionParameters, FavoritesDatabase> {

    public static final ContextLoaderFactory INSTANCE = new ContextLoaderFactory();

    public ContextLoaderFactory() {
        super(2);
    }

    @Override
    public FavoritesDatabase invoke(Scope scope, DefinitionParameters parameters) {
        return new FavoritesDatabase((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
