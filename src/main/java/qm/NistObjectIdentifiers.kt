package qm

import om.ObjectIdentifier

/** NIST's digest identifiers (shrunk name): [a] SHA-256, [i] SHAKE256. */
object NistObjectIdentifiers {
    @JvmField
    val a = ObjectIdentifier("2.16.840.1.101.3.4.2.1")

    @JvmField
    val i = ObjectIdentifier("2.16.840.1.101.3.4.2.12")
}
