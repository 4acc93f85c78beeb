package dialogs

/** A dialog whose views are looked up by id. */
typealias DialogView = android.app.Dialog
