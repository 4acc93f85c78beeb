// Stand-in for Expo modules core's expo.modules.kotlin.exception.CodedException (not on Maven): an
// exception with a code that JS receives along with the message.
package expo.modules.kotlin.exception

open class CodedException(code: String?, message: String?, cause: Throwable?) : Exception(message, cause) {
  constructor(message: String?, cause: Throwable? = null) : this(null, message, cause)

  constructor(cause: Throwable) : this(null, cause.message, cause)

  /** The given code, else one made from the class name: FileSystemException gives ERR_FILE_SYSTEM. */
  val code: String = code ?: codeOf(javaClass)

  companion object {
    private fun codeOf(clazz: Class<*>): String {
      val name = clazz.simpleName.removeSuffix("Exception").ifEmpty { "Unknown" }
      return "ERR_" + name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").uppercase()
    }
  }
}
