/*
 * serializer() returns the shared ReportSerializer.INSTANCE on every call.
 */
package app.archetype;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {

    @NotNull
    public final g9.a_2 serializer() {
        return ReportSerializer.INSTANCE;
    }
}
