package app.ui.props

import androidx.compose.runtime.Composer

/** More merged composable blocks that ExpoUiComposables wraps; nothing calls those, so each block composes nothing. */
class ComponentRendererExtras private constructor(@JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}

    companion object {
        @JvmField val block998079677 = ComponentRendererExtras(0)
        @JvmField val block903165218 = ComponentRendererExtras(1)
        @JvmField val block967322728 = ComponentRendererExtras(2)
    }
}
