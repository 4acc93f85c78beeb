package Qm

/** The NTT's twiddles and Montgomery reduction (shrunk name). */
typealias d_2 = ntt.NttMath
