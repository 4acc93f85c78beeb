package app.text

/** String joins, as [app.strings.Strings]. */
typealias Strings = app.strings.Strings
