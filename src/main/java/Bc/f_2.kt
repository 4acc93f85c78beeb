package Bc

/** Supplies a crypto engine instance (shrunk name). */
typealias f_2 = crypto.InstanceSource
