package D3

/** What a toolbar tells when it closes (shrunk name). */
fun interface a_2 {
    fun d()
}
