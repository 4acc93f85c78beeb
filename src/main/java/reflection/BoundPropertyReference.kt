package reflection

import kotlin.jvm.internal.PropertyReference0Impl

/** A bound property reference (`receiver::name`); kind 0 reads the value of a Compose State. */
class BoundPropertyReference(
    private val kind: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as androidx.compose.runtime.State<*>).value
}
