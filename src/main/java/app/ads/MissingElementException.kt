/*
 * Coded exception for absent required elements; the name-only form uses code 101, and the nullable
 * form substitutes empty text.
 */
package app.ads

internal class MissingElementException : CodedException2 {
    constructor(message: String, errorCode: Int) : super(message, errorCode)

    constructor(elementName: String) : super("Missing required element: ${elementName}.", 101)

    constructor(message: String?, errorCode: Int?) : super(message.orEmpty(), errorCode)
}
