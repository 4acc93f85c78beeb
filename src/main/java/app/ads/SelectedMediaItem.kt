/*
 * Wraps a chosen media file. Equality and hash depend only on mediaFile, so two items holding
 * equal files compare equal even when they are different objects.
 */
package app.ads

class SelectedMediaItem(val mediaFile: MediaFormat2) : com.facebook.react.uimanager.A_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedMediaItem) return false

        if (mediaFile != other.mediaFile) return false

        return true
    }

    override fun hashCode(): Int {
        return mediaFile.hashCode()
    }

    override fun toString(): String {
        return "Selected(mediaFile=$mediaFile)"
    }
}
