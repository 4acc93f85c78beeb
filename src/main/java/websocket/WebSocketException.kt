package websocket

/** A web socket's failure. */
class WebSocketException(message: String?) : RuntimeException(message)
