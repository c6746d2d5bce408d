/*
 * serializer() returns the shared LoaderSerializer.INSTANCE on every call.
 */
package app.archetype;

import org.jetbrains.annotations.NotNull;

public final class DefaultSerializerProvider {

    @NotNull
    public final g9.a_2 serializer() {
        return LoaderSerializer.INSTANCE;
    }
}
