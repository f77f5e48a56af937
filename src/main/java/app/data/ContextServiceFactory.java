/*
 * Builds a ContentService for a Koin definition. invoke resolves the Context held in the calling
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

public final class ContextServiceFactory extends Lambda<ContentService> implements Function2<Scope, DefinitionParameters, ContentService> {

    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

    public ContextServiceFactory() {
        super(2);
    }

    @Override
    public ContentService invoke(Scope scope, DefinitionParameters parameters) {
        return new ContentService((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
