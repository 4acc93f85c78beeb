/*
 * An exception that carries a message and an optional integer error code.
 */
package app.ads

internal abstract class CodedException2(message: String, val errorCode: Int?) : Exception(message)
