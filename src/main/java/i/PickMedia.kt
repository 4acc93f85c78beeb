/*
 * Builds the system photo picker's launch intent for choosing several items, turning the filled
 * request builder into androidx's request first.
 */
package i

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia

/** Picks up to [limit] items (PickMultipleVisualMedia). */
class PickMultipleMedia(private val limit: Int) {
    fun d(context: Context, request: h.PickVisualMediaRequestBuilder): Intent = PickMultipleVisualMedia(limit).createIntent(context, request.build())
}
