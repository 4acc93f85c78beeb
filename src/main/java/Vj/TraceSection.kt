package Vj

import java.io.Closeable

/** A traced section's markers (shrunk name): [c] opens it, [a] is the closing marker. */
object TraceSection {
    @JvmField
    val a: Closeable = Closeable { android.os.Trace.endSection() }

    @JvmStatic
    fun c() {
        android.os.Trace.beginSection("writeHeaders")
    }
}
