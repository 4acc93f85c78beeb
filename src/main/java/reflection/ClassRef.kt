package reflection

/** A reference to a class, as serializers key them. */
interface ClassRef
