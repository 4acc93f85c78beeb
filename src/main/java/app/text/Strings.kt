package app.text

/** String joins: one object, [StringConcat]. */
typealias Strings = StringConcat
