package data.store

/** A paragraph's font resolver and the typeface results it tracks (DatabaseLambdaAdapter kind 0). */
class ParagraphTypefaces(@JvmField val fontFamilyResolver: Any) {
  @JvmField
  var resolvedTypefaces: Kh.n? = null
}
