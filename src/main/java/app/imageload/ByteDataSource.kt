package app.imageload

/** A source of bytes opened at a DataSpec and read until -1. */
interface ByteDataSource {
    fun open(dataSpec: DataSpec): Long

    fun read(buffer: ByteArray, offset: Int, length: Int): Int

    fun close()
}
