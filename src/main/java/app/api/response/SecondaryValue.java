/*
 * Final subclass that passes its int straight to the inherited public value field.
 */
package app.api.response;

public final class SecondaryValue extends IntValueBase {
    public SecondaryValue(int value) {
        super(value);
    }
}
