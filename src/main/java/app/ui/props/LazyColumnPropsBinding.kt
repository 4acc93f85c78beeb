/*
 * Lets generic code reach the four properties of LazyColumnProps through integer ordinals 0 to 3.
 * It also publishes a ClassDescriptor that names each property, its visibility, its full generic
 * type tree, and the ordinal and binding to use for it. Each PropertyDescriptor's ordinal matches
 * the when branch that reads or writes that property, and all four share one binding instance, so
 * whatever holds the descriptor can go from a property name to its value. Renumbering a property
 * means changing the descriptor and both when expressions together.
 */
package app.ui.props

import androidx.compose.runtime.MutableState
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
import expo.modules.kotlin.types.Either
import expo.modules.ui.ContentPadding
import expo.modules.ui.LazyColumnProps
import expo.modules.ui.convertibles.HorizontalAlignment
import expo.modules.ui.convertibles.VerticalArrangementCustom
import expo.modules.ui.convertibles.VerticalArrangementDefault

/**
 * Property binding for [LazyColumnProps].
 *
 * Reads and writes the properties of [LazyColumnProps] by ordinal. Every property is held in a
 * [MutableState].
 */
@Suppress("CAST_NEVER_SUCCEEDS", "KotlinRedundantDiagnosticSuppress")
class LazyColumnPropsBinding : PropertyAccessor {
    /**
     * Each branch casts instance, so a non-LazyColumnProps instance throws ClassCastException, and
     * null throws as well. Any ordinal outside 0 to 3 throws IndexOutOfBoundsException with the
     * ordinal as its message. The result is the MutableState holder itself, not the value inside
     * it.
     */
    override fun `__pika$PropertyGet`(instance: Any?, ordinal: Int): Any? = when (ordinal) {
        // Ordinal 0 is verticalArrangement, whose state holds either a default or a custom
        // arrangement, or null.
        0 -> (instance as LazyColumnProps).verticalArrangement

        1 -> (instance as LazyColumnProps).horizontalAlignment

        2 -> (instance as LazyColumnProps).contentPadding

        3 -> (instance as LazyColumnProps).modifiers

        else -> throw IndexOutOfBoundsException(ordinal.toString())
    }

    /**
     * Swaps in a whole new MutableState holder instead of writing into the current one, so code
     * still holding the old holder does not see later changes. Each cast checks only that value is
     * a MutableState at runtime: a wrong type argument passes here and fails later when the
     * content is read. Null throws because every target type is non-null.
     */
    override fun `__pika$PropertySet`(instance: Any?, ordinal: Int, value: Any?) {
        when (ordinal) {
            0 -> (instance as LazyColumnProps).verticalArrangement = value as MutableState<Either<VerticalArrangementDefault, VerticalArrangementCustom>?>

            1 -> (instance as LazyColumnProps).horizontalAlignment = value as MutableState<HorizontalAlignment?>

            2 -> (instance as LazyColumnProps).contentPadding = value as MutableState<ContentPadding?>

            // modifiers keeps a non-null list of string-keyed maps inside its state; the maps'
            // values may be null.
            3 -> (instance as LazyColumnProps).modifiers = value as MutableState<List<Map<String, Any?>>>

            else -> throw IndexOutOfBoundsException(ordinal.toString())
        }
    }

    /**
     * descriptor is built once when the companion object initializes, creating one binding shared
     * by all four PropertyDescriptor entries. The nullable flags follow the Kotlin types: false
     * for MutableState, List and Map, and true for Either, HorizontalAlignment, ContentPadding and
     * Any. contentPadding points at ContentPaddingDescriptor.descriptor, so that object is read
     * during this initialization. The function list names component1 to component4, copy,
     * toString, hashCode and equals.
     */
    companion object {
        /**
         * The runtime descriptor for [LazyColumnProps], built at class-init time. The property
         * types keep their generic argument trees.
         */
        @JvmField
        val descriptor: ClassDescriptor = LazyColumnPropsBinding().let { binding ->
            ClassDescriptor(
                LazyColumnProps::class.java,
                arrayOf(
                    AnnotationInstance(BooleanCodec::class.java, emptyMap()),
                ),
                arrayOf(
                    PropertyDescriptor(
                        "verticalArrangement",
                        Visibility.PUBLIC,
                        Annotations.NONE,
                        TypeFactory.collectionTypeOf(MutableState::class.java, false, listOf<TypeMarker>(
                            TypeFactory.collectionTypeOf(Either::class.java, true, listOf<TypeMarker>(
                                TypeFactory.typeRefOf(VerticalArrangementDefault::class.java, false, null),
                                TypeFactory.typeRefOf(VerticalArrangementCustom::class.java, false, null),
                            )),
                        )),
                        0,
                        binding,
                    ),
                    PropertyDescriptor(
                        "horizontalAlignment",
                        Visibility.PUBLIC,
                        Annotations.NONE,
                        TypeFactory.collectionTypeOf(MutableState::class.java, false, listOf<TypeMarker>(
                            TypeFactory.typeRefOf(HorizontalAlignment::class.java, true, null),
                        )),
                        1,
                        binding,
                    ),
                    PropertyDescriptor(
                        "contentPadding",
                        Visibility.PUBLIC,
                        Annotations.NONE,
                        TypeFactory.collectionTypeOf(MutableState::class.java, false, listOf<TypeMarker>(
                            TypeFactory.typeRefOf(ContentPadding::class.java, true, ContentPaddingDescriptor.descriptor),
                        )),
                        2,
                        binding,
                    ),
                    PropertyDescriptor(
                        "modifiers",
                        Visibility.PUBLIC,
                        Annotations.NONE,
                        TypeFactory.collectionTypeOf(MutableState::class.java, false, listOf<TypeMarker>(
                            TypeFactory.collectionTypeOf(List::class.java, false, listOf<TypeMarker>(
                                TypeFactory.collectionTypeOf(Map::class.java, false, listOf<TypeMarker>(
                                    TypeFactory.stringType,
                                    TypeFactory.typeRefOf(Any::class.java, true, null),
                                )),
                            )),
                        )),
                        3,
                        binding,
                    ),
                ),
                arrayOf(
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
    }
}
