package r0

import androidx.compose.runtime.Composer

/** Compose's Composer, under the shrunk files' name. */
typealias n = Composer

/** What a composer's rememberedValue gives while nothing is remembered (Composer.Empty). */
object m {
    @JvmField
    val a: Any = Composer.Empty
}

/** Compose runtime statics of the shrunk files: H is updateChangedFlags. */
object h_2 {
    @JvmStatic
    fun H(flags: Int): Int = runtime.ChangedFlags.update(flags)

    /** mutableStateOf. */
    @JvmStatic
    fun <T> v(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
