package scopes

/** A candidate found in a scope under a key; forced candidates pass filters that need it. */
class Candidate(@JvmField val key: Any?, @JvmField val scope: ScopeNode, @JvmField val forced: Boolean)
