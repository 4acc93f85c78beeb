package Hd

/** A transaction's step node (shrunk name). */
class O_2
