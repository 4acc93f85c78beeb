package Kj

/** A transaction's event sink (shrunk name). */
class c_2
