/*
 * Builds a ContentStore for a Koin definition. invoke resolves the Context held in the calling
 * scope, with no qualifier and no parameters, and passes it to the constructor; the definition
 * parameters are ignored.
 */
package app.data;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContextStoreFactory extends Lambda<ContentStore> implements Function2<Scope, DefinitionParameters, ContentStore> {

    public static final ContextStoreFactory INSTANCE = new ContextStoreFactory();

    public ContextStoreFactory() {
        super(2);
    }

    @Override
    public ContentStore invoke(Scope scope, DefinitionParameters parameters) {
        return new ContentStore((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
