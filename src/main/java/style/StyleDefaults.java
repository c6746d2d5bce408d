/*
 * Holds one shared U0_2 built from DefaultStyleFactory.INSTANCE at class load.
 */
package style;

import R.U0_2;

public abstract class StyleDefaults {
    public static final U0_2 defaultLocal = new U0_2(DefaultStyleFactory.INSTANCE);
}
