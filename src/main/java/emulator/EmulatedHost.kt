package emulator

/** An emulator's host and port, as Storage's reference (ObjectHolder kind 10) names it: one type, EmulatorAddress. */
typealias EmulatedHost = app.emulator.EmulatorAddress
