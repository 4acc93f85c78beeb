package j0

/** The boundaries a selection end snaps to: b a paragraph, c a word. */
enum class SnapBoundary { b, c }
