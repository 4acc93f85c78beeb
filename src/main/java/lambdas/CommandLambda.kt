/*
 * Applies one caret-moving or deleting key command to an edit session's text and selection. The
 * selection always ends collapsed to a single cursor.
 */
package lambdas

import editor.EditSession
import kotlin.jvm.internal.SharedBoolean
import text.TextRanges
import textinput.KeyHandler

/** Runs a key [command] on an edit session (kind 13); [result] stays true once it ran. */
class CommandLambda(
    @JvmField val command: KeyHandler.KeyCommand,
    @JvmField val handler: KeyHandler,
    @JvmField val result: SharedBoolean,
    @JvmField val kind: Int
) : (EditSession) -> Unit {
    override fun invoke(session: EditSession) {
        // The selection packs two offsets into one Long, one end in the high 32 bits and the other
        // in the low 32. They may come in either order, so min and max are taken.
        val first = (session.selection shr 32).toInt()
        val last = session.selection.toInt()
        val start = minOf(first, last)
        val end = maxOf(first, last)
        val length = session.text.length
        val cursor = when (command) {
            // A collapsed cursor moves one character, clamped to the text. A range collapses to
            // its near edge, so 2..5 gives 2 for left and 5 for right.
            KeyHandler.KeyCommand.LEFT_CHAR -> if (start == end) maxOf(start - 1, 0) else start
            KeyHandler.KeyCommand.RIGHT_CHAR -> if (start == end) minOf(end + 1, length) else end
            KeyHandler.KeyCommand.LINE_START -> 0
            KeyHandler.KeyCommand.LINE_END -> length
            // Removes one character before the cursor, or the whole selected range. The cursor
            // lands where the removed text began.
            KeyHandler.KeyCommand.DELETE_PREV_CHAR -> {
                val from = if (start == end) maxOf(start - 1, 0) else start
                session.text = session.text.removeRange(from, end)
                from
            }
            KeyHandler.KeyCommand.DELETE_NEXT_CHAR -> {
                val to = if (start == end) minOf(end + 1, length) else end
                session.text = session.text.removeRange(start, to)
                start
            }
        }
        session.selection = TextRanges.create(cursor, cursor)
    }
}
