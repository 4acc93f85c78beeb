/*
 * Computes motion along a quarter ellipse between a start and end point, or along a straight
 * segment when mode is 3 or the points nearly share an axis. The constructor approximates the arc
 * with 90 one-degree chords and builds a table that maps a fraction of distance travelled to a
 * fraction of the quarter turn. setProgress maps a progress value in rangeMin..rangeMax through
 * that table to an angle. The directionX and directionY getters then read the sine and cosine it
 * stored, so setProgress must run before they are read.
 */
package app.media

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import math.FloatHashCombiner

class ArcMotion(mode: Int, val rangeMin: Float, val rangeMax: Float, val startX: Float, val startY: Float, val endX: Float, val endY: Float) {
  val direction: Float
  var sinTheta: Float = 0f
  var cosTheta: Float = 0f
  /**
   * Turns a progress span into a 0..1 fraction; for example, a range of 0..2 gives 0.5.
   */
  val scale: Float = 1f / (rangeMax - rangeMin)
  /**
   * Holds 101 samples, one per percent of arc distance, and each sample is the matching fraction
   * of the quarter turn.
   */
  val lookup: FloatArray = FloatArray(101)
  val isLinear: Boolean
  val arcLength: Float
  val normalizedLength: Float
  val scaledDx: Float
  val scaledDy: Float
  val anchorX: Float
  val anchorY: Float

  init {
    val dx = endX - startX
    val dy = endY - startY
    // Mode 1 always reverses the arc; modes 4 and 5 reverse it depending on the vertical direction
    val modeMask = mode == 1 || (if (mode == 4) dy > 0.0f else mode == 5 && dy < 0.0f)
    direction = if (modeMask) -1.0f else 1.0f

    val isInvalidDirection = mode == 3

    // In the straight case, lookup is never filled and stays all zeros, and both scaled deltas are
    // NaN.
    if (isInvalidDirection || abs(dx) < 0.001f || abs(dy) < 0.001f) {
      isLinear = true
      scaledDx = Float.NaN
      scaledDy = Float.NaN
      val hyp = hypot(dy.toDouble(), dx.toDouble()).toFloat()
      arcLength = hyp
      normalizedLength = hyp * scale
      anchorX = dx * scale
      anchorY = dy * scale
    } else {
      isLinear = false
      val scaledDx = dx * direction
      this.scaledDx = scaledDx
      val scaledDy = (-direction) * dy
      this.scaledDy = scaledDy
      anchorX = if (modeMask) endX else startX
      anchorY = if (modeMask) startY else endY

      val dx_arc = endX - startX
      val dy_arc = startY - endY
      val points = 90
      val result = AnimationUtils.arcTable
      var computedLength = 0.0f
      var lastX = 0.0f
      var lastY = dy_arc
      // Sums the chord lengths between ellipse points at each whole degree, starting from (0,
      // dy_arc), so result[i] holds the length covered up to i degrees.
      for (i in 1..90) {
        val angle = (i.toDouble() * 90 / 90 * 0.017453292519943295).toFloat()
        val sinValue = sin(angle.toDouble()).toFloat()
        val cosValue = cos(angle.toDouble()).toFloat()
        val x = sinValue * dx_arc
        val y = cosValue * dy_arc
        computedLength += hypot((x - lastX).toDouble(), (y - lastY).toDouble()).toFloat()
        result[i] = computedLength
        lastX = x
        lastY = y
      }
      arcLength = computedLength
      // Dividing by the total turns the cumulative lengths into fractions, so they can be searched
      // by a fraction of distance.
      for (i in 1..90) {
        result[i] /= computedLength
      }
      val length = lookup.size
      for (i in 0 until length) {
        val index = i.toFloat() / (length - 1).toFloat()
        // A miss returns -(insertion)-1, so insertionPoint-2 is the entry below the key and
        // insertionPoint-1 the entry above it. For example, a key of 0.5 lying 40% of the way
        // between entries 44 and 45 gives 44.4/90.
        val position = Arrays.binarySearch(result, 0, 91, index)
        val r = if (position >= 0) {
          position.toFloat() / points
        } else if (position != -1) {
          val insertionPoint = -position
          val lessIndex = insertionPoint - 2
          val less = result[lessIndex]
          (lessIndex + (index - less) / (result[insertionPoint - 1] - less)) / points
        } else {
          0.0f
        }
        lookup[i] = r
      }
      normalizedLength = arcLength * scale
    }
  }

  fun setProgress(progress: Float) {
    // Reversed arcs are measured back from rangeMax. With a range of 0..2 and progress 1.5, this
    // gives 0.75 going forward or 0.25 reversed. Clamping keeps index+1 at 100 or below.
    val dist = (if (direction == -1.0f) rangeMax - progress else progress - rangeMin) * scale
    val percentage = if (dist <= 0.0f) 0.0f else if (dist >= 1.0f) 1.0f else {
      val scaledPercent = dist * 100
      val index = scaledPercent.toInt()
      val diff = scaledPercent - index
      val base = lookup[index]
      val next = lookup[index + 1]
      FloatHashCombiner.interpolate(next, base, diff, base)
    }
    // Scales the angle fraction over a quarter turn in radians.
    val angle = (percentage * 1.5707964f).toDouble()
    sinTheta = sin(angle).toFloat()
    cosTheta = cos(angle).toFloat()
  }

  /**
   * (scaledDx·cosθ, −scaledDy·sinθ) is the derivative of (scaledDx·sinθ, scaledDy·cosθ). It is
   * rescaled to length normalizedLength and then flipped by direction.
   */
  val directionX: Float
    get() {
      val x = scaledDx * cosTheta
      val ratio = normalizedLength / hypot(x.toDouble(), ((-scaledDy) * sinTheta).toDouble()).toFloat()
      return x * direction * ratio
    }

  val directionY: Float
    get() {
      val x = scaledDx * cosTheta
      val y = (-scaledDy) * sinTheta
      val ratio = normalizedLength / hypot(x.toDouble(), y.toDouble()).toFloat()
      return y * direction * ratio
    }
}
