package Q1

/** The lattice scheme's sizes (shrunk name). */
typealias f_2 = params.MatrixParams
