package sk

import kotlin.reflect.KType

/** Type helpers (shrunk name): [M0] describes a Kotlin type. */
object J_2 {
    @JvmStatic
    fun M0(type: KType): hi.f_2 = hi.f_2(type, null)
}
