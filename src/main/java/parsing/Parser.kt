package parsing

import org.json.JSONTokener

/** Reads a JSON value from text. */
object Parser {
    @JvmStatic
    fun parse(text: String): Any? = JSONTokener(text).nextValue()
}
