package descriptors.javamodel

/** A class declared in Java. */
interface JavaClassDecl
