/*
 * Maps an integer to one of four animation spec parameter classes as a callable, with a shared
 * instance for each index kept in the companion.
 */
package app.ui.bindings

import expo.modules.ui.convertibles.KeyframesSpecParams
import expo.modules.ui.convertibles.SnapSpecParams
import expo.modules.ui.convertibles.SpringSpecParams
import expo.modules.ui.convertibles.TweenSpecParams
import kotlin.reflect.KClass

class SpecClassProvider(val index: Int) : () -> KClass<*> {
    /**
     * Indices 0 to 2 pick spring, tween and snap; every other value, such as 3, 9 or -1, falls to
     * KeyframesSpecParams.
     */
    override fun invoke(): KClass<*> =
        when (index) {
            0 -> SpringSpecParams::class
            1 -> TweenSpecParams::class
            2 -> SnapSpecParams::class
            else -> KeyframesSpecParams::class
        }

    companion object {
        val springSpec = SpecClassProvider(0)
        val tweenSpec = SpecClassProvider(1)
        val snapSpec = SpecClassProvider(2)
        val keyframesSpec = SpecClassProvider(3)
    }
}
