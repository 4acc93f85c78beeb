package app.locals

/** Compose's density composition local. */
object DensityLocals {
    @JvmField val localDensity = androidx.compose.ui.platform.LocalDensity
}
