/*
 * Contract: query products of one ProductType, then run onFinished.
 */
package app.billing;

public interface ProductQueryCallback {

    void queryProducts(ProductType type, Runnable onFinished);
}
