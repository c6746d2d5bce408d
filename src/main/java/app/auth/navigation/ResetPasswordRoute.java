/*
 * Singleton serializable route for password reset, with type-based equality and a lazily built
 * serializer.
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
public final class ResetPasswordRoute {
    @NotNull
    public static final ResetPasswordRoute INSTANCE = new ResetPasswordRoute();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(12));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ResetPasswordRoute;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances in the same hash bucket.
        return -260591050;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        // The label is Reset, shorter than the class name, and it is the same for every instance.
        return "Reset";
    }
}
