/*
 * Holds the spinner's on/off flag, integer color and size.
 */
package reloadscreen

import expo.modules.updates.reloadscreen.SpinnerSize

data class SpinnerConfiguration(
  val enabled: Boolean,
  val color: Int,
  val size: SpinnerSize
)
