package app.ui.focus

/** A focus event handed down a node tree. */
class FocusSignal(@JvmField val focused: Boolean)
