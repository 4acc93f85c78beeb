package converters.shared

import bridge.modules.RuntimeHolder
import com.facebook.react.bridge.Dynamic
import conversion.ConverterException
import expo.modules.kotlin.jni.ExpectedType
import expo.modules.kotlin.jni.worklets.Serializable
import expo.modules.kotlin.sharedobjects.SharedObject
import jni.JniType
import sharedstate.SharedObjectException
import types.ChipBorderSpec

/**
 * Converter whose behaviour is selected by [kind]: 0 resolves a shared object from its id,
 * 1 passes a byte array through, 2 yields [Unit], any other kind passes a [Serializable] through.
 */
public class SharedObjectValueConverter(@JvmField public final val kind: Int) : ChipBorderSpec() {
    /**
     * Kinds 0 and 1 are never optional and kind 3 always is. Every other kind defers to the
     * parent.
     */
    public override val isOptional: Boolean
        get() {
            return when (kind) {
                0 -> false
                1 -> false
                3 -> true
                else -> super.isOptional
            }
        }

    public override val expectedType: ExpectedType
        get() {
            return when (kind) {
                0 -> ExpectedType(JniType.SHARED_OBJECT_ID, JniType.INT)
                1 -> ExpectedType(JniType.UINT8_TYPED_ARRAY)
                2 -> ExpectedType(JniType.ANY)
                else -> ExpectedType(JniType.SERIALIZABLE)
            }
        }

    @Throws(ConverterException::class, SharedObjectException::class)
    public override fun convert(value: Any, runtimeHolder: RuntimeHolder?, optional: Boolean): Any {
        return when (kind) {
            0 -> {
                // The id may arrive as a Dynamic or a plain Int. Any other value fails the cast.
                val token = if (value is Dynamic) value.asInt() else value as Int
                if (runtimeHolder == null) {
                    // Resolving an id needs the runtime's registry, so a missing holder is a
                    // conversion error.
                    throw ConverterException(29)
                }
                val registry = runtimeHolder.runtime.dataHolder
                val pairs = registry.pairs
                // An id that was already handed out but is no longer registered belongs to a released object.
                if (!pairs.containsKey(SharedObjectId(token)) && token != 0 && token < registry.currentId) {
                    throw SharedObjectException(14)
                }
                val pair = pairs[SharedObjectId(token)]
                val first: SharedObject? = pair?.first
                // Example with currentId 5: a missing token 3 throws code 14 above. A missing
                // token 7, or token 0, reaches this line and throws code 10.
                first ?: throw SharedObjectException(10)
            }
            1 -> {
                value as ByteArray
            }
            // The incoming value is ignored.
            2 -> Unit
            else -> value as Serializable
        }
    }

}
