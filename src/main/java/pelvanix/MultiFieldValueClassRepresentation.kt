/*
 * Keeps the ordered list of underlying property names with their types, plus a map built from it
 * once for name lookup in containsName. If a name appears twice, toMap keeps the type from the
 * later pair.
 */
package pelvanix

import names.SimpleName

class MultiFieldValueClassRepresentation(
    val underlyingPropertyNamesToTypes: List<Pair<SimpleName, Any?>>
) : AudioFocusManager() {
    val nameToTypeMap = underlyingPropertyNamesToTypes.toMap()

    override fun containsName(name: SimpleName): Boolean {
        return name in nameToTypeMap
    }

    override fun toString(): String {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingPropertyNamesToTypes)"
    }
}
