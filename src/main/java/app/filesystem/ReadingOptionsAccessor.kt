/*
 * Gives index-based access to the three ReadingOptions properties: encoding at index 0, position
 * at 1 and length at 2. The descriptor entries point back to this object, and their indices must
 * match the branches of both when blocks below.
 */
package app.filesystem

import expo.modules.filesystem.legacy.EncodingType
import expo.modules.filesystem.legacy.ReadingOptions
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Describes ReadingOptions and reads or writes its properties by index.
object ReadingOptionsAccessor : PropertyAccessor {
    /**
     * encoding is a non-null EncodingType, while position and length use the nullable int type, so
     * the descriptor marks exactly which fields may be left unset.
     */
    @JvmField
    val descriptor = ClassDescriptor(
        clazz = ReadingOptions::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "encoding",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.classType(EncodingType::class.java, false, null),
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "position",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.nullableIntType,
                index = 1,
                accessor = this
            ),
            PropertyDescriptor(
                name = "length",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.nullableIntType,
                index = 2,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * Index 1 or 2 may return null when the value is unset; index 3 or above, or a negative index,
     * throws IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? {
        return when (index) {
            0 -> (target as ReadingOptions).encoding
            1 -> (target as ReadingOptions).position
            2 -> (target as ReadingOptions).length
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Each branch casts target first, so a wrong target class fails with ClassCastException for
     * every index in range.
     */
    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // A null value throws NullPointerException here, since the cast target is non-null.
            0 -> (target as ReadingOptions).encoding = value as EncodingType
            // The Int? cast requires a boxed Integer or null. A Long or Double of the same numeric
            // value, such as 5L, throws ClassCastException rather than being converted.
            1 -> (target as ReadingOptions).position = value as Int?
            2 -> (target as ReadingOptions).length = value as Int?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
