/*
 * Describes the twelve properties of ImagePickerAsset to a schema layer and reads or writes them
 * by numeric index. The companion's initializer builds one ClassDescriptor in which each
 * PropertyDescriptor pairs a name, type, annotation and index from 0 to 11 with an instance of
 * this class as its accessor. A caller takes a property's index from the descriptor and passes it,
 * with the asset, to the get or set method, which branch on that index. Each descriptor's index
 * must stay in step with the matching branch in both methods, or a lookup by name would read or
 * write the wrong field.
 */
package app.cache.coroutines

import android.os.Bundle
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.MediaType
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation

/**
 * Property descriptor and accessor for [ImagePickerAsset].
 */
class ImagePickerAssetDescriptor : PropertyAccessor {
    companion object {
        /**
         * Exposes the descriptor as a static field on the outer class, so Java callers read it
         * without a getter.
         */
        @JvmField
        val descriptor: ClassDescriptor

        /**
         * Runs once, when the companion is first initialized, so every reader sees the same
         * descriptor.
         */
        init {
            // One accessor instance is shared by all twelve property descriptors; the class holds
            // no instance state.
            val f = ImagePickerAssetDescriptor()
            // The indices in the property array run 0 to 11 in declaration order; nullable type
            // factories mark assetId, fileName, fileSize, mimeType, base64, duration and rotation,
            // while uri, width and height use non-null types.
            descriptor = ClassDescriptor(
                ImagePickerAsset::class.java,
                arrayOf(
                    AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
                ),
                arrayOf(
                    PropertyDescriptor("assetId", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.nullableString, 0, f),
                    PropertyDescriptor("type", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.getTypeOf(MediaType::class.java, true, null), 1, f),
                    PropertyDescriptor("uri", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.string, 2, f),
                    PropertyDescriptor("width", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.integer, 3, f),
                    PropertyDescriptor("height", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.integer, 4, f),
                    PropertyDescriptor("fileName", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.nullableString, 5, f),
                    PropertyDescriptor("fileSize", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.nullableLong, 6, f),
                    PropertyDescriptor("mimeType", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.nullableString, 7, f),
                    PropertyDescriptor("base64", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.nullableString, 8, f),
                    PropertyDescriptor("exif", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.getTypeOf(Bundle::class.java, true, null), 9, f),
                    PropertyDescriptor("duration", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.nullableInteger, 10, f),
                    PropertyDescriptor("rotation", Visibility.PUBLIC, arrayOf(
                        AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                    ), TypeFactory.nullableInteger, 11, f),
                ),
                TypeDescriptors.emptyDescriptors,
            )
        }
    }

    /**
     * Casts obj to ImagePickerAsset inside each branch, so a null or non-asset obj throws on the
     * cast rather than returning null.
     */
    override fun `__pika$PropertyGet`(obj: Any?, propertyIndex: Int): Any? {
        return when (propertyIndex) {
            0 -> (obj as ImagePickerAsset).assetId
            1 -> (obj as ImagePickerAsset).type
            2 -> (obj as ImagePickerAsset).uri
            // Width and height come back boxed as Integer because the return type is Any?; for
            // example, index 3 on a 640-pixel-wide asset yields 640.
            3 -> (obj as ImagePickerAsset).width
            4 -> (obj as ImagePickerAsset).height
            5 -> (obj as ImagePickerAsset).fileName
            6 -> (obj as ImagePickerAsset).fileSize
            7 -> (obj as ImagePickerAsset).mimeType
            8 -> (obj as ImagePickerAsset).base64
            9 -> (obj as ImagePickerAsset).exif
            10 -> (obj as ImagePickerAsset).duration
            11 -> (obj as ImagePickerAsset).rotation
            else -> {
                // An index outside 0 to 11, such as 12 or -1, throws with the index as the
                // message.
                throw IndexOutOfBoundsException(propertyIndex.toString())
            }
        }
    }

    /**
     * Casts value to the property's declared type before assigning, so a value of the wrong type
     * throws a ClassCastException.
     */
    override fun `__pika$PropertySet`(obj: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            // Nullable casts such as String? let a null value clear the property.
            0 -> (obj as ImagePickerAsset).assetId = value as String?
            1 -> (obj as ImagePickerAsset).type = value as MediaType?
            2 -> (obj as ImagePickerAsset).uri = value as String
            // uri, width and height use non-null casts, so passing null throws; the cast runs
            // before the assignment, leaving the old value in place.
            3 -> (obj as ImagePickerAsset).width = value as Int
            4 -> (obj as ImagePickerAsset).height = value as Int
            5 -> (obj as ImagePickerAsset).fileName = value as String?
            6 -> (obj as ImagePickerAsset).fileSize = value as Long?
            7 -> (obj as ImagePickerAsset).mimeType = value as String?
            8 -> (obj as ImagePickerAsset).base64 = value as String?
            9 -> (obj as ImagePickerAsset).exif = value as Bundle?
            10 -> (obj as ImagePickerAsset).duration = value as Int?
            11 -> (obj as ImagePickerAsset).rotation = value as Int?
            else -> {
                // No property is written when the index is out of range.
                throw IndexOutOfBoundsException(propertyIndex.toString())
            }
        }
    }
}
