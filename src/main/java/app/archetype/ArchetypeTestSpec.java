/*
 * A stateless route key: every ArchetypeTestSpec compares equal to every other, hashes to one
 * constant and prints as "ArchetypeTest". serializer() reads the value out of the holder built
 * from RouteProvider(4).
 */
package app.archetype;

import org.jetbrains.annotations.NotNull;

import app.ui.lambdas2.RouteProvider;
import z8.n_2;
import z8.o_2;

@g9.e_2
public final class ArchetypeTestSpec {

    @NotNull
    public static final ArchetypeTestSpec INSTANCE = new ArchetypeTestSpec();

    public static final Object lazySerializer = n_2.a(o_2.PUBLICATION, new RouteProvider(4));

    @Override
    public final boolean equals(final Object obj) {
        // Type-based equality, so an instance other than INSTANCE, for example one made by
        // deserialization, still matches it.
        return this == obj || obj instanceof ArchetypeTestSpec;
    }

    @Override
    public final int hashCode() {
        return -604841461;
    }

    @NotNull
    public final g9.a_2 serializer() {
        // The holder is read again on every call.
        return (g9.a_2) ((z8.m_2) ArchetypeTestSpec.lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "ArchetypeTest";
    }
}
