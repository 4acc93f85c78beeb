package tokens

/** A fetched token. */
class TokenResult(@JvmField val token: String?)
