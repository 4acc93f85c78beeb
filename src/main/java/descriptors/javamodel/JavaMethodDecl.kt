package descriptors.javamodel

import descriptors.FunctionDecl

/** A method declared in Java; [getOriginalMethod] is the declaration before substitution. */
interface JavaMethodDecl : FunctionDecl {
    fun getOriginalMethod(): FunctionDecl
}
