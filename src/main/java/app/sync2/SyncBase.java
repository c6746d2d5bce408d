/*
 * Abstract base with no members of its own that marks subclasses as DataRepository
 * implementations.
 */
package app.sync2;

import app.data.DataRepository;

public abstract class SyncBase implements DataRepository {
}
