package Oj

/** A transaction's handle (shrunk name). */
class A1_2
