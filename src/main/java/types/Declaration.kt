package types

import names.SimpleName

/** A declared member: its name and kind ("fun", "val" …). */
class Declaration(@JvmField val name: SimpleName, @JvmField val kind: String)
