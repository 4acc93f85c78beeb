package Ah

import kotlin.coroutines.Continuation

/**
 * A coroutine body of the picker and cropper ([kind] picks it). Kind 3 hands a finished crop,
 * the scaled bitmap [b] of the crop job [a] with its sample size from [c], to the job; others do nothing.
 */
class PickerCoroutineBody(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, continuation: Continuation<*>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind == 3) {
            val sampled = c as E6.CropBitmapUtils.Sampled
            return E6.BitmapCroppingJob.a(a as E6.BitmapCroppingJob, E6.BitmapCroppingResult(b as android.graphics.Bitmap?, null, null, sampled.b), continuation as Continuation<Any?>)
        }
        return Unit
    }
}
