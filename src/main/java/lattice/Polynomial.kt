package lattice

import params.MatrixParams

/** A polynomial of the lattice scheme: its 256 coefficients. */
class Polynomial(params: MatrixParams) {
    @JvmField
    var coefficients: IntArray = IntArray(params.degree)

    override fun toString(): String = coefficients.contentToString()
}
