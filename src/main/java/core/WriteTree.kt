package core

/** The pending writes of a database client. */
class WriteTree(@JvmField var writes: CompoundWrite = CompoundWrite(emptyMap()))

/** Pending writes are the Realtime Database job's writes. */
typealias CompoundWrite = app.media.codec.CompoundWrite

/** Visits the nodes of a sparse tree. */
fun interface NodeVisitor {
    fun visit(node: Any)
}
