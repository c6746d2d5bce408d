/*
 * A stateless route singleton whose serializer comes lazily from RouteKeySupplier index 1.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ContactSupportRoute {
    @NotNull
    public static final ContactSupportRoute INSTANCE = new ContactSupportRoute();
    public static final Object serializerDelegate =
            kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new RouteKeySupplier(1));

    /**
     * Any ContactSupportRoute equals any other, which the fixed hash below matches.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactSupportRoute)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 59879107;
    }

    /**
     * The first call builds an ObjectSerializer over INSTANCE, and later calls return that same
     * cached object.
     */
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ContactSupport";
    }
}
