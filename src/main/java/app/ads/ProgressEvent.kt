/*
 * Pairs a progress target with a no-argument callback for when it is reached.
 */
package app.ads

import app.progress.ProgressTarget

data class ProgressEvent(
    val target: ProgressTarget,
    val onReached: () -> Unit
)
