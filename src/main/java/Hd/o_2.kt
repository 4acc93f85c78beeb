package Hd

/** A transaction's captured values: its handle b, sink c, database id d and Firestore e (shrunk name). */
class o_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
