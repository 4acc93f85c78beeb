package descriptors.reflect

/** An annotation found by reflection. */
class ReflectAnnotation(@JvmField val annotation: Annotation)
