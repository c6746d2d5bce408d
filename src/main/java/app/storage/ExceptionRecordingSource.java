/*
 * Forwards every read to the wrapped source and records a failed read before rethrowing it. With
 * one argument (mode 0) holder receives the exception; with two (mode 1) holder is a repository
 * whose exception field receives I/O failures.
 */
package app.storage;

import java.io.IOException;

import app.data.AppRepository;
import app.io.Buffer;
import app.io.BufferedSource;
import app.io.ForwardingSource;
import app.io.Source;

public final class ExceptionRecordingSource extends ForwardingSource {
    public final int mode;
    public Object holder;

    public ExceptionRecordingSource(Source delegate) {
        super(delegate);
        this.mode = 0;
    }

    public ExceptionRecordingSource(AppRepository holder, BufferedSource delegate) {
        super(delegate);
        this.mode = 1;
        this.holder = holder;
    }

    // Mode 0 keeps the failure itself; mode 1 hands an I/O failure to the owning repository.
    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            switch (this.mode) {
                case 0:
                    try {
                        return super.read(sink, byteCount);
                    } catch (Exception e) {
                        // Any Exception replaces holder, so it keeps the latest failure; Errors
                        // skip this catch.
                        this.holder = e;
                        throw e;
                    }
                default:
                    // Only IOException is recorded; other throwables leave the repository
                    // untouched and propagate as they are.
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        return super.read(sink, byteCount);
                    } catch (IOException e) {
                        ((AppRepository) this.holder).exception = e;
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the same object unwrapped; the unchecked cast lets checked exceptions leave read
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
