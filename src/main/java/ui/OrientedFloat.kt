package ui

import app.logs.Orientation

/** A float saved with the orientation it belongs to. */
data class OrientedFloat(val orientation: Orientation, val value: Float)
