/*
 * Video event that carries a PlaybackException. Equality and hashCode depend only on that error,
 * so two events that wrap equal errors count as the same event.
 */
package app.ads

import androidx.media3.common.PlaybackException
import playback.VideoEvent

public data class PlayerErrorEvent(public val error: PlaybackException) : VideoEvent() {
  override fun equals(other: Any?): Boolean {
    val isSame = this === other
    return if (isSame) {
      true
    } else when {
      other !is PlayerErrorEvent -> false
      this.error == other.error -> true
      else -> false
    }
  }

  override fun hashCode(): Int {
    return this.error.hashCode()
  }

  override fun toString(): String {
    return "OnPlayerError(error=" + this.error + ")"
  }
}
