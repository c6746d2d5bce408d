/*
 * Final OffsetHelper subtype that adds no fields or methods.
 */
package app.storage;

import app.metadata.OffsetHelper;

public final class SourceImpl extends OffsetHelper {
}
