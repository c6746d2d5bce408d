/*
 * Collects the settings for one image request and turns them into an ImageRequest in build. Each
 * optional setting left null falls back there, mostly to the ImageDefaults in defaults. Lifecycle,
 * size and scale also fall back to values found through the context. build passes ImageRequest
 * both the resolved values and a RequestOptions holding the raw builder values, nulls included.
 * The second constructor reads those raw values back, so a builder made from an existing request
 * keeps only what was set explicitly, and the next build resolves the defaults again.
 */
package app.imageloader;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.compose.screen.ArchetypeScreens;
import app.image.DefaultImageConfig;
import app.image.cache.CacheKey;
import app.image.size.FixedSizeResolver;
import app.image.size.SizeResolver;
import app.image.target.Target;
import app.image.transform.DisplaySize;
import app.image.transform.Scale;
import app.image.transform.Size;
import app.image.transform.TransitionFactory;

import java.util.LinkedHashMap;

import kotlin.collections.M_2;
import kotlin.collections.V_2;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

public final class ImageRequestBuilder {

    public final M_2 interceptors;
    /**
     * Source of the fallbacks build uses for null settings. The plain constructor starts from
     * DefaultImageConfig.DEFAULT; the copy constructor takes the request's own defaults.
     */
    public ImageDefaults defaults;
    public final Context context;
    public final boolean allowHardware;
    public final boolean allowConversion;
    /**
     * When null, build searches the context's wrapper chain for a lifecycle owner.
     */
    public Lifecycle lifecycle;
    public Object data;
    public Target target;
    public CacheKey memoryCacheKey;
    public String diskCacheKey;
    public TransitionFactory transitionFactory;
    public SizeResolver sizeResolver;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap parameters;
    public CachePolicy memoryCachePolicy;
    public CachePolicy diskCachePolicy;
    public final MutableExtras extras;
    public Size size;
    /**
     * Second choice for the size after size; the last is a DisplaySize of the context.
     */
    public Size fallbackScale;
    /**
     * Second choice for the scale after scale; the last is Scale.FIT.
     */
    public Scale errorScale;
    public Scale scale;

