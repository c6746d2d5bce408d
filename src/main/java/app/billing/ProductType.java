/*
 * Two product kinds, each carrying a fixed lowercase typeName string.
 */
package app.billing;

public enum ProductType {
    INAPP("inapp"), SUBS("subs");

    public final String typeName;

    ProductType(String typeName) {
        this.typeName = typeName;
    }
}
