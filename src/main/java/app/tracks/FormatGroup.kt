package app.tracks

import androidx.media3.common.Format

/** A group of formats of one track, by id. */
class FormatGroup(@JvmField val id: String, @JvmField val formats: Array<Format>) {
    val length: Int
        get() = formats.size
}
