package cropwork

import android.content.ContentResolver
import kotlinx.coroutines.CoroutineScope
import pickerresults.CropRequest

/**
 * Run once the crop screen answered, before the cropped image is returned. Nothing it is given
 * names the cropped file, so it has no work of its own here.
 */
class CropFinishTask(val request: CropRequest, val contentResolver: ContentResolver, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
