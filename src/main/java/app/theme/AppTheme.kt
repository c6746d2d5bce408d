package app.theme

import O.M_2
import O.t_2
import Q.b_2
import androidx.compose.runtime.Composable

object AppTheme {

    // Library default colors, except the two taken from ColorPalette.
    val palette: t_2 = t_2(
        b_2.s, b_2.j, b_2.t, b_2.k, b_2.e, b_2.v, b_2.l, b_2.w, b_2.m, b_2.F, b_2.o, b_2.G, b_2.p, b_2.a, b_2.g,
        ColorPalette.surface, ColorPalette.onSurface, b_2.E, b_2.n, b_2.s, b_2.f, b_2.d, b_2.b, b_2.h, b_2.c,
        b_2.i, b_2.q, b_2.r, b_2.u, b_2.x, b_2.D, b_2.y, b_2.z, b_2.A, b_2.B, b_2.C,
    )

    @Composable
    fun ThemedContent(content: @Composable () -> Unit) {
        // Both are read on every call of ThemedContent, while palette is built once, when AppTheme
        // is first used.
        val scheme = AnonymousDataRepository.scheme
        val values = ThemeValuesHolder.values
        M_2.a(
            palette,
            scheme,
            values,
            content,
        )
    }
}
