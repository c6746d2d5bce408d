/*
 * Holds a named Boolean flag, with data-class equality, hashing and copy.
 */
package app.cache2

public data class GateKeeper(val name: String, val value: Boolean)
