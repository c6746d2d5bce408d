/*
 * Closeable base whose subclasses report a parent OffsetHelper and open a buffered source.
 */
package app.storage;

import java.io.Closeable;

import app.io.BufferedSource;
import app.metadata.OffsetHelper;

public abstract class Resource implements Closeable {
    public abstract OffsetHelper getParent();

    public abstract BufferedSource open();
}
