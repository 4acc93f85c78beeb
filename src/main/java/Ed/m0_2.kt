package Ed

/** A transaction's options: [a] attempts left (shrunk name). */
class m0_2(@JvmField var a: Int)
