// Stand-in for Expo modules core's CppType (the JS value kinds its JNI layer knows; not on Maven),
// under the name the project's converters use.
package jni

enum class JniType {
  NONE, DOUBLE, INT, LONG, FLOAT, BOOLEAN, STRING, JS_OBJECT, JS_VALUE, READABLE_ARRAY, READABLE_MAP,
  UINT8_TYPED_ARRAY, TYPED_ARRAY, PRIMITIVE_ARRAY, LIST, MAP, VIEW_TAG, SHARED_OBJECT_ID, JS_FUNCTION, ANY, SERIALIZABLE,
}
