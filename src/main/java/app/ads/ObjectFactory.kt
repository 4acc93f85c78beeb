/*
 * Creates a new default AcrConfig on every invocation.
 */
package app.ads

object DeferredTaskInitializer : () -> AcrConfig {
    override fun invoke(): AcrConfig = AcrConfig()
}
