/*
 * Builds a ContentRepository for a Koin definition from two scope lookups. The first resolves the
 * Context and the second the ContentSource, both without qualifier or parameters, so both must
 * already be declared in the scope. The definition parameters are ignored.
 */
package app.data;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContextRepositoryFactory extends Lambda<ContentRepository> implements Function2<Scope, DefinitionParameters, ContentRepository> {

    public static final ContextRepositoryFactory INSTANCE = new ContextRepositoryFactory();

    public ContextRepositoryFactory() {
        super(2);
    }

    @Override
    public ContentRepository invoke(Scope scope, DefinitionParameters parameters) {
        return new ContentRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ContentSource) scope.get(Reflection.getOrCreateKotlinClass(ContentSource.class), null, null));
    }
}
