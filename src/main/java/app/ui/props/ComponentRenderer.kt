/*
 * Holds thirty fixed instances of a (Composer, Int) function, each tagged with a kind from 0 to
 * 29. Their invoke does nothing, so handing any of them to Compose yields an empty block.
 */
package app.ui.props

import androidx.compose.runtime.Composer

/** Merged composable blocks of the shrunk build that ExpoUiComposables wraps; nothing calls those, so each block composes nothing. */
class ComponentRenderer private constructor(@JvmField val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Ignores composer, changed and kind alike, so invoking any instance starts no group, emits no
     * node and reads no state.
     */
    override fun invoke(composer: Composer, changed: Int) {}

    /**
     * Created once at class initialization. The constructor is private, so these are the only
     * instances, and each field returns the same object on every read.
     */
    companion object {
        /**
         * Kinds run from 0 to 29 in declaration order, one per field. Since invoke never reads
         * kind, it only tells instances apart for code that reads the field itself.
         */
        @JvmField val blockNeg1241911290 = ComponentRenderer(0)
        @JvmField val blockNeg1435981972 = ComponentRenderer(1)
        @JvmField val blockNeg1929138130 = ComponentRenderer(2)
        @JvmField val block1490562231 = ComponentRenderer(3)
        @JvmField val blockNeg2017590506 = ComponentRenderer(4)
        @JvmField val blockNeg1170085145 = ComponentRenderer(5)
        @JvmField val blockNeg1995011557 = ComponentRenderer(6)
        @JvmField val blockNeg960147279 = ComponentRenderer(7)
        @JvmField val block1646521412 = ComponentRenderer(8)
        @JvmField val block1095575517 = ComponentRenderer(9)
        @JvmField val blockNeg1534825169 = ComponentRenderer(10)
        @JvmField val blockNeg735183928 = ComponentRenderer(11)
        @JvmField val blockNeg1165179639 = ComponentRenderer(12)
        @JvmField val blockNeg1849409944 = ComponentRenderer(13)
        @JvmField val block1761327047 = ComponentRenderer(14)
        @JvmField val block1077096742 = ComponentRenderer(15)
        @JvmField val blockNeg1804102430 = ComponentRenderer(16)
        @JvmField val block563811920 = ComponentRenderer(17)
        @JvmField val block1904832126 = ComponentRenderer(18)
        @JvmField val block281543974 = ComponentRenderer(19)
        @JvmField val blockNeg942321949 = ComponentRenderer(20)
        @JvmField val blockNeg246732488 = ComponentRenderer(21)
        @JvmField val blockNeg177762593 = ComponentRenderer(22)
        @JvmField val blockNeg842361441 = ComponentRenderer(23)
        @JvmField val block611968097 = ComponentRenderer(24)
        @JvmField val block456477465 = ComponentRenderer(25)
        @JvmField val block1135598819 = ComponentRenderer(26)
        @JvmField val block746128202 = ComponentRenderer(27)
        @JvmField val block1911113438 = ComponentRenderer(28)
        @JvmField val block1078930691 = ComponentRenderer(29)
    }
}
