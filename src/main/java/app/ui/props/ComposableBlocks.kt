package app.ui.props

import androidx.compose.runtime.Composer

/** Merged composable blocks of the shrunk build that BorderComposables, ElevationComposables and PlaceholderComposables wrap; nothing calls those, so each block composes nothing. */
class ComposableBlocks private constructor(@JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}

    companion object {
        @JvmField val blockNeg45248658 = ComposableBlocks(0)
        @JvmField val block1431986096 = ComposableBlocks(1)
        @JvmField val block778385937 = ComposableBlocks(2)
        @JvmField val blockNeg1073824393 = ComposableBlocks(3)
        @JvmField val block289642877 = ComposableBlocks(4)
        @JvmField val block1542534682 = ComposableBlocks(5)
    }
}
