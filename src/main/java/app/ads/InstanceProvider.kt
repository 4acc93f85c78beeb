/*
 * Looks up the session through the service locator's container on every invocation.
 */
package app.ads

object InstanceProvider : () -> Any? {
    override operator fun invoke(): Any? =
        ServiceLocator.instance.container.get().session()
}
