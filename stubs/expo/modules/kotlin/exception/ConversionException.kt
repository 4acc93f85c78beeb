// Stand-in for the errors Expo modules core raises when a JS value can't be converted to the Kotlin
// type a record, view prop or function argument declares (FieldRequiredException, FieldCastException,
// EnumNoSuchValueException …): one coded exception whose code names the failure.
package expo.modules.kotlin.exception

class ConversionException(code: String, message: String, cause: Throwable? = null) :
  CodedException(code, message, cause) {
  companion object {
    /** A value a non-null type needs is missing or null. */
    const val REQUIRED = "ERR_FIELD_REQUIRED"

    /** A value of the wrong JS type. */
    const val CAST = "ERR_FIELD_CAST"

    /** A value that names no constant of an enum. */
    const val ENUM = "ERR_ENUM_NO_SUCH_VALUE"
  }
}
