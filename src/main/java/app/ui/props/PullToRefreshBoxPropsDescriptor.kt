/*
 * Describes PullToRefreshBoxProps for the app.schema layer and gives index-based get and set
 * access to its four properties. The companion's DESCRIPTOR pairs each property with a type
 * description, and every entry uses the one shared accessor. The indicator entry embeds
 * PullToRefreshIndicatorPropsDescriptor.DESCRIPTOR, so a consumer can walk from the box props into
 * the nested indicator props. Reading that DESCRIPTOR also initializes the indicator descriptor
 * class.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import app.schema.AnnotationInstance
import kotlin.collections.emptyMap
import kotlin.collections.listOf

/**
 * Holds DESCRIPTOR and also serves as the PropertyAccessor that each property entry calls back
 * into.
 */
class PullToRefreshBoxPropsDescriptor : PropertyAccessor {
    /**
     * Casts the receiver to PullToRefreshBoxProps and returns the field at the index; an index
     * outside 0..3 throws IndexOutOfBoundsException. Index 1 can return null, because
     * contentAlignment is nullable.
     */
    override fun `__pika$PropertyGet`(receiver: Any?, index: Int): Any? = when (index) {
        0 -> (receiver as expo.modules.ui.PullToRefreshBoxProps).isRefreshing
        1 -> (receiver as expo.modules.ui.PullToRefreshBoxProps).contentAlignment
        2 -> (receiver as expo.modules.ui.PullToRefreshBoxProps).indicator
        3 -> (receiver as expo.modules.ui.PullToRefreshBoxProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Each branch casts the value to the field's declared type: index 1 accepts null, index 0
     * needs a non-null Boolean, and index 2 needs a non-null PullToRefreshIndicatorProps.
     */
    override fun `__pika$PropertySet`(receiver: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (receiver as expo.modules.ui.PullToRefreshBoxProps).isRefreshing = value as Boolean
            1 -> (receiver as expo.modules.ui.PullToRefreshBoxProps).contentAlignment = value as expo.modules.ui.convertibles.ContentAlignment?
            2 -> (receiver as expo.modules.ui.PullToRefreshBoxProps).indicator = value as expo.modules.ui.PullToRefreshIndicatorProps
            // Because of JVM type erasure, this cast only checks that the value is a List. A list
            // with wrong element types passes here and fails only later, when an element is used
            // as a Map<String, Any?>.
            3 -> (receiver as expo.modules.ui.PullToRefreshBoxProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * ACCESSOR must come before DESCRIPTOR, because companion initializers run top to bottom and
     * DESCRIPTOR reads ACCESSOR while it is being built.
     */
    companion object {
        // One accessor instance is shared by all property descriptors
        private val ACCESSOR = PullToRefreshBoxPropsDescriptor()

        /**
         * The Boolean passed to typeOf matches the nullability used in the setter: true for
         * ContentAlignment? and Any?, false for the indicator. The modifiers type is a non-null
         * List of non-null Maps with String keys and nullable values, written as nested
         * collectionOf calls.
         */
        @JvmField
        val DESCRIPTOR = ClassDescriptor(
            clazz = expo.modules.ui.PullToRefreshBoxProps::class.java,
            annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
            properties = arrayOf(
                PropertyDescriptor(
                    name = "isRefreshing",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.NO_ANNOTATIONS,
                    type = TypeFactory.BOOLEAN,
                    index = 0,
                    accessor = ACCESSOR
                ),
                PropertyDescriptor(
                    name = "contentAlignment",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.NO_ANNOTATIONS,
                    type = TypeFactory.typeOf(expo.modules.ui.convertibles.ContentAlignment::class.java, true, null),
                    index = 1,
                    accessor = ACCESSOR
                ),
                PropertyDescriptor(
                    name = "indicator",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.NO_ANNOTATIONS,
                    type = TypeFactory.typeOf(
                        expo.modules.ui.PullToRefreshIndicatorProps::class.java,
                        false,
                        PullToRefreshIndicatorPropsDescriptor.DESCRIPTOR
                    ),
                    index = 2,
                    accessor = ACCESSOR
                ),
                PropertyDescriptor(
                    name = "modifiers",
                    visibility = Visibility.PUBLIC,
                    annotations = TypeDescriptors.NO_ANNOTATIONS,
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
                    index = 3,
                    accessor = ACCESSOR
                )
            ),
            functions = arrayOf(
                FunctionDescriptor("component1", Visibility.PUBLIC),
                FunctionDescriptor("component2", Visibility.PUBLIC),
                FunctionDescriptor("component3", Visibility.PUBLIC),
                FunctionDescriptor("component4", Visibility.PUBLIC),
                FunctionDescriptor("copy", Visibility.PUBLIC),
                FunctionDescriptor("toString", Visibility.PUBLIC),
                FunctionDescriptor("hashCode", Visibility.PUBLIC),
                FunctionDescriptor("equals", Visibility.PUBLIC)
            )
        )
    }
}
