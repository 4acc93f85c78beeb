package poly

/** A vector of lattice polynomials (ads.ValueTriple). */
class PolyVector(@JvmField val polys: Array<*>)
