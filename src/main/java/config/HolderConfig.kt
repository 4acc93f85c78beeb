package config

/** The options a holder was made with. */
class HolderConfig(@JvmField val options: Map<String, Any?>)
