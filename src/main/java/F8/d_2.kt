package F8

import java.io.Serializable

class d_2(
    entries: Array<out Enum<*>>,
) : Serializable {

    /**
     * The array's component type is the enum class, which is the only thing stored.
     */
    private val enumClass: Class<*> = entries.javaClass.componentType!!

    // Rebuilds the entries from the enum class's constants
    private fun readResolve(): Any = F3.a_2.J(enumClass.enumConstants as Array<Enum<*>>)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
