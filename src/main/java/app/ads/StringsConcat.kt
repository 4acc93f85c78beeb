package app.ads

/** Joins [first] and the text of [second]. */
internal fun app.strings.Strings.concat(first: String, second: CharSequence): String = first + second
