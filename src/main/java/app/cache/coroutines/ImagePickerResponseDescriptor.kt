/*
 * Describes ImagePickerResponse with the same index scheme: the descriptor lists canceled and
 * assets with the shared accessor, get and set switch on those indices, and
 * TypeDescriptors.emptyDescriptors fills the function slot.
 */
package app.cache.coroutines

import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.ImagePickerResponse

import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

import app.schema.ClassAnnotation

import app.schema.AnnotationInstance

import app.schema.PropertyAnnotation

class ImagePickerResponseDescriptor : PropertyAccessor {
	// Indices follow the order of the property descriptors in the companion object.
	override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? = when (index) {
		0 -> (target as ImagePickerResponse).canceled
		1 -> (target as ImagePickerResponse).assets
		else -> throw IndexOutOfBoundsException(index.toString())
	}

	override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
		when (index) {
			0 -> (target as ImagePickerResponse).canceled = value as Boolean
			// Accepts null or any List, because erasure leaves the ImagePickerAsset element type
			// unchecked at this cast.
			1 -> (target as ImagePickerResponse).assets = value as List<ImagePickerAsset>?
			else -> throw IndexOutOfBoundsException(index.toString())
		}
	}

	companion object {
		private val accessor = ImagePickerResponseDescriptor()

		/**
		 * The assets element type embeds ImagePickerAssetDescriptor.descriptor, which links the
		 * asset schema to this one, and the true flag matches the nullable setter cast.
		 */
		@JvmField
		val descriptor: ClassDescriptor = ClassDescriptor(ImagePickerResponse::class.java, arrayOf(
			AnnotationInstance(ClassAnnotation::class.java, mapOf())
		),
			arrayOf<PropertyDescriptor>(
				PropertyDescriptor("canceled", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.booleanType, 0, accessor),
				PropertyDescriptor("assets", Visibility.PUBLIC, arrayOf<AnnotationInstance>(
					AnnotationInstance(PropertyAnnotation::class.java, mapOf())
				), TypeFactory.collectionOf(List::class.java, true, listOf(TypeFactory.typeOf(ImagePickerAsset::class.java, false, ImagePickerAssetDescriptor.descriptor))), 1, accessor)
			),
			TypeDescriptors.emptyDescriptors)
	}
}
