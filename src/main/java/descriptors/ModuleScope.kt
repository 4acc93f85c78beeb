package descriptors

/** The module an annotation's classes are looked up in (NotFoundClasses' module, w_2.c). */
typealias ModuleScope = pelvanix.ModuleHost

/** A class's declaration as the annotation deserializer sees it. */
typealias ClassEntity = ClassSymbol
