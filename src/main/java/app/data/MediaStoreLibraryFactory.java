/*
 * Builds a MediaStoreLibrary for a Koin definition. invoke resolves the Context from the calling
 * scope, with no qualifier and no parameters, and gives it to the constructor, which takes its
 * ContentResolver and preferences from it. The definition parameters are ignored.
 */
package app.data;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MediaStoreLibraryFactory extends Lambda<MediaStoreLibrary> implements Function2<Scope, DefinitionParameters, MediaStoreLibrary> {

    public static final MediaStoreLibraryFactory INSTANCE = new MediaStoreLibraryFactory();

    public MediaStoreLibraryFactory() {
        super(2);
    }

    @Override
    public MediaStoreLibrary invoke(Scope scope, DefinitionParameters parameters) {
        return new MediaStoreLibrary((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
