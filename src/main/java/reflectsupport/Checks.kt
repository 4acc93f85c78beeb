package reflectsupport

import anytypes.ResolvedType
import reflection.TypeConversions
import kotlin.reflect.KType

object Checks {
    /** The converters' type for a Kotlin type made by typeOf. */
    @JvmStatic
    fun typeInfoOf(type: KType): ResolvedType = TypeConversions.toResolvedType(type)

    /** Crash handling blocks its thread on Crashlytics' worker, so it may not run on that worker. */
    @JvmStatic
    fun assertThread() {
        check(!Thread.currentThread().name.startsWith("Crashlytics")) { "Must not be called on a Crashlytics worker thread" }
    }
}
