package x1

// Shrunk Compose text font types as DatabaseLambdaAdapter kind 0 (a paragraph's typeface lookup) uses
// them: family, weight, style and synthesis, the family resolver and its immutable result.

/** A font family. */
open class FontFamily

/** A font weight. */
class FontWeight(@JvmField val weight: Int)

/** A font style ([a]: normal 0, italic 1). */
class FontStyle(@JvmField val a: Int)

/** A font synthesis setting ([a]: which styles may be synthesized). */
class FontSynthesis(@JvmField val a: Int)

/** Resolves a family, weight, style and synthesis to a typeface result. */
fun interface FontFamilyResolver {
  fun b(family: FontFamily, weight: FontWeight, style: Int, synthesis: Int): Any
}

/** A result that won't change: the typeface [a]. */
class ImmutableTypefaceResult(@JvmField val a: Any)
