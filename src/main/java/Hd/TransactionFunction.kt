package Hd

/** The transaction function transactionBegin hands to runTransaction, by its captured values: handle b, sink c, database id d and Firestore e (DispatchCallable kind 0 runs it). */
class TransactionFunction(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
