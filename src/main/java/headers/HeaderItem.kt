package headers

/** An item of a structured header field (RFC 8941). */
sealed interface HeaderItem

/** An item with a bare value [get]. */
sealed interface ValueItem : HeaderItem {
    fun get(): Any
}

class StringItem(private val value: String) : ValueItem {
    override fun get(): Any = value
}

class BooleanItem(private val value: Boolean) : ValueItem {
    override fun get(): Any = value
}

class NumberItem(private val value: Number) : ValueItem {
    override fun get(): Any = value
}

/** A token (an unquoted name). */
class TokenItem(private val value: String) : ValueItem {
    override fun get(): Any = value
}

/** An inner list of items. */
class InnerListItem(@JvmField val items: List<HeaderItem>) : HeaderItem

/** A dictionary: its [members] by key, in order. */
class Dictionary(@JvmField val members: LinkedHashMap<String, HeaderItem>)

class HeaderParseException(message: String) : Exception(message)
