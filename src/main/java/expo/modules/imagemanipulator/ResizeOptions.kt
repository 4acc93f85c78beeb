package expo.modules.imagemanipulator

/** A resize: the width and/or height wanted; a missing one keeps the aspect ratio. */
class ResizeOptions(var width: Int? = null, var height: Int? = null)
