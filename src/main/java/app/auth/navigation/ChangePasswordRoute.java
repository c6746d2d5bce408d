/*
 * Navigation route for the change-password destination as a serializable singleton: equality is
 * decided by type, and its serializer is built lazily and then cached.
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
public final class ChangePasswordRoute {
    @NotNull
    public static final ChangePasswordRoute INSTANCE = new ChangePasswordRoute();
    /**
     * PUBLICATION mode may run the RouteProvider initializer more than once under contention, but
     * every caller sees the first stored serializer.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(9));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ChangePasswordRoute;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, which treats all instances as one.
        return -498171548;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ChangePassword";
    }
}
