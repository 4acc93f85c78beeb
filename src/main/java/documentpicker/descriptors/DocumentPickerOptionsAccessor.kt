/*
 * Maps the three properties of DocumentPickerOptions to the fixed indices 0 to 2 and reads or
 * writes them by index through a when dispatch. The companion's init builds one ClassDescriptor
 * whose PropertyDescriptors carry those same indices and share a single accessor instance. A
 * descriptor's index must therefore equal the branch that handles it in the get and set methods.
 */
package documentpicker.descriptors

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.documentpicker.DocumentPickerOptions
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

/**
 * Reflective accessor for the properties of [DocumentPickerOptions], addressed by their declaration index.
 */
public class DocumentPickerOptionsAccessor : PropertyAccessor {
    /**
     * Casts obj and value on each call, so a null or wrongly typed value fails the cast. The List
     * cast checks only the erased List type, not that its elements are strings.
     */
    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as DocumentPickerOptions).copyToCacheDirectory = value as Boolean
            1 -> (obj as DocumentPickerOptions).type = value as List<String>
            2 -> (obj as DocumentPickerOptions).multiple = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Index 1 returns type, while an index such as 3 throws IndexOutOfBoundsException with the
     * message 3.
     */
    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
        return when (index) {
            0 -> (obj as DocumentPickerOptions).copyToCacheDirectory
            1 -> (obj as DocumentPickerOptions).type
            2 -> (obj as DocumentPickerOptions).multiple
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    public companion object {
        @JvmField
        public val descriptor: ClassDescriptor

        init {
            // Every PropertyDescriptor below gets this one accessor, so reading or writing through
            // a descriptor calls back into the get and set methods above.
            val accessor = DocumentPickerOptionsAccessor()
            val classAnnotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap()))
            val visibility = Visibility.PUBLIC
            val booleanType = TypeFactory.booleanType
            // Each index argument must match the branch of the same number in the get and set
            // methods; for example, type is 1 in all three places.
            val properties = arrayOf(
                PropertyDescriptor(
                    "copyToCacheDirectory",
                    visibility,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    booleanType,
                    0,
                    accessor
                ),
                PropertyDescriptor(
                    "type",
                    visibility,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    TypeFactory.typeOf(List::class.java, false, listOf(TypeFactory.stringType)),
                    1,
                    accessor
                ),
                PropertyDescriptor(
                    "multiple",
                    visibility,
                    arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    booleanType,
                    2,
                    accessor
                )
            )
            // Only names and visibility are recorded for these functions, without parameter or
            // return types.
            val functions = arrayOf(
                FunctionDescriptor("component1", visibility),
                FunctionDescriptor("component2", visibility),
                FunctionDescriptor("component3", visibility),
                FunctionDescriptor("copy", visibility),
                FunctionDescriptor("toString", visibility),
                FunctionDescriptor("hashCode", visibility),
                FunctionDescriptor("equals", visibility)
            )
            descriptor = ClassDescriptor(DocumentPickerOptions::class.java, classAnnotations, properties, functions)
        }
    }
}
