package H

/** Decodes the image cached at [key]; null when it can't be read. */
class CachedImageDecode(private val loader: Any?, private val key: String, continuation: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = android.graphics.BitmapFactory.decodeFile(key)
}
