package ui

/** A bottom sheet's defaults. */
class SheetDefaults {
    companion object {
        @JvmField
        val instance = SheetDefaults()
    }
}
