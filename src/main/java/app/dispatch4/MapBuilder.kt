package app.dispatch4

/** A builder over a persistent composition-local map; [map] is the map it started from. */
class MapBuilder(@JvmField var map: PersistentCompositionLocalMap)
