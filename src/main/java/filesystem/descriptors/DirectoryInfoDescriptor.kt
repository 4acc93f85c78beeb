/*
 * Describes DirectoryInfo to the app.schema layer and gives indexed access to its seven fields.
 * The descriptor field builds one PropertyDescriptor per field, each carrying an index from 0 to 6
 * and this object as its accessor. The get and set overrides switch on that index. Every index
 * that appears in the descriptor has a branch in both methods, so a property can be read or
 * written knowing only its descriptor. Only exists is non-null; the other six are described and
 * cast as nullable.
 */
package filesystem.descriptors

import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.filesystem.DirectoryInfo

object DirectoryInfoDescriptor : PropertyAccessor {
  // Indices match propertyGetterIndex in descriptor.
  override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
    // Indexes 0 to 6 return the field in descriptor order. For example, 4 yields size, which may
    // be null. Any other index throws IndexOutOfBoundsException naming the index.
    return when (index) {
      0 -> (obj as DirectoryInfo).exists
      1 -> (obj as DirectoryInfo).uri
      2 -> (obj as DirectoryInfo).files
      3 -> (obj as DirectoryInfo).md5
      4 -> (obj as DirectoryInfo).size
      5 -> (obj as DirectoryInfo).modificationTime
      6 -> (obj as DirectoryInfo).creationTime
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // Index 0 rejects null because the cast is to non-null Boolean. Indexes 1 to 6 accept null
      // and clear the field.
      0 -> (obj as DirectoryInfo).exists = (value as Boolean)
      1 -> (obj as DirectoryInfo).uri = (value as String?)
      // The cast checks only that value is a List or null. Element types are erased at runtime, so
      // the elements are not checked here.
      2 -> (obj as DirectoryInfo).files = (value as List<String>?)
      3 -> (obj as DirectoryInfo).md5 = (value as String?)
      // Indexes 4 to 6 need a boxed Long. An Int such as 42 fails the cast even though the number
      // would fit, while 42L is stored.
      4 -> (obj as DirectoryInfo).size = (value as Long?)
      5 -> (obj as DirectoryInfo).modificationTime = (value as Long?)
      6 -> (obj as DirectoryInfo).creationTime = (value as Long?)
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * The properties are built as named locals inside run and then put in an array in index order,
   * so array position equals each descriptor's index. The files type is a nullable List of
   * non-null String, matching the nullable cast in the setter. The functions array names
   * component1 to component7, one per property, plus copy, toString, hashCode and equals.
   */
  @JvmField
  val descriptor: ClassDescriptor = /* DirectoryInfo */
  ClassDescriptor(
    clazz = DirectoryInfo::class.java,
    annotations = arrayOf(
      AnnotationInstance(type = ClassAnnotation::class.java, arguments = emptyMap())
    ),
    properties = run { val exists = PropertyDescriptor(
      name = "exists",
      visibility = Visibility.PUBLIC,
      annotations = arrayOf(
        AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
      ),
      type = TypeFactory.BOOLEAN,
      index = 0,
      accessor = this
    ); val uri = PropertyDescriptor(
      name = "uri",
      visibility = Visibility.PUBLIC,
      annotations = arrayOf(
        AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
      ),
      type = TypeFactory.NULLABLE_STRING,
      index = 1,
      accessor = this
    ); val files = PropertyDescriptor(
      name = "files",
      visibility = Visibility.PUBLIC,
      annotations = arrayOf(
        AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
      ),
      type = TypeFactory.collectionOf(kclass = List::class.java, isNullable = true, subtypes = listOf(TypeFactory.STRING)),
      index = 2,
      accessor = this
    ); val md5 = PropertyDescriptor(
      name = "md5",
      visibility = Visibility.PUBLIC,
      annotations = arrayOf(
        AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
      ),
      type = TypeFactory.NULLABLE_STRING,
      index = 3,
      accessor = this
    ); val size = PropertyDescriptor(
      name = "size",
      visibility = Visibility.PUBLIC,
      annotations = arrayOf(
        AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
      ),
      type = TypeFactory.NULLABLE_LONG,
      index = 4,
      accessor = this
    ); val modificationTime = PropertyDescriptor(
      name = "modificationTime",
      visibility = Visibility.PUBLIC,
      annotations = arrayOf(
        AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
      ),
      type = TypeFactory.NULLABLE_LONG,
      index = 5,
      accessor = this
    ); val creationTime = PropertyDescriptor(
      name = "creationTime",
      visibility = Visibility.PUBLIC,
      annotations = arrayOf(
        AnnotationInstance(type = PropertyAnnotation::class.java, arguments = emptyMap())
      ),
      type = TypeFactory.NULLABLE_LONG,
      index = 6,
      accessor = this
    ); arrayOf(exists, uri, files, md5, size, modificationTime, creationTime) },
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
}
