package header

import app.cache.TypedHolder
import binaryclass.ArrayArgumentVisitor

/** The kind of a class file's Kotlin metadata (the header's "k"). */
enum class HeaderKind(@JvmField val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmField
        val byId: Map<Int, HeaderKind> = entries.associateBy { it.id }
    }
}

/** What is read from a class file's Kotlin metadata annotation. */
class HeaderReader {
    @JvmField
    var headerKind: HeaderKind? = null

    @JvmField
    var metadataVersion: IntArray? = null

    @JvmField
    var extraString: String? = null

    @JvmField
    var extraInt: Int = 0

    /** The "d1" (slot 0) and "d2" (slot 1) string arrays. */
    @JvmField
    val data = arrayOfNulls<Array<String>>(2)
}

/** Collects a string array argument into the reader's [slot]. */
class StringArrayCollector(private val holder: TypedHolder, private val slot: Int) : ArrayArgumentVisitor {
    private val strings = ArrayList<String>()

    override fun visit(value: Any?) {
        if (value is String) strings.add(value)
        (holder.value as HeaderReader).data[slot] = strings.toTypedArray()
    }
}
