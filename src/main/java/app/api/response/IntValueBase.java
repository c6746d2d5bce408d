/*
 * Abstract base that stores one immutable int, which subclasses supply through the constructor.
 */
package app.api.response;

public abstract class IntValueBase {
    public final int value;


    public IntValueBase(int value) {
        this.value = value;
    }
}
