package promises

/** A module function's promise to JS. */
typealias ModulePromise = com.facebook.react.bridge.Promise
