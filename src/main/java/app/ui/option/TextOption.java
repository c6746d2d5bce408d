/*
 * Base option holding one int text id, read through the overridable getText.
 */
package app.ui.option;

public class TextOption {

    public final int text;

    public TextOption(int text) {
        this.text = text;
    }

    public int getText() {
        return this.text;
    }
}
