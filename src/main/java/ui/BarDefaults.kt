package ui

/** A top app bar's defaults. */
class BarDefaults {
    companion object {
        @JvmField
        val instance = BarDefaults()
    }
}
