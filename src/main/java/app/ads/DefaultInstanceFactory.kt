/*
 * Supplies a new DefaultInstance on each call of a function object.
 */
package app.ads

private object DefaultInstanceFactory : () -> Any {
	override fun invoke() = DefaultInstance()
}
