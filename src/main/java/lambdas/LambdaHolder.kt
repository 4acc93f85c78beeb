package lambdas

/** A lambda's bound receiver. */
class LambdaHolder(@JvmField val receiver: Any?)
