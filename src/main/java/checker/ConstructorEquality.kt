package checker

import typesystem.ConstructorRef

/** Decides whether two type constructors are equal. */
interface ConstructorEquality {
    fun areEqual(c1: ConstructorRef, c2: ConstructorRef): Boolean
}
