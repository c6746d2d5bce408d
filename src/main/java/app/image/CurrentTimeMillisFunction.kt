/*
 * Exposes the current wall-clock time in milliseconds as a function value.
 */
package app.image

internal val CurrentTimeMillisFunction = { System.currentTimeMillis() }
