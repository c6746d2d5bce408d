/*
 * Serializes open and close on the instance: open hands out one shared buffered source until
 * close, after which it throws IllegalStateException.
 */
package app.storage;

import java.io.Closeable;

import app.io.BufferedSource;
import app.io.FileSystem;
import app.io.IoUtils;
import app.io.Path;
import app.io.RealBufferedSource;
import app.metadata.OffsetHelper;
import app.util.Closeables;

// A resource backed by a file; the buffered source is opened on first use and
// closed together with the optional handle.
public final class OpenedResource extends Resource {
    /**
     * Set only by close and never cleared, so a closed resource cannot be reopened.
     */
    public boolean closed;
    public RealBufferedSource source;
    public final Path metadata;
    public final FileSystem file;
    public final String key;
    public final Closeable handle;

    public OpenedResource(Path metadata, FileSystem file, String key, Closeable handle) {
        this.metadata = metadata;
        this.file = file;
        this.key = key;
        this.handle = handle;
    }

    @Override
    public final OffsetHelper getParent() {
        return null;
    }

    @Override
    public final synchronized void close() {
        // Set before any stream is closed; the source field keeps its reference, so open relies on
        // this flag rather than on source being null.
        closed = true;
        RealBufferedSource source = this.source;
        if (source != null) {
            Closeables.closeQuietly(source);
        }
        Closeable handle = this.handle;
        if (handle != null) {
            Closeables.closeQuietly(handle);
        }
    }

    @Override
    public final synchronized BufferedSource open() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        RealBufferedSource source = this.source;
        if (source != null) {
            return source;
        }
        // The first successful call buffers file.source(metadata) and caches it in source for
        // later calls.
        return this.source = IoUtils.buffer(file.source(metadata));
    }
}
