package Vj

/** A traced section's markers (shrunk name): [c] opens it, [a] is the closing marker. */
object b_2 {
    @JvmField
    val a: Any = Any()

    @JvmStatic
    fun c() {
        android.os.Trace.beginSection("writeHeaders")
        android.os.Trace.endSection()
    }
}
