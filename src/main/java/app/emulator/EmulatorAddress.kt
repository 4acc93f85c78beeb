package app.emulator

/** Where a Firestore emulator listens. */
data class EmulatorAddress(@JvmField val host: String, @JvmField val port: Int)
