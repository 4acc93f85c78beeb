package app.ui.props

import androidx.compose.runtime.Composable

/** Composable blocks of the shrunk build that ButtonComposables wraps; each composes nothing. */
object Listenable {
    @JvmField
    val block304213221: @Composable () -> Unit = {}
}
