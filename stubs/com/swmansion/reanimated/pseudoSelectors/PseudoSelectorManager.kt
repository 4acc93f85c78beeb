// Stand-in for Reanimated's pseudo-selector manager (its CSS animations run in its native worklet
// runtime, which doesn't load here): selector changes reach no animation.
package com.swmansion.reanimated.pseudoSelectors

import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback

class PseudoSelectorManager {
    companion object {
        @JvmStatic
        fun f(manager: PseudoSelectorManager, viewTag: Int, selector: Int, callback: PseudoSelectorCallback) {
        }
    }
}
