package g5

/** A response's body (shrunk name) and the load's information [c]. */
class LoadResponse(@JvmField val body: ByteArray) {
    @JvmField
    var c: Any? = null
}
