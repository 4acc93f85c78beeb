/*
 * Describes the six properties of HorizontalUncontainedCarouselProps and gives index-based read
 * and write access to them. The descriptor is built when the object initializes, through prop,
 * which numbers properties in declaration order. The when branches in the get and set methods use
 * those same numbers, so the declaration order and the branch order must stay in step. The
 * function list names component1 through component6, one per property, plus copy, toString,
 * hashCode and equals.
 */
package app.ui.props

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.TypeDescriptor as KotlinType
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.kotlin.types.Either
import expo.modules.ui.FlingBehaviorType
import expo.modules.ui.HorizontalUncontainedCarouselProps
import expo.modules.ui.PaddingValuesRecord
import app.schema.AnnotationInstance
import app.codec.BooleanCodec

object HorizontalUncontainedCarouselPropsAccessor : PropertyAccessor {
  @JvmField
  val descriptor = run {
    // Properties get consecutive indices in declaration order; the accessors below switch on them.
    var PROP_COUNTER = 0

    fun prop(
      name: String,
      kotlinType: KotlinType,
      annotations: Array<AnnotationInstance> = emptyArray(),
    ) = PropertyDescriptor(name, Visibility.PUBLIC, annotations, kotlinType, PROP_COUNTER++, this@HorizontalUncontainedCarouselPropsAccessor)

    val itemWidth =
      prop("itemWidth", TypeFactory.floatType)
    val itemSpacing =
      prop("itemSpacing", TypeFactory.nullableFloatType)
    // contentPadding is a nullable Either whose two sides are a non-null Float and a non-null
    // PaddingValuesRecord.
    val contentPadding =
      prop("contentPadding", TypeFactory.collectionOf(Either::class.java, isNullable = true, subtypes = listOf(TypeFactory.floatType, TypeFactory.typeOf(PaddingValuesRecord::class.java, isNullable = false, null))))
    val flingBehavior =
      prop("flingBehavior", TypeFactory.typeOf(FlingBehaviorType::class.java, isNullable = true, null))
    val userScrollEnabled =
      prop("userScrollEnabled", TypeFactory.nullableBooleanType)
    // modifiers is a non-null list of maps from String keys to nullable values of any type.
    val modifiers =
      prop("modifiers", TypeFactory.collectionOf(List::class.java, isNullable = false, subtypes = listOf(TypeFactory.collectionOf(Map::class.java, isNullable = false, subtypes = listOf(TypeFactory.stringType, TypeFactory.typeOf(Any::class.java, isNullable = true, null))))))

    ClassDescriptor(
      HorizontalUncontainedCarouselProps::class.java,
      arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
      arrayOf(itemWidth, itemSpacing, contentPadding, flingBehavior, userScrollEnabled, modifiers),
      arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("component4", Visibility.PUBLIC), FunctionDescriptor("component5", Visibility.PUBLIC), FunctionDescriptor("component6", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC)),
    )
  }

  /**
   * Indices run from 0 to 5 in the order of the prop calls above. For example, index 3 reads
   * flingBehavior because it was the fourth call. Any other index throws
   * IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
    0 -> (obj as HorizontalUncontainedCarouselProps).itemWidth
    1 -> (obj as HorizontalUncontainedCarouselProps).itemSpacing
    2 -> (obj as HorizontalUncontainedCarouselProps).contentPadding
    3 -> (obj as HorizontalUncontainedCarouselProps).flingBehavior
    4 -> (obj as HorizontalUncontainedCarouselProps).userScrollEnabled
    5 -> (obj as HorizontalUncontainedCarouselProps).modifiers
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // itemWidth and modifiers are non-null, so a null value fails their casts. The other four
      // properties accept null.
      0 -> { (obj as HorizontalUncontainedCarouselProps).itemWidth = value as Float }
      1 -> { (obj as HorizontalUncontainedCarouselProps).itemSpacing = value as Float? }
      // Generic arguments are erased at runtime, so this cast checks only that value is an Either
      // or null. A wrong side type shows up later, when the field is read.
      2 -> { (obj as HorizontalUncontainedCarouselProps).contentPadding = value as Either<Float, PaddingValuesRecord>? }
      3 -> { (obj as HorizontalUncontainedCarouselProps).flingBehavior = value as FlingBehaviorType? }
      4 -> { (obj as HorizontalUncontainedCarouselProps).userScrollEnabled = value as Boolean? }
      5 -> { (obj as HorizontalUncontainedCarouselProps).modifiers = value as List<Map<String, Any?>> }
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
