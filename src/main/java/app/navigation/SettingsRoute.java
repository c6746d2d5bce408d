package app.navigation;

import org.jetbrains.annotations.NotNull;

@g9.e_2
public final class SettingsRoute {
    @NotNull
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    /**
     * Index 6 must match this route's case in RouteKeySupplier, or serializer() yields another
     * route's.
     */
    public static final Object serializerDelegate =
            z8.n_2.a(z8.o_2.PUBLICATION, new RouteKeySupplier(6));

    /**
     * Any two instances are equal, matching the constant hashCode.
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

    @NotNull
    public final g9.a_2 serializer() {
        return (g9.a_2) ((z8.m_2) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
