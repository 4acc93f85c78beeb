package t1

import androidx.compose.ui.text.AnnotatedString

/** Compose's AnnotatedString under the shrunk files' name; [b] is its text. */
typealias f_2 = AnnotatedString

val AnnotatedString.b: String get() = text

/** A text range packed in a Long (start in the high 32 bits, end in the low 32), as TextRange keeps it. */
object PackedTextRange {
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** Packed text ranges compared. */
object M_2 {
    @JvmStatic
    fun c(a: Long, b: Long): Boolean = a == b
}
