package actions

/** Closes a text context menu. */
typealias CloseMenuAction = () -> Unit
