/*
 * Re-exports kotlinx.serialization's JsonElement and defines BuilderAction. BuilderAction is a
 * SerialDescriptor that builds its real descriptor only when a member is first read, then forwards
 * each property and element lookup to it.
 */
package json

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's JSON element. */
typealias JsonElement = kotlinx.serialization.json.JsonElement

/** A descriptor made on first use by [deferred], as kotlinx.serialization's defer does for recursive descriptors. */
@OptIn(SealedSerializationApi::class)
class BuilderAction(deferred: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * Default lazy runs deferred once under synchronisation and caches the result; if deferred
     * throws, the next access tries again.
     */
    private val original by lazy(deferred)
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
