package app.cache2;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheHolder {

    /**
     * Public and final, so every holder keeps one map for its lifetime and callers share that same
     * instance.
     */
    public final ConcurrentHashMap cache;

    // Variant 1 creates the map with an explicit initial capacity of 16.
    public CacheHolder(int variant) {
        switch (variant) {
            case 1:
                this.cache = new ConcurrentHashMap(16);
                return;
            default:
                // Any variant other than 1, including 0 or negative values, uses the map's default
                // constructor.
                this.cache = new ConcurrentHashMap();
                return;
        }
    }
}
