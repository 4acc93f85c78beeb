package app.internal

/** What a [app.ui.support.MappingFunction] of kind 21 is made from (shrunk name); it keeps nothing. */
@Suppress("ClassName")
class W_2
