package app.strings

/** String joins: one object, app.text.StringConcat. */
typealias Strings = app.text.StringConcat
