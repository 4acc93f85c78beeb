package app.internal

/** What DeferredState.removeMatching takes: the state a MappingFunction of kind 21 is made from. */
typealias AudioFocusManager = W_2
