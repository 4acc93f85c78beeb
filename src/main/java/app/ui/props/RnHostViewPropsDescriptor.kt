/*
 * Describes RNHostViewProps for the schema layer. The class is its own PropertyAccessor, mapping
 * index 0 to matchContents, 1 to expoInternalSizeFromChildren and 2 to modifiers. The companion's
 * DESCRIPTOR lists those three properties with their types and the class's public function names.
 * The index in each PropertyDescriptor, the get branch and the set branch must agree.
 */
package app.ui.props

import androidx.compose.runtime.MutableState
import app.schema.AnnotationInstance
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.TypeMarker
import app.schema.Visibility
import expo.modules.ui.RNHostViewProps

class RnHostViewPropsDescriptor : PropertyAccessor {
    /**
     * An index outside 0 to 2 throws IndexOutOfBoundsException naming the index. An obj that is
     * not an RNHostViewProps throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
        0 -> (obj as RNHostViewProps).matchContents
        1 -> (obj as RNHostViewProps).expoInternalSizeFromChildren
        2 -> (obj as RNHostViewProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Generic arguments are erased at runtime, so only MutableState and List are actually checked.
     * A state holding a non-Boolean, or a list with other elements, is accepted here and can fail
     * later where the value is used as the declared type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // The state object itself must be non-null, since null fails this cast; only the
            // content it holds may be null.
            0 -> (obj as RNHostViewProps).matchContents = value as MutableState<Boolean?>
            1 -> (obj as RNHostViewProps).expoInternalSizeFromChildren = value as MutableState<Boolean?>
            // A failing cast throws before assignment, so the object keeps its old value.
            2 -> (obj as RNHostViewProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Both state properties are typed as MutableState with an any-type argument rather than
     * Boolean. modifiers is a non-nullable List of Map from string type to nullable Any. The class
     * carries a BooleanCodec annotation instance with an empty value map. The function list names
     * component1 to component3, one per property, then copy, toString, hashCode and equals, giving
     * only name and visibility.
     */
    companion object {
        // All property descriptors share one accessor instance.
        @JvmField
        val DESCRIPTOR = RnHostViewPropsDescriptor().let { accessor ->
            ClassDescriptor(
                clazz = RNHostViewProps::class.java,
                annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "matchContents",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.collectionOf(MutableState::class.java, false, listOf<TypeMarker>(TypeFactory.anyTypeRef)),
                        index = 0,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "expoInternalSizeFromChildren",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.collectionOf(MutableState::class.java, false, listOf<TypeMarker>(TypeFactory.anyTypeRef)),
                        index = 1,
                        accessor = accessor,
                    ),
                    PropertyDescriptor(
                        name = "modifiers",
                        visibility = Visibility.PUBLIC,
                        annotations = TypeDescriptors.emptyAnnotations,
                        type = TypeFactory.collectionOf(
                            List::class.java,
                            false,
                            listOf<TypeMarker>(
                                TypeFactory.collectionOf(
                                    Map::class.java,
                                    false,
                                    listOf<TypeMarker>(
                                        TypeFactory.stringType,
                                        TypeFactory.typeOf(Any::class.java, true, null),
                                    )
                                )
                            )
                        ),
                        index = 2,
                        accessor = accessor,
                    ),
                ),
                functions = arrayOf(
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
        }
    }
}
