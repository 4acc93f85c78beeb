package tokens

/** A messaging token's result. */
class TokenResult(@JvmField val token: String)
