package V7

import c8.EncodedImage

/** Fresco's buffered disk cache (shrunk name): the staging area g, its stats f, and c reads the pooled bytes. */
class b_2(@JvmField val g: Staging, @JvmField val f: Any) {
    /** Images being written, by request key. */
    class Staging {
        @JvmField
        val images = HashMap<Any?, EncodedImage>()

        fun b(request: X6.ImageRequest): EncodedImage? = synchronized(images) { images[request.a] }
    }

    /** The pooled bytes of [request] on disk; none are kept here. */
    fun c(request: X6.ImageRequest): Any? = null
}
