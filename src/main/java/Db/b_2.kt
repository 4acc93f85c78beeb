package Db

import androidx.media3.common.ColorInfo

/** ISO color codes as Media3's constants (shrunk name): [a] primaries to color space, [b] transfer characteristics to transfer; -1 when unknown. */
object b_2 {
    @JvmStatic
    fun a(isoColorPrimaries: Int): Int = ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries)

    @JvmStatic
    fun b(isoTransferCharacteristics: Int): Int = ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics)
}
