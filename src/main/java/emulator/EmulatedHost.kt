package emulator

/** An emulator's host and port. */
class EmulatedHost(@JvmField val host: String, @JvmField val port: Int)
