package qm

import om.o_2

/** NIST's digest identifiers (shrunk name): [a] SHA-256, [i] SHAKE256. */
object a_2 {
    @JvmField
    val a = o_2("2.16.840.1.101.3.4.2.1")

    @JvmField
    val i = o_2("2.16.840.1.101.3.4.2.12")
}
