package app.ads

/** The engine an [ExtensionModel]'s creative is rendered with. */
enum class RenderEngine { UNKNOWN }
