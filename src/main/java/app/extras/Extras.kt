/*
 * Wraps the key-value store inherited from ExtrasBase. The no-argument constructor starts from
 * EmptyExtras, and the other constructor fills the store with another ExtrasBase's entries.
 */
package app.extras

class Extras : ExtrasBase {

    public constructor() : this(initialExtras = EmptyExtras) {

    }

    public fun getExtra(key: AnonymousDataRepository): Any? {
        return extras.get(key = key)
    }

    public fun putExtra(key: AnonymousDataRepository, value: Any?) {
        extras.put(key = key, value = value)
    }

    public constructor(initialExtras: ExtrasBase) : super() {
        extras.putAll(initialExtras.extras)
    }
}
