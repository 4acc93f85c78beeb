package ui

import androidx.compose.runtime.Composer

/** A slot with no content of its own. */
class SlotContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
    }

    companion object {
        @JvmField
        val instance = SlotContent()
    }
}
