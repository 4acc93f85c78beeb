package pointer

/** The passes a pointer event goes through the tree in. */
enum class PointerPass { Initial, Main, Final }
