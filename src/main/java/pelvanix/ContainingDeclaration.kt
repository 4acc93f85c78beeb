package pelvanix

/** A declaration that holds others: a package fragment or a class. */
interface ContainingDeclaration
