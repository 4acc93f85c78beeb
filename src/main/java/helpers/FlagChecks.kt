package helpers

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

object FlagChecks {
    /** Whether [field] is set in [flags] ([message] names the read if it gives nothing). */
    @JvmStatic
    fun isSet(field: Flags.BooleanFlagField, flags: Int, message: String): Boolean = checkNotNull(field.get(flags)) { message }
}
