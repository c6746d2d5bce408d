/*
 * Holds a named list of items and a token, plus one static listener set shared by every batch.
 * Each of the three accessors returns null when h4.a_2.b(...) is true. If the body throws, the
 * Throwable is passed to h4.a_2.a and null is returned, so callers must handle null from all of
 * them.
 */
package app.events2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventBatch {
    /**
     * Copy-on-write, so iterating sees a snapshot and listeners may be added or removed while
     * another thread iterates.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public final String name;
    public final String token;
    public final List items;

    /**
     * The list comes second and the token third, unlike the field order.
     */
    public EventBatch(final String name, final List list, final String s) {
        this.name = name;
        this.token = s;
        this.items = list;
    }

    public static final CopyOnWriteArraySet getListeners() {
        // The check is made on the class rather than an instance because the set is static.
        if (h4.a_2.b(EventBatch.class)) {
            return null;
        }
        try {
            return EventBatch.listeners;
        } catch (Throwable e) {
            h4.a_2.a(EventBatch.class, e);
            return null;
        }
    }

    public final ArrayList copyItems() {
        if (h4.a_2.b(this)) {
            return null;
        }
        try {
            // A fresh ArrayList on each call, so callers can change it without touching items; a
            // null items field lands in the catch and gives null.
            return new ArrayList<>((Collection) this.items);
        } catch (Throwable e) {
            h4.a_2.a(this, e);
            return null;
        }
    }

    public final String getName() {
        if (h4.a_2.b(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable e) {
            h4.a_2.a(this, e);
            return null;
        }
    }
}
