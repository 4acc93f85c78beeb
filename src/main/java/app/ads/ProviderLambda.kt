/*
 * Each call to invoke builds a new object: kind 0 yields an OmidManager, every other kind an
 * OmidJsLoader, both from the owner's context, the omidJsStore and resourceLoader values cast to
 * their types, and whatever provider.get() returns.
 */
package app.ads

// Builds the component selected by [kind] from the owner's dependencies.
class ProviderLambda(
    val `owner`: AppDependencies,
    val `provider`: ProviderSource,
    val `kind`: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (`kind`) {
            0 -> OmidManager(
                `owner`.context,
                `owner`.omidJsStore.value as OmidJsStore,
                `owner`.resourceLoader.value as ResourceLoader,
                `provider`.get()
            )
            else -> OmidJsLoader(
                `owner`.context,
                `owner`.omidJsStore.value as OmidJsStore,
                `owner`.resourceLoader.value as ResourceLoader,
                `provider`.get()
            )
        }
    }
}
