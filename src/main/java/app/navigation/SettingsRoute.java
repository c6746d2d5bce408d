/*
 * A stateless route singleton, printed as Settings, serialized through an ObjectSerializer that
 * RouteKeySupplier index 6 builds on first use.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class SettingsRoute {
    @NotNull
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    public static final Object serializerDelegate =
            kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new RouteKeySupplier(6));

    /**
     * Instances are equal whenever their types match, and the fixed hash is consistent with that.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsRoute)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 7328343;
    }

    /**
     * Returns the cached serializer, creating it on the first call.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
