/*
 * Parses a regex match's text as an Int, else null.
 */
package app.ads

import kotlin.text.MatchResult

private object MatchValueToInt : (MatchResult) -> Int? {
	override fun invoke(p1: MatchResult) = p1.value.toIntOrNull()
}
