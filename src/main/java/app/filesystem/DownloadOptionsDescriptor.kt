/*
 * Describes the DownloadOptionsLegacy class to the app.schema reflection layer, and reads and
 * writes its four properties by index. The companion descriptor lists md5, cache, headers and
 * sessionType at indices 0 to 3. All four descriptors share one instance of this class as their
 * accessor. When the schema layer calls the get or set method with one of those indices, a when
 * branch maps it to the matching field. Reordering the descriptors or the branches without the
 * other breaks that mapping.
 */
package app.filesystem

import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.TypeDescriptor as AnnotatedType
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.filesystem.legacy.SessionType

class DownloadOptionsDescriptor : PropertyAccessor {
  // Index matches the property descriptor order below.
  override fun `__pika$PropertyGet`(objA: Any?, index: Int): Any? {
    // Mapping: 0 is md5, 1 is cache, 2 is headers and 3 is sessionType; index 4 or above, or any
    // negative index, throws IndexOutOfBoundsException.
    return when (index) {
      0 -> (objA as DownloadOptionsLegacy).md5
      1 -> (objA as DownloadOptionsLegacy).cache
      2 -> (objA as DownloadOptionsLegacy).headers
      3 -> (objA as DownloadOptionsLegacy).sessionType
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun `__pika$PropertySet`(objA: Any?, index: Int, value: Any?) {
    when (index) {
      // md5 needs a non-null Boolean, so passing null here fails the cast.
      0 -> (objA as DownloadOptionsLegacy).md5 = value as Boolean
      // cache is nullable, so null is accepted and stored. The headers cast is not checked element
      // by element, because generic type arguments are erased at runtime. Wrong key or value types
      // therefore surface only when the map's entries are read. sessionType must be a non-null
      // SessionType.
      1 -> (objA as DownloadOptionsLegacy).cache = value as Boolean?
      2 -> (objA as DownloadOptionsLegacy).headers = value as Map<String, String>?
      3 -> (objA as DownloadOptionsLegacy).sessionType = value as SessionType
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    /**
     * The let block creates one accessor and passes it to every PropertyDescriptor. The
     * descriptors tell properties apart only by the index each one carries. These indices line up
     * with the when branches, for example cache at 1 and sessionType at 3.
     */
    val descriptor: ClassDescriptor =
      DownloadOptionsDescriptor().let { accessor ->
        ClassDescriptor(
          DownloadOptionsLegacy::class.java,
          arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap<String, Any>())),
          arrayOf<PropertyDescriptor>(
            PropertyDescriptor(
              "md5",
              Visibility.PUBLIC,
              arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())),
              TypeFactory.BOOLEAN,
              0,
              accessor
            ),
            PropertyDescriptor(
              "cache",
              Visibility.PUBLIC,
              arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())),
              TypeFactory.NULLABLE_BOOLEAN,
              1,
              accessor
            ),
            PropertyDescriptor(
              "headers",
              Visibility.PUBLIC,
              arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())),
              TypeFactory.collectionType(
                Map::class.java,
                true,
                listOf<AnnotatedType>(TypeFactory.STRING, TypeFactory.STRING)
              ),
              2,
              accessor
            ),
            PropertyDescriptor(
              "sessionType",
              Visibility.PUBLIC,
              arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())),
              TypeFactory.enumType(SessionType::class.java, false, null),
              3,
              accessor
            )
          ),
          arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("component2", Visibility.PUBLIC),
            FunctionDescriptor("component3", Visibility.PUBLIC),
            FunctionDescriptor("component4", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC)
          )
        )
      }
  }
}
