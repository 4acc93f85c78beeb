/*
 * Describes ComposeWidthParams to the app.schema layer and reads or writes its single property by
 * number. The descriptor's PropertyDescriptor carries index 0 and this object as accessor, so
 * schema code holding the descriptor calls back into the get and set methods below with that
 * index. The index in the descriptor and the branch in each method must stay in step.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.kotlin.types.Either
import expo.modules.ui.ComposeWidthParams
import expo.modules.ui.IntrinsicSizeType
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation

// Reflection metadata and index-based property access for ComposeWidthParams.
object ComposeWidthParamsDescriptor : PropertyAccessor {
    /**
     * Width is typed as a nullable Either whose type arguments are listed in order, Float then
     * IntrinsicSizeType. The function list records names only, with a single componentN entry for
     * the single property.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = ComposeWidthParams::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap<String, Any>())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "width",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())),
                type = TypeFactory.collectionType(
                    clazz = Either::class.java,
                    isNullable = true,
                    typeArguments = listOf(
                        TypeFactory.floatType,
                        TypeFactory.typeRef(
                            clazz = IntrinsicSizeType::class.java,
                            isNullable = false,
                            descriptorOverride = null,
                        ),
                    )
                ),
                index = 0,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * The instance cast comes first, so a null or foreign object throws before any field is read.
     * Any index other than 0 throws IndexOutOfBoundsException with the index as its message; for
     * example, -1 gives the message "-1".
     */
    override fun `__pika$PropertyGet`(instance: Any?, propertyIndex: Int): Any? {
        return when (propertyIndex) {
            0 -> (instance as ComposeWidthParams).width
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * Because type arguments are erased, the cast checks only the Either class at run time. Null
     * passes the nullable cast and is stored as the width.
     */
    override fun `__pika$PropertySet`(instance: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as ComposeWidthParams).width = value as Either<Float, IntrinsicSizeType>?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
