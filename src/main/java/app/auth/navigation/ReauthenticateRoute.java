/*
 * Singleton route object for the reauthentication screen, marked @Serializable; its serializer is
 * created once on demand and then shared.
 */
package app.auth.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import app.ui.lambdas2.RouteProvider;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ReauthenticateRoute {
    @NotNull
    public static final ReauthenticateRoute INSTANCE = new ReauthenticateRoute();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(11));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // All instances compare equal, so even a separately constructed instance matches INSTANCE.
        return other instanceof ReauthenticateRoute;
    }

    @Override
    public final int hashCode() {
        return -1076527231;
    }

    @NotNull
    public final KSerializer serializer() {
        // Forces the lazy delegate: the first call builds the serializer and later calls return
        // the cached one.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Reauthenticate";
    }
}
