package jsonnaming

import descriptors.Descriptor
import json.JsonCodec

object NamingChecks {
    /** Checks that [json] can name [descriptor]'s elements: every element has a name. */
    @JvmStatic
    fun validate(descriptor: Descriptor, json: JsonCodec) {
        for (i in 0 until descriptor.elementCount()) {
            require(descriptor.elementName(i).isNotEmpty()) { "Element $i of $descriptor has no name" }
        }
    }
}
