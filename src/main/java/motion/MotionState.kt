package motion

/** An animated motion's current offset (a shrunk Compose type). */
class MotionState {
    @Volatile
    var offset = 0f
}
