package Kj

/** A transaction's event sink (shrunk name). */
typealias c_2 = transactions.TransactionHandler
