/*
 * Builds a schema description of FileSystemUploadOptions and gives index-based access to its seven
 * properties. Each PropertyDescriptor carries an index and points back to this object as its
 * accessor, so a caller holding the descriptor reads a value by passing that index to the getter
 * and writes one through the setter. The index in each descriptor must equal the branch that
 * handles it in both when blocks; reordering one without the others reads or writes the wrong
 * field. Function entries record method names and visibility only.
 */
package app.filesystem

import expo.modules.filesystem.legacy.FileSystemUploadOptions
import expo.modules.filesystem.legacy.FileSystemUploadType
import expo.modules.filesystem.legacy.HttpMethod
import expo.modules.filesystem.legacy.SessionType
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

// Describes FileSystemUploadOptions and reads or writes its properties by index.
object FileSystemUploadOptionsAccessor : PropertyAccessor {
    /**
     * Built once, when the object is first initialised. The boolean passed to the type factories
     * is true for the two string maps and false for the three enum classes. This matches the
     * setters, which accept null only for the maps; fieldName and mimeType use the nullable string
     * type and take null as well.
     */
    @JvmField
    val descriptor = ClassDescriptor(
        clazz = FileSystemUploadOptions::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "headers",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.parameterizedType(
                    Map::class.java,
                    true,
                    listOf(TypeFactory.stringType, TypeFactory.stringType)
                ),
                index = 0,
                accessor = this
            ),
            PropertyDescriptor(
                name = "httpMethod",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.classType(HttpMethod::class.java, false, null),
                index = 1,
                accessor = this
            ),
            PropertyDescriptor(
                name = "sessionType",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.classType(SessionType::class.java, false, null),
                index = 2,
                accessor = this
            ),
            PropertyDescriptor(
                name = "uploadType",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.classType(FileSystemUploadType::class.java, false, null),
                index = 3,
                accessor = this
            ),
            PropertyDescriptor(
                name = "fieldName",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.nullableStringType,
                index = 4,
                accessor = this
            ),
            PropertyDescriptor(
                name = "mimeType",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.nullableStringType,
                index = 5,
                accessor = this
            ),
            PropertyDescriptor(
                name = "parameters",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(app.schema.PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.parameterizedType(
                    Map::class.java,
                    true,
                    listOf(TypeFactory.stringType, TypeFactory.stringType)
                ),
                index = 6,
                accessor = this
            )
        ),
        functions = arrayOf(
            FunctionDescriptor(name = "component1", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component2", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component3", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component4", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component5", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component6", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "component7", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "copy", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "toString", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "hashCode", visibility = Visibility.PUBLIC),
            FunctionDescriptor(name = "equals", visibility = Visibility.PUBLIC)
        )
    )

    /**
     * Casts target without a check, so an object of another class throws ClassCastException before
     * any field is read. For example, index 3 returns uploadType, while index 7 or -1 throws
     * IndexOutOfBoundsException whose message is just the number.
     */
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? {
        return when (index) {
            0 -> (target as FileSystemUploadOptions).headers
            1 -> (target as FileSystemUploadOptions).httpMethod
            2 -> (target as FileSystemUploadOptions).sessionType
            3 -> (target as FileSystemUploadOptions).uploadType
            4 -> (target as FileSystemUploadOptions).fieldName
            5 -> (target as FileSystemUploadOptions).mimeType
            6 -> (target as FileSystemUploadOptions).parameters
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Writes value into the property at index after casting it to the field's type; a value of the
     * wrong class throws ClassCastException and leaves the field unchanged.
     */
    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        when (index) {
            // The cast checks only that value is a Map or null. The key and value types are
            // erased, so a map holding non-strings is stored and fails later, where an entry is
            // read as String.
            0 -> (target as FileSystemUploadOptions).headers = value as Map<String, String>?
            1 -> (target as FileSystemUploadOptions).httpMethod = value as HttpMethod
            2 -> (target as FileSystemUploadOptions).sessionType = value as SessionType
            3 -> (target as FileSystemUploadOptions).uploadType = value as FileSystemUploadType
            4 -> (target as FileSystemUploadOptions).fieldName = value as String?
            5 -> (target as FileSystemUploadOptions).mimeType = value as String?
            6 -> (target as FileSystemUploadOptions).parameters = value as Map<String, String>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
