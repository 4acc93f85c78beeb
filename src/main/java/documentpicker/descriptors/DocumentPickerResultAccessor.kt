/*
 * Reads and writes the canceled and assets properties of DocumentPickerResult by index, 0 and 1.
 * The companion init builds a ClassDescriptor that points both PropertyDescriptors at one shared
 * accessor. The index given to each descriptor must match the when branch that handles it in the
 * get and set methods.
 */
package documentpicker.descriptors

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.documentpicker.DocumentInfo
import expo.modules.documentpicker.DocumentPickerResult
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

/**
 * Reflective accessor for the properties of [DocumentPickerResult], addressed by their declaration index.
 */
public class DocumentPickerResultAccessor : PropertyAccessor {
    /**
     * A null value passes the cast only for assets at index 1, where the cast is to a nullable
     * List. Index 0 rejects null for canceled, and any index other than 0 or 1 throws
     * IndexOutOfBoundsException.
     */
    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as DocumentPickerResult).canceled = value as Boolean
            1 -> (obj as DocumentPickerResult).assets = value as List<DocumentInfo>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Returns a boxed Boolean for index 0 and the possibly null asset list for index 1.
     */
    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
        return when (index) {
            0 -> (obj as DocumentPickerResult).canceled
            1 -> (obj as DocumentPickerResult).assets
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    public companion object {
        @JvmField
        public val descriptor: ClassDescriptor

        init {
            val accessor = DocumentPickerResultAccessor()
            val classAnnotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap()))
            val visibility = Visibility.PUBLIC
            val booleanType = TypeFactory.booleanType
            // The assets descriptor passes true as the second typeOf argument, where the options
            // descriptor's string list passes false, in line with its nullable cast. Its element
            // type is built with typeArgument for DocumentInfo.
            val properties = arrayOf(
                PropertyDescriptor(
                    "canceled",
                    visibility,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    booleanType,
                    0,
                    accessor
                ),
                PropertyDescriptor(
                    "assets",
                    visibility,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    TypeFactory.typeOf(
                        List::class.java,
                        true,
                        listOf(TypeFactory.typeArgument(DocumentInfo::class.java, false, null))
                    ),
                    1,
                    accessor
                )
            )
            val functions = arrayOf(
                FunctionDescriptor("component1", visibility),
                FunctionDescriptor("component2", visibility),
                FunctionDescriptor("copy", visibility),
                FunctionDescriptor("toString", visibility),
                FunctionDescriptor("hashCode", visibility),
                FunctionDescriptor("equals", visibility)
            )
            descriptor = ClassDescriptor(DocumentPickerResult::class.java, classAnnotations, properties, functions)
        }
    }
}
