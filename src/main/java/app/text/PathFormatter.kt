package app.text

import android.net.Uri

/** Builds messages that name a path: the path placed between a prefix and a suffix. */
object PathFormatter {
    /** prefix, the URI's string form ("null" when there is none), then suffix. */
    @JvmStatic
    fun format(uri: Uri?, prefix: String, suffix: String): String = prefix + uri + suffix

    /** Appends a field value, the next label, the next value and the label after it. */
    @JvmStatic
    fun appendFields(builder: StringBuilder, value: Int, label: String, next: Int, nextLabel: String) {
        builder.append(value).append(label).append(next).append(nextLabel)
    }
}
