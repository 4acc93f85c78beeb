package params

/** The lattice scheme's sizes: polynomials per vector and coefficients per polynomial. */
class MatrixParams(@JvmField val count: Int, @JvmField val degree: Int = 256)
