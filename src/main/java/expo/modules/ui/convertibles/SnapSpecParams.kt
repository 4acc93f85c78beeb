package expo.modules.ui.convertibles

/** Record of a snap animation spec (SpecClassProvider index 2). */
data class SnapSpecParams(
    var delayMillis: Int = 0,
)
