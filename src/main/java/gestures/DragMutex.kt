package gestures

/** Compose foundation's mutator mutex. */
typealias DragMutex = androidx.compose.foundation.MutatorMutex

typealias MutatePriority = androidx.compose.foundation.MutatePriority
