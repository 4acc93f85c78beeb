package typesystem

/** A type constructor; declaration() is what declares it. */
interface ConstructorRef {
    fun declaration(): Any?
}
