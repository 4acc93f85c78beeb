/*
 * Describes IconProps at runtime and gives index-based read and write access to its six properties
 * without reflection. The descriptor is built once, when the companion object initializes. It
 * records one class annotation, each property's full generic type with nullability, and ten public
 * functions. Each PropertyDescriptor carries an integer index and the same IconPropsMeta instance,
 * and callers pass that index back into PropertyGet and PropertySet. The descriptor indices and
 * the when branches in both methods must stay matched one to one.
 */
package ui.icon.props

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.TypeMarker
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.graphics.ImageSource
import expo.modules.ui.icon.IconProps
import ui.graphics.props.ImageSourceTypes

/**
 * Has no fields, so one instance can serve every property of every IconProps target.
 */
class IconPropsMeta : PropertyAccessor {
	companion object {
		// Describes the properties and functions of IconProps; every property is read and written through one shared accessor.
		@JvmField
		val descriptor: ClassDescriptor = run {
			// All six descriptors share this single accessor, and each one tells its property
			// apart only by its index.
			val accessor = IconPropsMeta()
			// Only one annotation is recorded: BooleanCodec with an empty argument map.
			val classAnnotations = arrayOf<AnnotationInstance>(
				AnnotationInstance(BooleanCodec::class.java, emptyMap<String, Any?>())
			)
			// Each type is a tree in which the boolean flag marks nullability. For modifiers, the
			// MutableState, List and Map are non-null, while the Map values (Any?) are nullable.
			// ImageSource is the only simple type given a third argument,
			// ImageSourceTypes.DEFAULT; the others pass null.
			val properties = arrayOf<PropertyDescriptor>(
				// MutableState<ImageSource?>
				PropertyDescriptor(
					"source",
					Visibility.PUBLIC,
					TypeDescriptors.EMPTY,
					TypeFactory.parameterized(
						MutableState::class.java,
						false,
						listOf<TypeMarker>(
							// ImageSource?
							TypeFactory.simple(ImageSource::class.java, true, ImageSourceTypes.DEFAULT)
						)
					),
					0,
					accessor
				),
				// MutableState<Color?>
				PropertyDescriptor(
					"tint",
					Visibility.PUBLIC,
					TypeDescriptors.EMPTY,
					TypeFactory.parameterized(
						MutableState::class.java,
						false,
						listOf<TypeMarker>(
							// Color?
							TypeFactory.simple(Color::class.java, true, null)
						)
					),
					1,
					accessor
				),
				// MutableState<Boolean>
				PropertyDescriptor(
					"inheritTint",
					Visibility.PUBLIC,
					TypeDescriptors.EMPTY,
					TypeFactory.parameterized(
						MutableState::class.java,
						false,
						listOf<TypeMarker>(TypeFactory.BOOLEAN)
					),
					2,
					accessor
				),
				// MutableState<Int?>
				PropertyDescriptor(
					"size",
					Visibility.PUBLIC,
					TypeDescriptors.EMPTY,
					TypeFactory.parameterized(
						MutableState::class.java,
						false,
						listOf<TypeMarker>(TypeFactory.NULLABLE_INT)
					),
					3,
					accessor
				),
				// MutableState<String?>
				PropertyDescriptor(
					"contentDescription",
					Visibility.PUBLIC,
					TypeDescriptors.EMPTY,
					TypeFactory.parameterized(
						MutableState::class.java,
						false,
						listOf<TypeMarker>(TypeFactory.NULLABLE_STRING)
					),
					4,
					accessor
				),
				// MutableState<List<Map<String, Any?>>>
				PropertyDescriptor(
					"modifiers",
					Visibility.PUBLIC,
					TypeDescriptors.EMPTY,
					TypeFactory.parameterized(
						MutableState::class.java,
						false,
						listOf<TypeMarker>(
							// List<Map<String, Any?>>
							TypeFactory.parameterized(
								List::class.java,
								false,
								listOf<TypeMarker>(
									// Map<String, Any?>
									TypeFactory.parameterized(
										Map::class.java,
										false,
										listOf<TypeMarker>(
											// String
											TypeFactory.STRING,
											// Any?
											TypeFactory.simple(Any::class.java, true, null)
										)
									)
								)
							)
						)
					),
					5,
					accessor
				)
			)
			// Functions are listed by name and visibility only, with no parameter types. The six
			// componentN entries match the six properties in order.
			val functions = arrayOf<FunctionDescriptor>(
				// IconProps.component1()
				FunctionDescriptor("component1", Visibility.PUBLIC),
				// IconProps.component2()
				FunctionDescriptor("component2", Visibility.PUBLIC),
				// IconProps.component3()
				FunctionDescriptor("component3", Visibility.PUBLIC),
				// IconProps.component4()
				FunctionDescriptor("component4", Visibility.PUBLIC),
				// IconProps.component5()
				FunctionDescriptor("component5", Visibility.PUBLIC),
				// IconProps.component6()
				FunctionDescriptor("component6", Visibility.PUBLIC),
				FunctionDescriptor("copy", Visibility.PUBLIC),
				// IconProps.toString()
				FunctionDescriptor("toString", Visibility.PUBLIC),
				// IconProps.hashCode()
				FunctionDescriptor("hashCode", Visibility.PUBLIC),
				// IconProps.equals(Object)
				FunctionDescriptor("equals", Visibility.PUBLIC)
			)
			// Assembled into the @JvmField descriptor, which is exposed to Java as a static field.
			ClassDescriptor(
				IconProps::class.java,
				classAnnotations,
				properties,
				functions
			)
		}
	}

	// Reads the IconProps property at the descriptor index.
	override fun `__pika$PropertyGet`(target: Any?, propertyIndex: Int): Any? =
		when (propertyIndex) {
			// Returns the MutableState holder itself, not its current value. A target that is not
			// an IconProps fails the cast before any field is read.
			0 -> (target as IconProps).source
			1 -> (target as IconProps).tint
			2 -> (target as IconProps).inheritTint
			3 -> (target as IconProps).size
			4 -> (target as IconProps).contentDescription
			5 -> (target as IconProps).modifiers
			else -> throw IndexOutOfBoundsException(propertyIndex.toString())
		}

	// Writes the IconProps property at the descriptor index.
	@Suppress("UNCHECKED_CAST")
	override fun `__pika$PropertySet`(target: Any?, propertyIndex: Int, value: Any?) {
		// Each branch replaces the whole state holder on the target rather than writing into its
		// value.
		when (propertyIndex) {
			// Because of type erasure, only the MutableState class is checked at runtime. A state
			// with a different content type passes this cast and fails later, when its value is
			// read.
			0 -> (target as IconProps).source = value as MutableState<ImageSource?>
			1 -> (target as IconProps).tint = value as MutableState<Color?>
			2 -> (target as IconProps).inheritTint = value as MutableState<Boolean>
			3 -> (target as IconProps).size = value as MutableState<Int?>
			4 -> (target as IconProps).contentDescription = value as MutableState<String?>
			// Index 5 is the last. A new property needs index 6 added to the descriptor and to
			// both when blocks.
			5 -> (target as IconProps).modifiers = value as MutableState<List<Map<String, Any?>>>
			else -> throw IndexOutOfBoundsException(propertyIndex.toString())
		}
	}
}
