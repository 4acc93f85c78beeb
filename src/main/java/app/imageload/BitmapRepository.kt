package app.imageload

/** Decodes bitmaps from bytes or from a Uri read through a data source; [maxDimension] bounds their size. */
class BitmapRepository(@JvmField val sourceFactory: SourceFactory, @JvmField val maxDimension: Int, @JvmField val shareBitmaps: Boolean) {
    fun interface SourceFactory {
        fun createSource(): ByteDataSource
    }
}
