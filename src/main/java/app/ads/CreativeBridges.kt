package app.ads

/** A creative's universal ad id is the [Node2] a [CreativeExtension] carries. */
typealias UniversalAdIdBridge = Node2

/** A creative's extensions are [CreativeExtension]s. */
typealias CreativeExtensionBridge = CreativeExtension
