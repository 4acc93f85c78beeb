package Pl

/** A gate that [e] opens (shrunk name). */
open class h_2 : e_2 {
    @Volatile
    var open = false

    fun e() {
        open = true
    }
}
