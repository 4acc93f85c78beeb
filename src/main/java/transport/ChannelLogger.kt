package transport

/** Logs channel events; args fill {0}, {1} in the message. */
interface ChannelLogger {
    fun log(message: String, level: Int, vararg args: Any?)
}
