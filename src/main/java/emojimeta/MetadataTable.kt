package emojimeta

import java.nio.ByteBuffer

/** The emoji metadata table of a font's 'meta' table: a flatbuffer table at [position] in [buffer]. */
class MetadataTable {
    var buffer: ByteBuffer? = null
    var position = 0
    var vtableStart = 0
    var vtableSize = 0
}
