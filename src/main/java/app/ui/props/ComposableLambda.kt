package app.ui.props

import expo.modules.ui.RNHostView

// Several two-argument lambdas sharing one class; `slot` selects which body runs.
// Slots 0-5 are composable bodies taking (composer, changed); any other slot sets
// the layout-root flag on an RNHostView.
class ComposableLambda(
    private val slot: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The meaning of p1 and p2 depends on slot. For slots 0-5, p2 must be a Number; otherwise both
     * casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (slot) {
            0 -> {
                // Only the low two bits of changed are tested. For example, 6 (binary 110) gives 2
                // and reaches the skip check, while 1 gives 1 and falls through.
                val composer = p1 as r0.n
                // Skip the group when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as app.internal.J_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                    }
                }
            }
            // Slots 1, 2, 3 and 5 repeat slot 0 exactly: past the skip check they emit nothing.
            1 -> {
                val composer = p1 as r0.n
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as app.internal.J_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                    }
                }
            }
            2 -> {
                val composer = p1 as r0.n
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as app.internal.J_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                    }
                }
            }
            3 -> {
                val composer = p1 as r0.n
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as app.internal.J_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                    }
                }
            }
            4 -> {
                val composer = p1 as r0.n
                // The cast to J_2 runs only when the low bits equal 2. The && smart cast lets
                // composer.R() compile, and the else path passes composer uncast.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as app.internal.J_2).A()) {
                    composer.R()
                } else {
                    // Emits the composable content with default arguments.
                    l0.y_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608)
                }
            }
            5 -> {
                val composer = p1 as r0.n
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as app.internal.J_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                    }
                }
            }
            else -> {
                // Slot 6 and any slot above 5 expect an RNHostView and a Boolean, not composer
                // arguments.
                val view = p1 as RNHostView
                view.setLayoutRoot(p2 as Boolean)
            }
        }
    }

    companion object {
        /**
         * Instances carry no state beyond slot, so one shared instance per slot is enough.
         */
        @JvmField
        val slot0 = ComposableLambda(0)
        @JvmField
        val slot1 = ComposableLambda(1)
        @JvmField
        val slot2 = ComposableLambda(2)
        @JvmField
        val slot3 = ComposableLambda(3)
        @JvmField
        val slot4 = ComposableLambda(4)
        @JvmField
        val slot5 = ComposableLambda(5)
        @JvmField
        val slot6 = ComposableLambda(6)
    }
}
