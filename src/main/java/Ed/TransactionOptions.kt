package Ed

/** A transaction's options: [a] attempts left. */
class TransactionOptions(@JvmField var a: Int)
