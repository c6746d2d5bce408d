/*
 * Holds one shared a_2 instance, built once when the class loads.
 */
package settings;

import Z.a_2;

public abstract class DefaultSettings {
    public static final a_2 settings = new a_2(-44807406, CellPool.INSTANCE, false);
}
