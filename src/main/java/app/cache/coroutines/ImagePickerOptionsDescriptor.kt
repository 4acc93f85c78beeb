/*
 * Gives the schema layer index-based access to ImagePickerOptions without reflection. A
 * ClassDescriptor lists fifteen properties and two functions, and each PropertyDescriptor carries
 * an index plus the one shared accessor instance. Reads and writes come back through
 * __pika$PropertyGet and __pika$PropertySet, which switch on that index and cast the untyped
 * target to ImagePickerOptions. The index in each descriptor must match the branch number in both
 * when expressions, so adding, removing or reordering a property means editing all three places
 * together.
 */
package app.cache.coroutines

import expo.modules.imagepicker.CameraType
import expo.modules.imagepicker.CropShape
import expo.modules.imagepicker.DefaultTab
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.JSMediaTypes
import expo.modules.imagepicker.MediaTypes

import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

import app.schema.ClassAnnotation

import app.schema.AnnotationInstance

import app.schema.PropertyAnnotation

/**
 * Holds no state of its own: one instance in the companion object serves every property, and the
 * index picks which one.
 */
class ImagePickerOptionsDescriptor : PropertyAccessor {
	// Indices follow the order of the property descriptors in the companion object.
	override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? = when (index) {
		// A null or non-ImagePickerOptions target fails this cast and throws before any property
		// is read, and the same holds in every branch of both methods.
		0 -> (target as ImagePickerOptions).allowsEditing
		1 -> (target as ImagePickerOptions).allowsMultipleSelection
		2 -> (target as ImagePickerOptions).quality
		3 -> (target as ImagePickerOptions).selectionLimit
		4 -> (target as ImagePickerOptions).base64
		5 -> (target as ImagePickerOptions).exif
		6 -> (target as ImagePickerOptions).mediaTypes
		7 -> (target as ImagePickerOptions).videoMaxDuration
		8 -> (target as ImagePickerOptions).aspect
		9 -> (target as ImagePickerOptions).shape
		10 -> (target as ImagePickerOptions).cameraType
		11 -> (target as ImagePickerOptions).orderedSelection
		12 -> (target as ImagePickerOptions).defaultTab
		13 -> (target as ImagePickerOptions).legacy
		// nativeMediaTypes can be read here but not written, since branch 14 of the setter throws
		// instead.
		14 -> (target as ImagePickerOptions).nativeMediaTypes
		else -> throw IndexOutOfBoundsException(index.toString())
	}

	/**
	 * Values arrive as Any? and are cast to the property's declared type, so a value of the wrong
	 * type, or null for a non-nullable property, throws instead of being stored. For example,
	 * index 3 with an Int 5 sets selectionLimit to 5, a Long 5 throws ClassCastException, and
	 * index 15 throws IndexOutOfBoundsException with message "15".
	 */
	override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
		when (index) {
			0 -> (target as ImagePickerOptions).allowsEditing = value as Boolean
			1 -> (target as ImagePickerOptions).allowsMultipleSelection = value as Boolean
			2 -> (target as ImagePickerOptions).quality = value as Double
			3 -> (target as ImagePickerOptions).selectionLimit = value as Int
			4 -> (target as ImagePickerOptions).base64 = value as Boolean
			5 -> (target as ImagePickerOptions).exif = value as Boolean
			// JVM arrays keep their element type, so this cast checks the full array type and not
			// just that value is some array.
			6 -> (target as ImagePickerOptions).mediaTypes = value as Array<JSMediaTypes>
			7 -> (target as ImagePickerOptions).videoMaxDuration = value as Int
			// The nullable cast accepts null to clear aspect, and through erasure only Pair itself
			// is checked, not its Int elements.
			8 -> (target as ImagePickerOptions).aspect = value as Pair<Int, Int>?
			9 -> (target as ImagePickerOptions).shape = value as CropShape
			10 -> (target as ImagePickerOptions).cameraType = value as CameraType
			11 -> (target as ImagePickerOptions).orderedSelection = value as Boolean
			12 -> (target as ImagePickerOptions).defaultTab = value as DefaultTab
			13 -> (target as ImagePickerOptions).legacy = value as Boolean
			// Throws for every value, even one of the right type, so callers must not route writes
			// for this property through the accessor.
			14 -> throw UnsupportedOperationException("""Property 'nativeMediaTypes' does not have a backing field and cannot be set.""")
			else -> throw IndexOutOfBoundsException(index.toString())
		}
	}

	companion object {
		/**
		 * Shared by every PropertyDescriptor below, and declared first because companion
		 * properties initialise in textual order, so it is non-null when descriptor is built.
		 */
		private val accessor = ImagePickerOptionsDescriptor()

		@JvmField
		val descriptor: ClassDescriptor = ClassDescriptor(ImagePickerOptions::class.java, arrayOf(
			AnnotationInstance(ClassAnnotation::class.java, mapOf())
		),
			arrayOf<PropertyDescriptor>(
				PropertyDescriptor("allowsEditing", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.booleanType, 0, accessor),
				PropertyDescriptor("allowsMultipleSelection", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.booleanType, 1, accessor),
				PropertyDescriptor("quality", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.doubleType, 2, accessor),
				PropertyDescriptor("selectionLimit", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.intType, 3, accessor),
				PropertyDescriptor("base64", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.booleanType, 4, accessor),
				PropertyDescriptor("exif", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.booleanType, 5, accessor),
				PropertyDescriptor("mediaTypes", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.collectionOf(Array<Any?>::class.java, false, listOf(TypeFactory.typeOf(JSMediaTypes::class.java, false, null))), 6, accessor),
				PropertyDescriptor("videoMaxDuration", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.intType, 7, accessor),
				PropertyDescriptor("aspect", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.collectionOf(Pair::class.java, true, listOf(TypeFactory.intType, TypeFactory.intType)), 8, accessor),
				PropertyDescriptor("shape", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.typeOf(CropShape::class.java, false, null), 9, accessor),
				PropertyDescriptor("cameraType", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.typeOf(CameraType::class.java, false, null), 10, accessor),
				PropertyDescriptor("orderedSelection", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.booleanType, 11, accessor),
				PropertyDescriptor("defaultTab", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.typeOf(DefaultTab::class.java, false, null), 12, accessor),
				PropertyDescriptor("legacy", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.booleanType, 13, accessor),
				PropertyDescriptor("nativeMediaTypes", Visibility.PUBLIC, TypeDescriptors.emptyTypes, TypeFactory.typeOf(MediaTypes::class.java, false, null), 14, accessor)
			),
			arrayOf<FunctionDescriptor>(
				FunctionDescriptor("toCameraContractOptions", Visibility.PUBLIC),
				FunctionDescriptor("toImageLibraryContractOptions", Visibility.PUBLIC)
			))
	}
}
