/*
 * Maps the six nullable color properties of ListItemColors to slots 0 to 5, so code that holds
 * only an Any and a slot number can read or write them. It also publishes a ClassDescriptor that
 * ties each slot to a property name, type and annotation. All of the descriptor's property entries
 * share one accessor instance. Each entry's index field is the number the get and set switches
 * dispatch on, so both must keep the same order. No state is kept between calls, because the
 * target object is passed in every time.
 */
package app.ui.props

import android.graphics.Color
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.ClassAnnotation
import expo.modules.ui.ListItemColors

class ListItemColorsAccessor : PropertyAccessor {
    /**
     * Returns the value held in the slot, or null when that color is unset; for example, index 3
     * returns trailingContentColor. The cast makes an instance that is not a ListItemColors, null
     * included, fail with an exception before any property is read. An index outside 0 to 5 throws
     * IndexOutOfBoundsException with the index as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
        0 -> (instance as ListItemColors).containerColor
        1 -> (instance as ListItemColors).contentColor
        2 -> (instance as ListItemColors).leadingContentColor
        3 -> (instance as ListItemColors).trailingContentColor
        4 -> (instance as ListItemColors).supportingContentColor
        5 -> (instance as ListItemColors).overlineContentColor
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Uses the same slot numbering as the getter, so setting index 4 and then getting index 4
     * returns the same object. Because value is cast to Color?, passing null clears that color,
     * while a value of any other type throws ClassCastException and leaves the instance unchanged.
     */
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (instance as ListItemColors).containerColor = value as Color?
            1 -> (instance as ListItemColors).contentColor = value as Color?
            2 -> (instance as ListItemColors).leadingContentColor = value as Color?
            3 -> (instance as ListItemColors).trailingContentColor = value as Color?
            4 -> (instance as ListItemColors).supportingContentColor = value as Color?
            5 -> (instance as ListItemColors).overlineContentColor = value as Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * Exposed as a plain static field so Java code can read it without a companion getter; it
         * is built once, when the companion object is initialized.
         */
        @JvmField
        val descriptor: ClassDescriptor = run {
            // A single stateless accessor serves all six property entries, since every call
            // receives both the target instance and the slot.
            val accessor = ListItemColorsAccessor()
            // Every property is declared public and typed as a nullable android.graphics.Color,
            // and each is tagged with a PropertyAnnotation that has no arguments. The functions
            // list records only names and visibility; component1 to component6, copy, toString,
            // hashCode and equals are the members Kotlin generates for a data class with six
            // properties.
            ClassDescriptor(
                clazz = ListItemColors::class.java,
                annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "containerColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.create(Color::class.java, nullable = true, supertypeHierarchy = null),
                        index = 0,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "contentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.create(Color::class.java, nullable = true, supertypeHierarchy = null),
                        index = 1,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "leadingContentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.create(Color::class.java, nullable = true, supertypeHierarchy = null),
                        index = 2,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "trailingContentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.create(Color::class.java, nullable = true, supertypeHierarchy = null),
                        index = 3,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "supportingContentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.create(Color::class.java, nullable = true, supertypeHierarchy = null),
                        index = 4,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "overlineContentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.create(Color::class.java, nullable = true, supertypeHierarchy = null),
                        index = 5,
                        accessor = accessor,
                    ),
                ),
                functions = arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("component3", Visibility.PUBLIC),
                    FunctionDescriptor("component4", Visibility.PUBLIC),
                    FunctionDescriptor("component5", Visibility.PUBLIC),
                    FunctionDescriptor("component6", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
            )
        }
    }
}
