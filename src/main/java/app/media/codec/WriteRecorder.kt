package app.media.codec

/** A target of persisted writes: its name and the owner told of each write. */
class WriteTarget(@JvmField val name: String, @JvmField val owner: (String, Map.Entry<String, String>) -> Unit)

/** Keeps a log of the writes it is told of and hands them to their target's owner. */
class WriteRecorder {
    @JvmField
    val entries = ArrayList<String>()

    companion object {
        @JvmStatic
        fun entryOf(key: String, value: String): Map.Entry<String, String> = java.util.AbstractMap.SimpleImmutableEntry(key, value)

        @JvmStatic
        fun log(recorder: WriteRecorder, message: String, name: String, entry: Map.Entry<String, String>) {
            recorder.entries.add("$message [$name] ${entry.key}=${entry.value}")
        }

        @JvmStatic
        fun dispatch(recorder: WriteRecorder, owner: (String, Map.Entry<String, String>) -> Unit, name: String, entry: Map.Entry<String, String>) {
            owner(name, entry)
        }
    }
}
