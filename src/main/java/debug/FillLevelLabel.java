package debug;

import O.X0_2;
import O.n1_2;
import O.o1_2;

import R.m_2;
import R.q_2;

import k0.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose-style content callback; the kind value passed at construction only chooses between the
 * two identical branches below.
 */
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
                m_2 composer = (m_2) obj;
                // Skips drawing only when the second argument masked with 11 is exactly 2 and B()
                // reports true; O() is then called instead.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (((q_2) composer).B()) {
                        ((q_2) composer).O();
                        return Unit.INSTANCE;
                    }
                }
                long color = x_2.c;
                // The default branch repeats this call verbatim, so any change here must be made
                // there too.
                X0_2.b("Fill level and subLevel in format: XX/YY", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((n1_2) ((q_2) composer).k(o1_2.a)).m, composer, 390, 0, 65530);
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (((q_2) composer).B()) {
                        ((q_2) composer).O();
                        return Unit.INSTANCE;
                    }
                }
                long color = x_2.c;
                X0_2.b("Fill level and subLevel in format: XX/YY", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((n1_2) ((q_2) composer).k(o1_2.a)).m, composer, 390, 0, 65530);
                return Unit.INSTANCE;
            }
        }
    }
}
