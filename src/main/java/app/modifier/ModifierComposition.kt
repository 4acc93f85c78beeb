/*
 * Lets plain function objects use Compose's composed modifiers. composed casts a three-argument
 * function (modifier, composer, int) to the composable factory lambda, and materialize has the
 * composer expand any composed modifiers in the chain.
 */
package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/** Composed modifiers: [composed] makes one from a factory, [materialize] resolves them. */
object ModifierComposition {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composed(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(factory = factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)

    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
