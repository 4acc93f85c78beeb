package marshal

/** Marshals messages of the type of [defaultInstance]. */
class ProtoMarshaller(@JvmField val defaultInstance: Any)

/** The shared extension registry the marshallers parse with: one object, protoio.Registry. */
typealias ProtoMarshallers = protoio.Registry
