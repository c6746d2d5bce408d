package app.theme2;

/**
 * Abstract holder for one id table; the values are kept in ascending order.
 */
public abstract class ThemeAttributes {

    // Framework and app attribute ids of one styleable set
    public static final int[] attributeIds = {
            16842948,
            16842987,
            16842993,
            2130903505,
            2130903506,
            2130903507,
            2130903508,
            2130903509,
            2130903657,
            2130903966,
            2130904022,
            2130904029
    };
}
