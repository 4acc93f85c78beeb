package app.emulator

/** Where a Firebase emulator listens (Firestore's, and Storage's as emulator.EmulatedHost). */
data class EmulatorAddress(@JvmField val host: String, @JvmField val port: Int)
