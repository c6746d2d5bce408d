/*
 * Serializable singleton destination with a lazily built, cached serializer. Equality is by type,
 * so any two GameRoute values are equal, and hashCode returns a fixed constant so equal values
 * agree.
 */
package app.selbevex.dispatch;

import app.ui.lambdas2.RouteProvider;

import g9.KSerializer;
import g9.Serializable;

import org.jetbrains.annotations.NotNull;

import z8.Lazy;
import z8.LazyKt;
import z8.LazyThreadSafetyMode;

@Serializable
public final class GameRoute {
    @NotNull
    public static final GameRoute INSTANCE = new GameRoute();
    public static final Object $cachedSerializer$delegate;

    static {
        // PUBLICATION mode lets concurrent first calls each build a serializer, but every caller
        // receives the one value that gets published.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteProvider(14));
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Game";
    }

    @Override
    public final int hashCode() {
        return 2631160;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof GameRoute);
    }
}
