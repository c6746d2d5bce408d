/*
 * Singleton settings object with no fields, whose serializer is built lazily on first request and
 * then shared. Any two AccountSettings instances compare equal, and the hash code is a fixed
 * constant, so it stays consistent with equals.
 */
package app.settings2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.navigation.RouteKeySupplier;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class AccountSettings {
    @NotNull
    public static final AccountSettings INSTANCE;

    public static final Object serializerLazy;

    static {
        AccountSettings accountSettings = new AccountSettings();
        INSTANCE = accountSettings;
        // PUBLICATION mode lets concurrent first callers each run the supplier, but every caller
        // gets the first value that was stored.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteKeySupplier(10));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof AccountSettings) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1325600295;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "AccountSettings";
    }
}
