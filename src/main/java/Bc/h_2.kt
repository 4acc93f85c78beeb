package Bc

/** Makes a crypto engine from a provider (shrunk name). */
typealias h_2 = crypto.EngineFactory
