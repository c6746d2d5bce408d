/*
 * Holds a cache map, a name set to null, and an application context taken from a View callback or
 * left null.
 */
package view.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

public final class ContextHolder {
    public static final Object LOCK;
    public final String name;
    public final HashMap cache;
    public final Context context;

    static {
        LOCK = new Object();
    }

    public ContextHolder(Drawable.Callback callback, HashMap cache) {
        if(!TextUtils.isEmpty(null)) {
            throw null;
        }

        this.name = null;
        // The map is stored as given, so the caller and this holder share the same instance.
        this.cache = cache;
        // Only a View callback can supply an application context
        this.context = callback instanceof View ? ((View)callback).getContext().getApplicationContext() : null;
    }
}
