/*
 * Maps the four properties of AnimatedVisibilityProps to integer slots so that generic code can
 * read and write them by number. The companion's descriptor lists each property with its name,
 * visibility, type tree and slot index, and every entry points at one shared accessor instance. A
 * caller holding a PropertyDescriptor passes that descriptor's index to the get or set method
 * here, and the method switches on it. The slot numbers in both when blocks must stay identical to
 * the index values in the descriptor.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.AnimatedVisibilityProps
import expo.modules.ui.EnterTransitionRecord
import expo.modules.ui.ExitTransitionRecord

/**
 * Holds no state, so the one companion instance serves all four slots.
 */
class AnimatedVisibilityPropsAccessor : PropertyAccessor {
  /**
   * Casts obj to AnimatedVisibilityProps, so any other object type fails with ClassCastException,
   * then returns the field for descIdx. For example, slot 2 returns exitTransition, which may be
   * null, and slot 4 throws IndexOutOfBoundsException with the message "4".
   */
  override fun `__pika$PropertyGet`(obj: Any?, descIdx: Int): Any? {
    when (descIdx) {
      0 -> return (obj as AnimatedVisibilityProps).visible
      // Slots 1 and 2 can return null, which matches isNullable = true in their descriptors.
      1 -> return (obj as AnimatedVisibilityProps).enterTransition
      2 -> return (obj as AnimatedVisibilityProps).exitTransition
      3 -> return (obj as AnimatedVisibilityProps).modifiers
      else -> throw java.lang.IndexOutOfBoundsException(descIdx.toString())
    }
  }

  /**
   * The casts check only the outer type, because generic element types are erased: a List of the
   * wrong record type passes here and fails later when an element is used. Slots 0 and 3 use
   * non-null casts, so a null value fails there, while slots 1 and 2 accept null.
   */
  override fun `__pika$PropertySet`(obj: Any?, descIdx: Int, value: Any?) {
    when (descIdx) {
      0 -> (obj as AnimatedVisibilityProps).visible = value as Boolean
      1 -> (obj as AnimatedVisibilityProps).enterTransition = value as List<EnterTransitionRecord>?
      2 -> (obj as AnimatedVisibilityProps).exitTransition = value as List<ExitTransitionRecord>?
      3 -> (obj as AnimatedVisibilityProps).modifiers = value as List<Map<String, Any?>>
      else -> throw java.lang.IndexOutOfBoundsException(descIdx.toString())
    }
  }

  companion object {
    /**
     * Must stay above descriptor because companion properties initialize top to bottom. Each
     * PropertyDescriptor captures this reference while descriptor is built, so moving it below
     * would hand them null.
     */
    private val accessor = AnimatedVisibilityPropsAccessor()

    /**
     * Built once, when the companion initializes. Building it reads
     * EnterTransitionRecordAccessor.descriptor and ExitTransitionRecordAccessor.descriptor, so
     * those classes initialize first. The modifiers entry is a non-null List of non-null Maps with
     * String keys and nullable Any values, and the Any type has no descriptor. The function list
     * has one componentN name per property, four here, followed by copy, toString, hashCode and
     * equals.
     */
    val descriptor = ClassDescriptor(
      clazz = AnimatedVisibilityProps::class.java,
      annotations = arrayOf<AnnotationInstance>(
        AnnotationInstance(BooleanCodec::class.java, emptyMap()),
      ),
      properties = arrayOf<PropertyDescriptor>(
        PropertyDescriptor(
          name = "visible",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.booleanType,
          index = 0,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "enterTransition",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.collectionOf(
            kclass = List::class.java,
            isNullable = true,
            subtypes = listOf<TypeDescriptor>(
              TypeFactory.typeOf(
                kclass = EnterTransitionRecord::class.java,
                isNullable = false,
                descriptor = EnterTransitionRecordAccessor.descriptor,
              ),
            ),
          ),
          index = 1,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "exitTransition",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.collectionOf(
            kclass = List::class.java,
            isNullable = true,
            subtypes = listOf<TypeDescriptor>(
              TypeFactory.typeOf(
                kclass = ExitTransitionRecord::class.java,
                isNullable = false,
                descriptor = ExitTransitionRecordAccessor.descriptor,
              ),
            ),
          ),
          index = 2,
          accessor = accessor,
        ),
        PropertyDescriptor(
          name = "modifiers",
          visibility = Visibility.PUBLIC,
          annotations = TypeDescriptors.emptyTypes,
          type = TypeFactory.collectionOf(
            kclass = List::class.java,
            isNullable = false,
            subtypes = listOf<TypeDescriptor>(
              TypeFactory.collectionOf(
                kclass = Map::class.java,
                isNullable = false,
                subtypes = listOf<TypeDescriptor>(
                  TypeFactory.stringType,
                  TypeFactory.typeOf(kclass = Any::class.java, isNullable = true, descriptor = null),
                ),
              ),
            ),
          ),
          index = 3,
          accessor = accessor,
        ),
      ),
      functions = arrayOf<FunctionDescriptor>(
        FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
        FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC),
      ),
    )
  }
}
