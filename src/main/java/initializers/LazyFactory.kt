package initializers

/** Makes a lazily built value; [kind] picks which. Kind 17 is ModuleRegistryHolder's registry, which nothing reads, so none. */
class LazyFactory(@JvmField val kind: Int) : () -> Any? {
  override fun invoke(): Any? = null
}
