package saver

/** Where a saver checks what it may save: Compose's SaverScope. */
typealias TimelineSink = androidx.compose.runtime.saveable.SaverScope
