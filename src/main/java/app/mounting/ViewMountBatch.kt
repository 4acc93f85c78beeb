package app.mounting

/** The mount items of one batch React Native's Fabric dispatches. */
class ViewMountBatch(@JvmField val items: List<Any?>)
