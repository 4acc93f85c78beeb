package descriptors

/** A class's declaration. */
typealias ClassDecl = ClassSymbol
