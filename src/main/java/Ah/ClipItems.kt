package Ah

import android.content.ClipData

/** The items of a clip (kind 1 iterates ClipData's items in order). */
class ClipItems(private val clip: ClipData, private val kind: Int) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = (0 until clip.itemCount).map { clip.getItemAt(it) }.iterator()
}
