package wrappers

/** The permissions query's promise: the same thing as adapters.PromiseAdapter under another name. */
typealias PromiseWrapper = adapters.PromiseAdapter
