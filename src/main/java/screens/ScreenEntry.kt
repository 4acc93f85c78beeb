package screens

/** An entry of a screen stack. */
interface ScreenEntry
