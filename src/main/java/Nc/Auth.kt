package Nc

/** The builder of email action settings (shrunk name). */
class a_2 {
    @JvmField
    var url: String? = null
}

/** Email action settings (shrunk name): [h] the language code. */
class b_2(builder: a_2) {
    @JvmField
    val url: String? = builder.url

    @JvmField
    var h: String? = null
}

/** A token result (shrunk name). */
open class e_2

/** An auth exception (shrunk name) carrying the tenant [b]. */
open class o_2(message: String?) : Exception(message) {
    @JvmField
    var b: String? = null
}

/** A signed-in user (shrunk name). */
open class q_2

/** An id token result (shrunk name): the token [a]. */
class r_2(@JvmField val a: String?)