    /**
     * Every optional setting starts null, so build applies all fallbacks. headersBuilder,
     * parameters and extras are final and stay null here, so requests from this constructor get
     * empty headers, Parameters.EMPTY and Extras.EMPTY.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DefaultImageConfig.DEFAULT;
        this.data = null;
        this.target = null;
        this.memoryCacheKey = null;
        this.diskCacheKey = null;
        this.transitionFactory = null;
        this.interceptors = M_2.a;
        this.sizeResolver = null;
        this.headersBuilder = null;
        this.parameters = null;
        this.allowHardware = true;
        this.allowConversion = true;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.extras = null;
        this.size = null;
        this.scale = null;
        this.lifecycle = null;
        this.fallbackScale = null;
        this.errorScale = null;
    }

    public final ImageRequest build() {
        Object data = this.data;
        // Null data becomes NoData.INSTANCE, so the request never carries null data.
        if (data == null) {
            data = NoData.INSTANCE;
        }
        Object data2 = data;
        Target target = this.target;
        CacheKey cacheKey = this.memoryCacheKey;
        String diskKey = this.diskCacheKey;
        ImageDefaults imageDefaults = this.defaults;
        Bitmap.Config config = imageDefaults.bitmapConfig;
        // The transition factory and the size resolver each take the builder's value first and the
        // defaults' value otherwise.
        TransitionFactory transitionFactory = this.transitionFactory;
        if (transitionFactory == null) {
            transitionFactory = imageDefaults.transitionFactory;
        }
        SizeResolver sizeResolverDefault = this.sizeResolver;
        if (sizeResolverDefault == null) {
            sizeResolverDefault = imageDefaults.sizeResolver;
        }
        Headers.Builder headersBuilder = this.headersBuilder;
        // Without a headers builder, the request gets empty headers.
        Headers build = headersBuilder != null ? headersBuilder.build() : null;
        if (build == null) {
            build = new Headers.Builder().build();
        }
        // A present map is passed through ArchetypeScreens.toUnmodifiableMap; with no map the
        // request gets Parameters.EMPTY.
        LinkedHashMap linkedHashMap = this.parameters;
        Parameters parameters = null;
        if (linkedHashMap != null) {
            parameters = new Parameters(ArchetypeScreens.toUnmodifiableMap(linkedHashMap));
        }
        if (parameters == null) {
            parameters = Parameters.EMPTY;
        }
        // Both the builder's allow flags and the defaults' flags are handed on, and ImageRequest
        // combines them.
        boolean hardware = this.allowHardware;
        boolean hardwareDefault = imageDefaults.allowHardwareDefault;
        boolean conversion = this.allowConversion;
        boolean conversionDefault = imageDefaults.allowConversionDefault;
        CachePolicy memoryCachePolicy = this.memoryCachePolicy;
        if (memoryCachePolicy == null) {
            memoryCachePolicy = imageDefaults.memoryCachePolicyDefault;
        }
        CachePolicy diskCachePolicy = this.diskCachePolicy;
        if (diskCachePolicy == null) {
            diskCachePolicy = imageDefaults.diskCachePolicyDefault;
        }
        // The network cache policy and the four registries come only from defaults; the builder
        // has no field for them.
        CachePolicy cachePolicy = imageDefaults.networkCachePolicyDefault;
        CoroutineDispatcher componentRegistry = imageDefaults.mapperRegistry;
        CoroutineDispatcher componentRegistry2 = imageDefaults.decoderRegistry;
        CoroutineDispatcher componentRegistry3 = imageDefaults.fetcherRegistry;
        CoroutineDispatcher componentRegistry4 = imageDefaults.interceptorRegistry;
        Lifecycle lifecycle = this.lifecycle;
        Context context = this.context;
        // Example: a ContextWrapper around an activity that is a LifecycleOwner is not an owner
        // itself, so the loop takes its base context and stops at the activity. A chain that
        // reaches a context which is neither an owner nor a wrapper ends with null.
        if (lifecycle == null) {
            // walk down the context wrappers until a lifecycle owner is found
            Context current = context;
            while (true) {
                if (current instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) current).getLifecycle();
                    break;
                }
                if (current instanceof ContextWrapper) {
                    current = ((ContextWrapper) current).getBaseContext();
                } else {
                    lifecycle = null;
                    break;
                }
            }
            if (lifecycle == null) {
                lifecycle = GlobalLifecycle.INSTANCE;
            }
        }
        Lifecycle resolvedLifecycle = lifecycle;
        Size resolvedSize = this.size;
        // Example: with size null and fallbackScale null, a new DisplaySize for the context is
        // used.
        if (resolvedSize == null) {
            resolvedSize = this.fallbackScale;
            if (resolvedSize == null) {
                resolvedSize = new DisplaySize(context);
            }
        }
        Scale scale = this.scale;
        if (scale == null) {
            scale = this.errorScale;
            if (scale == null) {
                scale = Scale.FIT;
            }
        }
        MutableExtras extras = this.extras;
        Extras extras2 = null;
        if (extras != null) {
            extras2 = new Extras(ArchetypeScreens.toUnmodifiableMap(extras.values));
        }
        if (extras2 == null) {
            extras2 = Extras.EMPTY;
        }
        // RequestOptions gets the raw fields, not the resolved locals, which records which
        // settings were set explicitly.
        return new ImageRequest(context, data2, target, cacheKey, diskKey, config, transitionFactory, this.interceptors, sizeResolverDefault, build, parameters, hardware, hardwareDefault, conversionDefault, conversion, memoryCachePolicy, diskCachePolicy, cachePolicy, componentRegistry, componentRegistry2, componentRegistry3, componentRegistry4, resolvedLifecycle, resolvedSize, scale, extras2, new RequestOptions(this.size, this.scale, this.sizeResolver, this.transitionFactory, this.memoryCachePolicy, this.diskCachePolicy), imageDefaults);
    }

    /**
     * Replaces any size resolver, so build uses this FixedSizeResolver instead of the defaults'
     * resolver.
     */
    public final void setFixedSize() {
        this.sizeResolver = new FixedSizeResolver(100);
    }

    public final void setMemoryCacheKey(String str) {
        // A null key clears the memory cache key instead of wrapping null in a CacheKey.
        this.memoryCacheKey = str != null ? new CacheKey(str) : null;
    }

    /**
     * Starts a builder from an existing request, possibly for another context.
     */
    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.memoryCacheKey = request.memoryCacheKey;
        this.diskCacheKey = request.diskCacheKey;
        RequestOptions options = request.options;
        // Per-request settings are read from options, not from the request's resolved values, so
        // defaults filled in by the earlier build stay unset here.
        this.transitionFactory = options.transitionFactory;
        this.interceptors = request.interceptors;
        this.sizeResolver = options.sizeResolver;
        // A new builder seeded with the request's headers; headers added here change that builder,
        // not the earlier request.
        this.headersBuilder = request.headers.newBuilder();
        this.parameters = V_2.k(request.parameters.values);
        this.allowHardware = request.allowHardware;
        this.allowConversion = request.allowConversion;
        this.memoryCachePolicy = options.memoryCachePolicy;
        this.diskCachePolicy = options.diskCachePolicy;
        Extras extras = request.extras;
        this.extras = new MutableExtras(extras);
        this.size = options.size;
        this.scale = options.scale;
        // Reference comparison. The lifecycle and the two fallbacks were derived from the old
        // context, so for any other context they are cleared and build derives them again.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.fallbackScale = request.fallbackScale;
            this.errorScale = request.errorScale;
        } else {
            this.lifecycle = null;
            this.fallbackScale = null;
            this.errorScale = null;
        }
    }
}
