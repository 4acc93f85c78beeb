/*
 * Exposes an AdContext's details through a function object.
 */
package app.ads

private object ContextFieldExtractor : (AdContext) -> Any? {
	override fun invoke(p1: AdContext) = p1.details
}
