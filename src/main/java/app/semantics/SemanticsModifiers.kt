package app.semantics

import androidx.compose.ui.Modifier

/** Modifier.semantics(properties). */
object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, properties: Function1<Any?, Any?>): Modifier = semantics.SemanticsModifiers.semantics(modifier, false, properties)
}
