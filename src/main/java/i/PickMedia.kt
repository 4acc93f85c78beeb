package i

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

// The photo picker's contract pieces (shrunk names).
typealias h_2 = PickVisualMedia.VisualMediaType

object e_2 {
    @JvmField val a: h_2 = PickVisualMedia.ImageAndVideo
}

object f_2 {
    @JvmField val a: h_2 = PickVisualMedia.ImageOnly
}

object g_2 {
    @JvmField val a: h_2 = PickVisualMedia.VideoOnly
}

/** The picker's default tab (shrunk name): [c] the photos tab. */
object c_2 {
    @JvmField val c: PickVisualMedia.DefaultTab = PickVisualMedia.DefaultTab.PhotosTab
}

/** Picks up to [limit] items (shrunk name; PickMultipleVisualMedia). */
class b_2(private val limit: Int) {
    fun d(context: Context, request: h.PickVisualMediaRequestBuilder): Intent = PickMultipleVisualMedia(limit).createIntent(context, request.build())
}
