/*
 * Final subclass that passes its int straight to the inherited public value field.
 */
package app.api.response;

public final class PrimaryValue extends IntValueBase {
    public PrimaryValue(int value) {
        super(value);
    }
}
