/*
 * Serializer for LoaderRoute, which carries one Long named result. The descriptor declares that
 * single required element at index 0, and childSerializers maps it to LongSerializer. deserialize
 * and serialize read and write only that element, between beginStructure and endStructure.
 */
package adhd.screens

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LoaderSerializer : GeneratedSerializer<LoaderRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.norririx.selbevex.adhd.navigation.Loader", this, 1).apply {
            addElement("result", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): LoaderRoute {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // These are the defaults when the input has no result element: the value stays 0, the seen
        // mask stays 0, and both go to the LoaderRoute constructor.
        var result = 0L
        var keepGoing = true
        var bits = 0
        while (keepGoing) {
            val index = input.decodeElementIndex(desc)
            // An index of -1 ends the structure. Index 0 is result, and any other index throws
            // UnknownFieldException. If result appears twice, the last value is kept.
            if (index != -1) {
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                result = input.decodeLongElement(desc, 0)
                bits = 1
            } else {
                keepGoing = false
            }
        }
        input.endStructure(desc)
        return LoaderRoute(bits, result)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: LoaderRoute) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val result = value.result
        output.encodeLongElement(desc, 0, result)
        output.endStructure(desc)
    }
}
