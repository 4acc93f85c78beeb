/*
 * Describes the SourceMap record to the app.schema layer and gives indexed read and write access
 * to its seven fields, including parsedUri, which the descriptor marks private. Six fields carry
 * the property annotation, while parsedUri gets private visibility and an empty annotation array,
 * so code that filters on annotations or visibility treats it apart from the rest. The function
 * table records only names and visibility, covering private helpers alongside the public ones.
 * Each field descriptor refers back to this object, and its index is the key that the get and set
 * methods switch on.
 */
package expo.image.accessors

import android.net.Uri
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation as Controller
import expo.modules.image.records.SourceMap
import app.schema.PropertyAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility

object SourceMapProperties : PropertyAccessor {
  
  /**
   * Index order is uri, width, height, scale, headers, cacheKey, parsedUri (0 to 6), and both
   * method tables must follow the same order. uri and cacheKey use the nullable string type, width
   * and height are Int, scale is Double, and headers is a Map of String to String.
   */
  val descriptor = ClassDescriptor(
    clazz = SourceMap::class.java,
    annotations = arrayOf(AnnotationInstance(Controller::class.java, emptyMap())),
    properties = arrayOf(
      PropertyDescriptor(
        name = "uri",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.nullableStringType,
        index = 0,
        accessor = this
      ),
      PropertyDescriptor(
        name = "width",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.intType,
        index = 1,
        accessor = this
      ),
      PropertyDescriptor(
        name = "height",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.intType,
        index = 2,
        accessor = this
      ),
      PropertyDescriptor(
        name = "scale",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.doubleType,
        index = 3,
        accessor = this
      ),
      PropertyDescriptor(
        name = "headers",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.parameterizedType(Map::class.java, true, listOf(TypeFactory.stringType, TypeFactory.stringType)),
        index = 4,
        accessor = this
      ),
      PropertyDescriptor(
        name = "cacheKey",
        visibility = Visibility.PUBLIC,
        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
        type = TypeFactory.nullableStringType,
        index = 5,
        accessor = this
      ),
      PropertyDescriptor(
        name = "parsedUri",
        visibility = Visibility.PRIVATE,
        annotations = TypeDescriptors.emptyTypes,
        type = TypeFactory.classType(Uri::class.java, true, null),
        index = 6,
        accessor = this
      )
    ),
    functions = arrayOf(
      FunctionDescriptor(
        name = "isDataUrl",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "isContentUrl",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "isResourceUri",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "isLocalResourceUri",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "isLocalFileUri",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "isBlurhash",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "isThumbhash",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "usesPlaceholderContentFit",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "parseUri",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "createGlideModelProvider",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "createGlideOptions",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "getCustomHeaders",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "computeUri",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "computeLocalUri",
        visibility = Visibility.PRIVATE
      ),
      FunctionDescriptor(
        name = "component1",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "component2",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "component3",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "component4",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "component5",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "component6",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "copy",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "toString",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "hashCode",
        visibility = Visibility.PUBLIC
      ),
      FunctionDescriptor(
        name = "equals",
        visibility = Visibility.PUBLIC
      )
    )
  )
  
  /**
   * Maps ids 0 to 6 onto fields; for example, id 3 returns scale boxed as Double. Id 6 returns
   * parsedUri directly, because the PRIVATE flag in the descriptor is not consulted here. Ids
   * outside 0..6 throw IndexOutOfBoundsException, and an obj that is not a SourceMap fails the
   * cast.
   */
  override fun `__pika$PropertyGet`(obj: Any?, id: Int): Any? {
    return when (id) {
      0 -> (obj as expo.modules.image.records.SourceMap).uri
      1 -> (obj as expo.modules.image.records.SourceMap).width
      2 -> (obj as expo.modules.image.records.SourceMap).height
      3 -> (obj as expo.modules.image.records.SourceMap).scale
      4 -> (obj as expo.modules.image.records.SourceMap).headers
      5 -> (obj as expo.modules.image.records.SourceMap).cacheKey
      6 -> (obj as expo.modules.image.records.SourceMap).parsedUri
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
  
  /**
   * Each branch casts value to the field's type before assigning it. For uri, cacheKey, headers
   * and parsedUri, a null value passes the cast and is stored. width, height and scale reject
   * null. A wrong id throws IndexOutOfBoundsException and writes nothing.
   */
  override fun `__pika$PropertySet`(obj: Any?, id: Int, value: Any?) {
    when (id) {
      0 -> (obj as expo.modules.image.records.SourceMap).uri = value as String?
      1 -> (obj as expo.modules.image.records.SourceMap).width = value as Int
      2 -> (obj as expo.modules.image.records.SourceMap).height = value as Int
      // scale accepts only a boxed Double. An Int such as 2 fails this cast, so callers must pass
      // 2.0.
      3 -> (obj as expo.modules.image.records.SourceMap).scale = value as Double
      // Because of type erasure, this cast checks only that value is a Map or null. The String key
      // and value types are not verified at this point, so a map with other entry types is stored
      // as given.
      4 -> (obj as expo.modules.image.records.SourceMap).headers = value as Map<String, String>?
      5 -> (obj as expo.modules.image.records.SourceMap).cacheKey = value as String?
      6 -> (obj as expo.modules.image.records.SourceMap).parsedUri = value as Uri?
      else -> throw IndexOutOfBoundsException(id.toString())
    }
  }
}
