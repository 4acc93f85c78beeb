package Aj

/** Header writing. */
object HeaderWriter {
    /** Writes [headers] for [path] to the sink. */
    @JvmStatic
    fun j(sink: HeaderSink, headers: Any?, path: String) {
        sink.frames.add(headers to path)
    }
}
