/*
 * Route singleton for the signup destination; equality, hash and string form ignore instance
 * identity, and the serializer is cached after first use.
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
public final class SignupRoute {
    @NotNull
    public static final SignupRoute INSTANCE = new SignupRoute();
    /**
     * The lazy holder is stored as Object, so serializer() casts it to Lazy before reading it.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(13));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SignupRoute;
    }

    @Override
    public final int hashCode() {
        return 543586577;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Signup";
    }
}
