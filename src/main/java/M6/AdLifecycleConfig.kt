package M6

/** An ad lifecycle's config (shrunk name): [c], [d], [f] its settings. */
class AdLifecycleConfig(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val f: Any?)
