/*
 * Serializable singleton key for the login destination; any LoginRoute equals any other, and
 * toString gives the label Login.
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
public final class LoginRoute {
    @NotNull
    public static final LoginRoute INSTANCE = new LoginRoute();
    /**
     * Created on the first serializer() call and reused after that; serializer() casts the stored
     * value to KSerializer.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(10));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        return other instanceof LoginRoute;
    }

    @Override
    public final int hashCode() {
        return -265845680;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Login";
    }
}
