package records

/** The property mark of a record's fields. */
typealias PropertyAnnotation = app.schema.PropertyAnnotation

/** Marks a record field JS must give. */
@Target(AnnotationTarget.PROPERTY)
annotation class Required

/** Converts a record by its introspection data ([typeInfo]: a types.TypeInfo). */
class IntrospectableRecordConversionStrategy(@JvmField val typeInfo: Any?)

/** A record field JS fills: its JS name, type, setter, converter and whether it must be given. */
class RecordField(
    @JvmField val name: String,
    @JvmField val typeInfo: types.TypeInfo,
    @JvmField val setter: (Any?, Any?) -> Unit,
    @JvmField val converter: Any?,
    @JvmField val required: Boolean,
)

/** A reflected record property: its converter, its mark and whether it must be given. */
class RecordProperty(@JvmField val converter: Any?, @JvmField val annotation: PropertyAnnotation, @JvmField val required: Boolean)
