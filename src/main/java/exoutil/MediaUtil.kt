/*
 * Static helpers that hand off to Media3: the file type guessed from a URI, and state checks.
 */
package exoutil

import android.net.Uri
import androidx.media3.common.FileTypes
import androidx.media3.common.util.Assertions

object MediaUtil {
    @JvmStatic
    fun inferFileType(uri: Uri): Int = FileTypes.inferFileTypeFromUri(uri)

    /**
     * Throws IllegalStateException when the expression is false.
     */
    @JvmStatic
    fun checkState(expression: Boolean) = Assertions.checkState(expression)
}
