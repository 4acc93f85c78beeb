/*
 * Describes PullToRefreshIndicatorProps for the app.schema layer: two nullable colors and a list
 * of modifier maps, reached by index through a shared accessor. PullToRefreshBoxPropsDescriptor
 * embeds this DESCRIPTOR as the type of its indicator property, so the two descriptors are read
 * together. The indexes listed in DESCRIPTOR must match the `when` branches in the get and set
 * methods.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import kotlin.collections.emptyMap
import kotlin.collections.listOf

/**
 * Owns DESCRIPTOR and is also the PropertyAccessor that each of its three property entries uses.
 */
class PullToRefreshIndicatorPropsDescriptor : PropertyAccessor {
    /**
     * Casts the receiver to PullToRefreshIndicatorProps and returns the field at the index;
     * indexes 0 and 1 can return null, and any index outside 0..2 throws
     * IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? = when (index) {
        0 -> (receiver as expo.modules.ui.PullToRefreshIndicatorProps).color
        1 -> (receiver as expo.modules.ui.PullToRefreshIndicatorProps).containerColor
        2 -> (receiver as expo.modules.ui.PullToRefreshIndicatorProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Each value is cast to the field's type before assignment, so a value of the wrong type
     * throws ClassCastException and leaves the field unchanged.
     */
    override fun `__pika$PropertySet`(receiver: Any?, index: Int, value: Any?) {
        when (index) {
            // The color fields use the nullable android.graphics.Color type, so null is accepted
            // here and stored as is.
            0 -> (receiver as expo.modules.ui.PullToRefreshIndicatorProps).color = value as Color?
            1 -> (receiver as expo.modules.ui.PullToRefreshIndicatorProps).containerColor = value as Color?
            2 -> (receiver as expo.modules.ui.PullToRefreshIndicatorProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * ACCESSOR is initialized first because companion properties run in source order and
     * DESCRIPTOR captures ACCESSOR while it is being built.
     */
    companion object {
        // One accessor instance is shared by all property descriptors
        private val ACCESSOR = PullToRefreshIndicatorPropsDescriptor()

        /**
         * Both color entries pass true to typeOf, which matches their nullable setters. Modifiers
         * are a non-null List of Maps with String keys and nullable values. Only three component
         * functions are listed, matching the three properties.
         */
        @JvmField
        val DESCRIPTOR = ClassDescriptor(
            clazz = expo.modules.ui.PullToRefreshIndicatorProps::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties = arrayOf(
                PropertyDescriptor(
                    name = "color",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.typeOf(Color::class.java, true, null),
                    index = 0,
                    accessor = ACCESSOR
                ),
                PropertyDescriptor(
                    name = "containerColor",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.typeOf(Color::class.java, true, null),
                    index = 1,
                    accessor = ACCESSOR
                ),
                PropertyDescriptor(
                    name = "modifiers",
                    visibility = Visibility.PUBLIC,
                    annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                    type = TypeFactory.collectionOf(
                        List::class.java,
                        false,
                        listOf(
                            TypeFactory.collectionOf(
                                Map::class.java,
                                false,
                                listOf(TypeFactory.STRING, TypeFactory.typeOf(Any::class.java, true, null))
                            )
                        )
                    ),
                    index = 2,
                    accessor = ACCESSOR
                )
            ),
            functions = arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("component2", Visibility.PUBLIC),
                FunctionDescriptor("component3", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC)
            )
        )
    }
}
