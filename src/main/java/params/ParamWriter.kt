package params

/** Writes parameters as "name=value, …". [get] is its own value. */
interface ParamWriter {
    fun get(): Any?

    fun appendParams(sb: StringBuilder): StringBuilder
}

/** Nested parameters. */
class NestedParams(@JvmField val writer: ParamWriter) {
    fun appendTo(sb: StringBuilder): StringBuilder = writer.appendParams(sb)
}

/** One parameter: a plain value, or (when [get] is true) nested parameters. */
class ParamValue(@JvmField val value: Any?, @JvmField val nested: ParamWriter?) {
    fun get(): Any? = nested != null

    fun getParams(): NestedParams = NestedParams(nested!!)

    fun appendValue(sb: StringBuilder): StringBuilder = sb.append(value)
}
