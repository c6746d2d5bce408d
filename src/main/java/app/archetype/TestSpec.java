/*
 * A stateless route key: all TestSpec instances are equal, share one fixed hash and print as
 * "Test". serializer() reads its value from the holder built from RouteProvider(6).
 */
package app.archetype;

import org.jetbrains.annotations.NotNull;

import app.ui.lambdas2.RouteProvider;
import z8.n_2;
import z8.o_2;

@g9.e_2
public final class TestSpec {

    @NotNull
    public static final TestSpec INSTANCE = new TestSpec();

    public static final Object lazySerializer = n_2.a(
        o_2.PUBLICATION, new RouteProvider(6)
    );

    @Override
    public final boolean equals(final Object obj) {
        // Equality by type alone, so a separately created instance still matches INSTANCE.
        return this == obj || obj instanceof TestSpec;
    }

    @Override
    public final int hashCode() {
        return -96237758;
    }

    @NotNull
    public final g9.a_2 serializer() {
        return (g9.a_2) ((z8.m_2) TestSpec.lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Test";
    }
}
