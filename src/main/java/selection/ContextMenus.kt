package selection

import android.content.Context
import menu.MenuBuilder
import screens.MenuItemAction
import text.OffsetMapping
import text.SelectionRange

/** The selected text of a text view. */
class SelectedText(val text: CharSequence)

/** A text view's selection, as its context menu reads it. */
class TextSelectionManager(private val editable: Boolean, private val selected: SelectedText?) {
    var selectionRange: SelectionRange? = null
    val offsetMapping = OffsetMapping()
    var menuState: Any? = null

    fun isEditable(): Boolean = editable

    fun selectedText(): SelectedText? = selected
}

object ContextMenus {
    /** A text context menu's items: cut and paste while editable, copy and select all with text. */
    fun addItems(
        builder: MenuBuilder,
        context: Context,
        editable: Boolean,
        text: CharSequence?,
        range: SelectionRange?,
        menuState: Any?,
        action: MenuItemAction,
    ) {
        val hasSelection = range != null && (range.packedValue shr 32).toInt() != range.packedValue.toInt()
        if (editable && hasSelection) builder.labels += context.getString(android.R.string.cut)
        if (hasSelection) builder.labels += context.getString(android.R.string.copy)
        if (editable) builder.labels += context.getString(android.R.string.paste)
        if (!text.isNullOrEmpty()) builder.labels += context.getString(android.R.string.selectAll)
    }
}
