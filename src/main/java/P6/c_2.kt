package P6

/** The ad SDK's HTTP client (shrunk name): [get] fetches [url] with [headers], giving an M6.bc_2. */
interface c_2 {
    fun get(url: String, headers: Map<String, String>): Any
}
