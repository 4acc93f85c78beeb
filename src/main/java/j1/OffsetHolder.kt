package j1

/** An offset holder (shrunk name): [c] takes the collected value. */
class OffsetHolder(@JvmField val c: Offset) {
    class Offset {
        @JvmField var value: Float = 0f

        fun g(newValue: Float) {
            value = newValue
        }
    }
}
