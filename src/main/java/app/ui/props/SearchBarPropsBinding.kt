/*
 * Gives generic code get and set access to the modifiers list of SearchBarProps through ordinal 0.
 * It also publishes a ClassDescriptor with that ordinal, the list's nested type and a shared
 * binding instance. Unlike in LazyColumnProps, the list is stored directly rather than inside a
 * MutableState.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.TypeDescriptors as Annotations
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.TypeMarker
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.SearchBarProps

/**
 * Property binding for [SearchBarProps].
 *
 * Reads and writes the properties of [SearchBarProps] by ordinal.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "KotlinRedundantDiagnosticSuppress")
class SearchBarPropsBinding : PropertyAccessor {
    /**
     * Ordinals other than 0 throw IndexOutOfBoundsException with the ordinal as message, and an
     * instance of another type throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(instance: Any?, ordinal: Int): Any? = when (ordinal) {
        0 -> (instance as SearchBarProps).modifiers

        else -> throw IndexOutOfBoundsException(ordinal.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, ordinal: Int, value: Any?) {
        when (ordinal) {
            // Only the List type is checked at runtime, so maps with wrong keys or values pass
            // here and fail when they are read. Null throws because the property type is non-null.
            0 -> (instance as SearchBarProps).modifiers = value as List<Map<String, Any?>>

            else -> throw IndexOutOfBoundsException(ordinal.toString())
        }
    }

    /**
     * Built once at companion initialization. The type tree reads List of Map from String to
     * nullable Any, with the list and maps themselves non-null, and the property carries
     * Annotations.NONE instead of an annotation array.
     */
    companion object {
        /**
         * The runtime descriptor for [SearchBarProps], built at class-init time.
         */
        @JvmField
        val descriptor: ClassDescriptor = SearchBarPropsBinding().let { binding ->
            ClassDescriptor(
                SearchBarProps::class.java,
                arrayOf(
                    AnnotationInstance(BooleanCodec::class.java, emptyMap()),
                ),
                arrayOf(
                    PropertyDescriptor(
                        "modifiers",
                        Visibility.PUBLIC,
                        Annotations.NONE,
                        TypeFactory.collectionTypeOf(List::class.java, false, listOf<TypeMarker>(
                            TypeFactory.collectionTypeOf(Map::class.java, false, listOf<TypeMarker>(
                                TypeFactory.stringType,
                                TypeFactory.typeRefOf(Any::class.java, true, null),
                            )),
                        )),
                        0,
                        binding,
                    ),
                ),
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
            )
        }
    }
}
