package app.pool;

/**
 * Contract that pairs a predicate over any object with a method that returns an object.
 */
public interface Selector  {

    boolean matches(Object obj);

    Object produce();
}
