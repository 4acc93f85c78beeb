package P6

/** The ad SDK's HTTP client (shrunk name): [get] fetches [url] with [headers], giving an M6.HttpReply. */
interface AdHttpClient {
    fun get(url: String, headers: Map<String, String>): Any
}
