package descriptors

/** A function or property declaration. */
typealias CallableDecl = CallableMember
