/*
 * Serializable singleton marking the auth welcome destination, with equality by type and a lazily
 * shared serializer.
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
public final class WelcomeRoute {
    @NotNull
    public static final WelcomeRoute INSTANCE = new WelcomeRoute();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(8));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The identity check is only a shortcut; the instanceof test alone decides every other
        // case.
        return other instanceof WelcomeRoute;
    }

    @Override
    public final int hashCode() {
        return -1699793855;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        // Returns AuthWelcome rather than the class name.
        return "AuthWelcome";
    }
}
