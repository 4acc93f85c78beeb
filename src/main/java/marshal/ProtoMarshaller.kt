package marshal

/** Marshals messages of the type of [defaultInstance]. */
class ProtoMarshaller(@JvmField val defaultInstance: Any)

/** The shared extension registry the marshallers parse with. */
object ProtoMarshallers {
    @JvmField
    val REGISTRY: Any = Any()
}
