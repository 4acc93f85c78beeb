/*
 * Parses one header value with a single cursor that every method advances. parseDictionary reads
 * each key, then either an inner list or a bare item after '=', skips that member's parameters and
 * expects a comma before the next member. parseBareItem chooses the string, boolean, number or
 * token reader by the item's first character. Malformed input throws HeaderParseException, many
 * messages carrying the cursor position.
 */
package headerparser

import headers.BooleanItem
import headers.Dictionary
import headers.HeaderItem
import headers.HeaderParseException
import headers.InnerListItem
import headers.NumberItem
import headers.StringItem
import headers.TokenItem

/** Parses a structured header field (RFC 8941): dictionaries of strings, tokens, numbers, booleans and inner lists; parameters are skipped. */
class HeaderParser(private val input: String) {
    /**
     * Never reset, so an instance parses its input once: calling parseDictionary again starts at
     * the end and returns an empty dictionary.
     */
    private var pos = 0

    fun parseDictionary(): Dictionary {
        val members = LinkedHashMap<String, HeaderItem>()
        skipSpaces()
        while (pos < input.length) {
            val key = parseKey()
            val item = if (peek() == '=') {
                pos++
                if (peek() == '(') parseInnerList() else parseBareItem()
            } else {
                // A key without '=' stands for true, so "a, b=2" gives a true and b 2.
                BooleanItem(true)
            }
            skipParameters()
            // A repeated key replaces the earlier value but keeps its first position, so "a=1, b,
            // a=2" gives a 2 then b true.
            members[key] = item
            skipSpaces()
            if (pos >= input.length) break
            // Only spaces were skipped after the member, so "a=1 b" fails here at the 'b'.
            if (input[pos] != ',') throw HeaderParseException("Expected ',' at $pos")
            pos++
            skipSpaces()
            if (pos >= input.length) throw HeaderParseException("Trailing ',' in dictionary")
        }
        return Dictionary(members)
    }

    /**
     * Null at the end lets callers test the next character without a bounds check.
     */
    private fun peek(): Char? = input.getOrNull(pos)

    private fun skipSpaces() {
        while (pos < input.length && (input[pos] == ' ' || input[pos] == '\t')) pos++
    }

    private fun parseKey(): String {
        val start = pos
        val first = peek() ?: throw HeaderParseException("Expected a key at $pos")
        // Keys must begin with a lowercase letter or '*', so "A=1" fails here.
        if (!(first in 'a'..'z' || first == '*')) throw HeaderParseException("Invalid key start '$first' at $pos")
        while (pos < input.length && (input[pos] in 'a'..'z' || input[pos] in '0'..'9' || input[pos] in "_-.*")) pos++
        return input.substring(start, pos)
    }

    private fun skipParameters() {
        while (peek() == ';') {
            pos++
            skipSpaces()
            // Parameter names and values are read only to move the cursor, then discarded.
            parseKey()
            if (peek() == '=') {
                pos++
                parseBareItem()
            }
        }
    }

    private fun parseInnerList(): HeaderItem {
        pos++
        val items = ArrayList<HeaderItem>()
        while (true) {
            skipSpaces()
            when (peek()) {
                null -> throw HeaderParseException("Unterminated inner list")
                ')' -> {
                    pos++
                    return InnerListItem(items)
                }
                else -> {
                    items.add(parseBareItem())
                    skipParameters()
                }
            }
        }
    }

    private fun parseBareItem(): HeaderItem {
        val c = peek() ?: throw HeaderParseException("Expected an item at $pos")
        return when {
            c == '"' -> parseString()
            c == '?' -> {
                pos++
                when (peek()) {
                    '1' -> BooleanItem(true).also { pos++ }
                    '0' -> BooleanItem(false).also { pos++ }
                    else -> throw HeaderParseException("Invalid boolean at $pos")
                }
            }
            // A lone "-" reaches parseNumber, where the text "-" then fails as an invalid integer.
            c == '-' || c in '0'..'9' -> parseNumber()
            c in 'A'..'Z' || c in 'a'..'z' || c == '*' -> parseToken()
            else -> throw HeaderParseException("Unexpected '$c' at $pos")
        }
    }

    private fun parseString(): HeaderItem {
        pos++
        val out = StringBuilder()
        while (true) {
            val c = peek() ?: throw HeaderParseException("Unterminated string")
            pos++
            when (c) {
                '"' -> return StringItem(out.toString())
                '\\' -> {
                    val next = peek()
                    // Only \" and \\ escapes are allowed; a backslash at the end of input also
                    // fails here, since next is null.
                    if (next != '"' && next != '\\') throw HeaderParseException("Invalid escape at $pos")
                    out.append(next)
                    pos++
                }
                else -> out.append(c)
            }
        }
    }

    private fun parseNumber(): HeaderItem {
        val start = pos
        if (peek() == '-') pos++
        while (pos < input.length && (input[pos] in '0'..'9' || input[pos] == '.')) pos++
        val text = input.substring(start, pos)
        // Any '.' makes it a Double: "1.5" gives 1.5, "42" gives Long 42, and "1.2.3" or an
        // integer beyond Long's range throws.
        val value: Number = if ('.' in text) text.toDoubleOrNull() ?: throw HeaderParseException("Invalid decimal '$text'")
        else text.toLongOrNull() ?: throw HeaderParseException("Invalid integer '$text'")
        return NumberItem(value)
    }

    private fun parseToken(): HeaderItem {
        val start = pos
        // isLetterOrDigit accepts Unicode letters and digits, so non-ASCII letters also continue a
        // token.
        while (pos < input.length && (input[pos].isLetterOrDigit() || input[pos] in "!#$%&'*+-.^_`|~:/")) pos++
        return TokenItem(input.substring(start, pos))
    }
}
