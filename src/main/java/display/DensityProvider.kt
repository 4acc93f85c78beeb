package display

/** The screen density converter, as [ui.DensityProvider]. */
typealias DensityProvider = ui.DensityProvider
