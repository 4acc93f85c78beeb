package lattice

/** The lattice scheme's matrix size: [rows] vectors of [columns] polynomials. */
class LatticeParams(@JvmField val rows: Int, @JvmField val columns: Int)
