/*
 * Draws a fixed text label in the labelLarge style of the composition's current typography, as a
 * two-argument function that receives the Composer and an int of flags; kind, set at construction,
 * picks the switch branch.
 */
package debug;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FillLevelLabel implements Function2 {
    public final int kind;

    public FillLevelLabel(int kind) {
        this.kind = kind;
    }

    // Both kinds render the same label.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skips drawing only when the masked flags equal 2 and the composer reports
                // skipping: flags 2 gives 2 & 11 = 2 and may skip, while flags 3 gives 3 and
                // draws.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                WhiteTextKt.WhiteText("Fill level and subLevel in format: XX/YY", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                WhiteTextKt.WhiteText("Fill level and subLevel in format: XX/YY", ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
