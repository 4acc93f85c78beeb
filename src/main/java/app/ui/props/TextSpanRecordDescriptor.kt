/*
 * Describes TextSpanRecord to a schema layer as a ClassDescriptor with eleven public properties,
 * indexed 0 to 10, and fifteen public functions. The same object acts as the PropertyAccessor for
 * those properties. Every property descriptor names this object as its accessor, so reads and
 * writes go through the two override methods, which switch on the same indices. Nested types are
 * described inline: children is a nullable list of spans with no nested descriptor, while shadow
 * reuses TextShadowRecordDescriptor.descriptor, so that object is initialized when this descriptor
 * is built.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.TextDecorationType
import expo.modules.ui.TextFontStyle
import expo.modules.ui.TextFontWeight
import expo.modules.ui.TextShadowRecord
import expo.modules.ui.TextSpanRecord
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

/**
 * Holds no per-instance data, so one shared object serves as accessor for every TextSpanRecord;
 * all state lives in the instance argument.
 */
object TextSpanRecordDescriptor : PropertyAccessor {
    /**
     * The order of the properties array follows the index values, but the accessors depend only on
     * the index field. Renumbering a property without changing the matching when branches in both
     * methods would read or write the wrong field. Only text is a non-nullable String. color and
     * background are typed as android.graphics.Color objects, and fontSize and letterSpacing as
     * nullable Float. The functions list records only names and visibility, with no parameters.
     */
    val descriptor =
        ClassDescriptor(
            clazz = TextSpanRecord::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties =
                arrayOf(
                    PropertyDescriptor(
                        name = "text",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.string,
                        index = 0,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "children",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.genericType(
                            kClass = MutableList::class.java,
                            isNullable = true,
                            types = listOf(
                                TypeFactory.classType(
                                    kClass = TextSpanRecord::class.java,
                                    isNullable = false,
                                    classDescriptor = null,
                                ),
                            ),
                        ),
                        index = 1,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "color",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.classType(
                            kClass = Color::class.java,
                            isNullable = true,
                            classDescriptor = null,
                        ),
                        index = 2,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "fontSize",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.nullableFloat,
                        index = 3,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "fontWeight",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.classType(
                            kClass = TextFontWeight::class.java,
                            isNullable = true,
                            classDescriptor = null,
                        ),
                        index = 4,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "fontStyle",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.classType(
                            kClass = TextFontStyle::class.java,
                            isNullable = true,
                            classDescriptor = null,
                        ),
                        index = 5,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "fontFamily",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.nullableString,
                        index = 6,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "textDecoration",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.classType(
                            kClass = TextDecorationType::class.java,
                            isNullable = true,
                            classDescriptor = null,
                        ),
                        index = 7,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "letterSpacing",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.nullableFloat,
                        index = 8,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "background",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.classType(
                            kClass = Color::class.java,
                            isNullable = true,
                            classDescriptor = null,
                        ),
                        index = 9,
                        accessor = TextSpanRecordDescriptor,
                    ),
                    PropertyDescriptor(
                        name = "shadow",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.classType(
                            kClass = TextShadowRecord::class.java,
                            isNullable = true,
                            classDescriptor = TextShadowRecordDescriptor.descriptor,
                        ),
                        index = 10,
                        accessor = TextSpanRecordDescriptor,
                    ),
                ),
            functions =
                arrayOf(
                    FunctionDescriptor(
                        name = "component1",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component2",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component3",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component4",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component5",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component6",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component7",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component8",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component9",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component10",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "component11",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "copy",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "toString",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "hashCode",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "equals",
                        visibility = Visibility.PUBLIC,
                    ),
                ),
        )

    /**
     * Reads one property by index, with an unchecked cast of instance, so an argument that is not
     * a TextSpanRecord throws. Indices outside 0 to 10 throw IndexOutOfBoundsException carrying
     * the index. Values come back boxed as Any?, and every branch except index 0 may return null.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        // Index 0 is the only property here whose descriptor is non-nullable.
        0 -> (instance as TextSpanRecord).text
        // Returns the children property, which may be null; per its descriptor, each element is a
        // non-null TextSpanRecord.
        1 -> (instance as TextSpanRecord).children
        // Index 2 and index 9 share the same Color type, so swapping them would still pass every
        // cast and silently exchange text color and background.
        2 -> (instance as TextSpanRecord).color
        // fontSize comes back as a boxed Float or null.
        3 -> (instance as TextSpanRecord).fontSize
        4 -> (instance as TextSpanRecord).fontWeight
        // fontStyle, like fontWeight and textDecoration, is described by class alone, with no
        // nested descriptor.
        5 -> (instance as TextSpanRecord).fontStyle
        // fontFamily is a nullable String, unlike text at index 0.
        6 -> (instance as TextSpanRecord).fontFamily
        7 -> (instance as TextSpanRecord).textDecoration
        // letterSpacing shares fontSize's nullable Float type, so no cast can tell indices 3 and 8
        // apart if they are mixed up.
        8 -> (instance as TextSpanRecord).letterSpacing
        9 -> (instance as TextSpanRecord).background
        // Index 10 returns a TextShadowRecord whose own fields are described by
        // TextShadowRecordDescriptor, so a caller can descend into it with that descriptor.
        10 -> (instance as TextSpanRecord).shadow
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Writes one property by index. In each branch, instance is cast first and value second, and
     * the assignment happens only if both casts succeed. A wrong index throws
     * IndexOutOfBoundsException without touching the instance. The casts do not convert: a Double
     * for fontSize, or a packed Int color for color, fails with ClassCastException.
     */
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            // The cast is to a non-null String, so passing null for index 0 throws instead of
            // clearing the text; the other ten branches accept null.
            0 -> (instance as TextSpanRecord).text = value as String
            // Generic type arguments are erased at runtime, so this cast checks only that value is
            // a MutableList or null. A list holding other element types is accepted here and fails
            // later, when an element is read as a TextSpanRecord.
            1 -> (instance as TextSpanRecord).children = value as MutableList<TextSpanRecord>?
            2 -> (instance as TextSpanRecord).color = value as Color?
            3 -> (instance as TextSpanRecord).fontSize = value as Float?
            4 -> (instance as TextSpanRecord).fontWeight = value as TextFontWeight?
            5 -> (instance as TextSpanRecord).fontStyle = value as TextFontStyle?
            6 -> (instance as TextSpanRecord).fontFamily = value as String?
            7 -> (instance as TextSpanRecord).textDecoration = value as TextDecorationType?
            8 -> (instance as TextSpanRecord).letterSpacing = value as Float?
            9 -> (instance as TextSpanRecord).background = value as Color?
            10 -> (instance as TextSpanRecord).shadow = value as TextShadowRecord?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
