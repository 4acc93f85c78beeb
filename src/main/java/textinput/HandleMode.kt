package textinput

/** Which handles a text field shows. */
enum class HandleMode {
    None,
    Selection,
    Cursor,
}
