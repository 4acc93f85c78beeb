package Nc

/** The builder of email action settings (shrunk name). */
class ActionCodeSettingsBuilder {
    @JvmField
    var url: String? = null
}

/** Email action settings (shrunk name): [h] the language code. */
class ActionCodeSettings(builder: ActionCodeSettingsBuilder) {
    @JvmField
    val url: String? = builder.url

    @JvmField
    var h: String? = null
}

/** A token result (shrunk name). */
open class GetTokenResult

/** An auth exception (shrunk name) carrying the tenant [b]. */
open class AuthException(message: String?) : Exception(message) {
    @JvmField
    var b: String? = null
}

/** A signed-in user (shrunk name). */
open class AuthUser

/** An id token result (shrunk name): the token [a]. */
class IdTokenResult(@JvmField val a: String?)
