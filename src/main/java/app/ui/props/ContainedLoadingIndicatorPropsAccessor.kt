/*
 * Gives indexed read and write access to the four properties of ContainedLoadingIndicatorProps,
 * from progress at 0 to modifiers at 3. It also describes them in a ClassDescriptor whose entries
 * point back to this object. Generic code looks up a property in descriptor, takes its index and
 * calls the get or set method with it. The when branches and the index values must agree, or a
 * lookup by name would reach a different property. The properties mix an ObservableState, two
 * Colors and a list of string-keyed maps.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.TypeDescriptors as AnnotationArrays
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.ContainedLoadingIndicatorProps
import expo.modules.ui.state.ObservableState

/** Indexed property access and metadata for [ContainedLoadingIndicatorProps]. */
object ContainedLoadingIndicatorPropsAccessor : PropertyAccessor {
    /**
     * Returns the stored value as Any?, so the caller must cast it to the type recorded in
     * descriptor. A null or foreign obj fails the cast, and an index such as 4 throws
     * IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as ContainedLoadingIndicatorProps).progress
            1 -> (obj as ContainedLoadingIndicatorProps).color
            2 -> (obj as ContainedLoadingIndicatorProps).containerColor
            3 -> (obj as ContainedLoadingIndicatorProps).modifiers
            else -> throw IndexOutOfBoundsException("$index")
        }

    /**
     * On each branch obj is cast before value, and both casts finish before the assignment, so a
     * failed cast leaves the object as it was.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        // Generic types are erased at run time, so the index 3 cast checks only that the value is
        // a List. Its elements are not checked as maps with String keys, and a wrong element
        // surfaces only when it is later used. Because modifiers is cast to a non-null type,
        // passing null for index 3 throws.
        when (index) {
            // progress, color and containerColor are cast to nullable types, so null clears them,
            // while a value of the wrong class throws ClassCastException.
            0 -> (obj as ContainedLoadingIndicatorProps).progress = value as ObservableState?
            1 -> (obj as ContainedLoadingIndicatorProps).color = value as Color?
            2 -> (obj as ContainedLoadingIndicatorProps).containerColor = value as Color?
            3 -> (obj as ContainedLoadingIndicatorProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = ContainedLoadingIndicatorProps::class.java,
        annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "progress",
                visibility = Visibility.PUBLIC,
                annotations = AnnotationArrays.EMPTY,
                type = TypeFactory.create(ObservableState::class.java, true, null),
                index = 0,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "color",
                visibility = Visibility.PUBLIC,
                annotations = AnnotationArrays.EMPTY,
                type = TypeFactory.create(Color::class.java, true, null),
                index = 1,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "containerColor",
                visibility = Visibility.PUBLIC,
                annotations = AnnotationArrays.EMPTY,
                type = TypeFactory.create(Color::class.java, true, null),
                index = 2,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "modifiers",
                visibility = Visibility.PUBLIC,
                annotations = AnnotationArrays.EMPTY,
                type = TypeFactory.createCollection(
                    List::class.java,
                    false,
                    listOf(
                        TypeFactory.createCollection(
                            Map::class.java,
                            false,
                            listOf(
                                TypeFactory.stringType,
                                TypeFactory.create(Any::class.java, true, null)
                            )
                        )
                    )
                ),
                index = 3,
                accessor = this,
            ),
        ),
        functions = arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("component2", Visibility.PUBLIC),
            FunctionDescriptor("component3", Visibility.PUBLIC),
            FunctionDescriptor("component4", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
    )
}
