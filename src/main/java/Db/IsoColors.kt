package Db

import androidx.media3.common.ColorInfo

/** ISO color codes as Media3's constants: [a] primaries to color space, [b] transfer characteristics to transfer; -1 when unknown. */
object IsoColors {
    @JvmStatic
    fun a(isoColorPrimaries: Int): Int = ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries)

    @JvmStatic
    fun b(isoTransferCharacteristics: Int): Int = ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics)
}
