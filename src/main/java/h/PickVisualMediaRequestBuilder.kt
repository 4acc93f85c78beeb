package h

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** The photo picker's request as it is filled (shrunk name): media type, item limit, order, tab. */
class PickVisualMediaRequestBuilder {
    @JvmField var a: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
    @JvmField var b: Int = Int.MAX_VALUE
    @JvmField var c: Boolean = false
    @JvmField var d: PickVisualMedia.DefaultTab = PickVisualMedia.DefaultTab.PhotosTab

    /** As androidx.activity's PickVisualMediaRequest. */
    fun build(): PickVisualMediaRequest =
        PickVisualMediaRequest.Builder().setMediaType(a).setMaxItems(b).setOrderedSelection(c).setDefaultTab(d).build()
}
