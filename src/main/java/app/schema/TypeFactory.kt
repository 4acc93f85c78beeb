/*
 * Builds type descriptors for the schema. Every builder ends in one of three makers: simpleType
 * for the fixed descriptors, classTypeOf for a class with an optional record descriptor, and
 * parameterizedTypeOf for a generic class with its arguments. The many functions and fields below
 * only forward to these three, so a change to how descriptors are made belongs there. The fixed
 * descriptors are made once, when the object initialises, and each alias field holds the very same
 * instance as the field it copies. The builder functions cache nothing, so each call returns a new
 * descriptor.
 */
package app.schema

/**
 * Builds the [TypeDescriptor]s that descriptors carry. The files spell the same builder under many
 * names; each name below returns the same kind of descriptor as the one it stands beside.
 */
object TypeFactory {
  /**
   * Leaves type arguments empty and descriptor null. Only the fixed field descriptors below use
   * it.
   */
  private fun simpleType(clazz: Class<*>, nullable: Boolean) = TypeDescriptor(clazz, nullable)

  /** A class type; [descriptor] is the record's descriptor when the class is a record, else null. */
  @JvmStatic
  fun classTypeOf(clazz: Class<*>, nullable: Boolean, descriptor: ClassDescriptor?): TypeDescriptor =
    TypeDescriptor(clazz, nullable, emptyList(), descriptor)

  /** A generic class type with its type arguments (each a [TypeDescriptor]). */
  @JvmStatic
  fun parameterizedTypeOf(clazz: Class<*>, nullable: Boolean, typeArguments: List<TypeMarker>): TypeDescriptor =
    TypeDescriptor(clazz, nullable, typeArguments.map { it as TypeDescriptor })

  // Class types.
  @JvmStatic fun typeOf(kclass: Class<*>, isNullable: Boolean, descriptor: ClassDescriptor?) = classTypeOf(kclass, isNullable, descriptor)
  /**
   * This overload of typeOf takes a list of type arguments. A Kotlin call with null as the third
   * argument can only match the descriptor form above, because this list is non-null.
   */
  @JvmStatic fun typeOf(kclass: Class<*>, isNullable: Boolean, typeArguments: List<TypeMarker>) = parameterizedTypeOf(kclass, isNullable, typeArguments)
  @JvmStatic fun classType(kClass: Class<*>, isNullable: Boolean, classDescriptor: ClassDescriptor?) = classTypeOf(kClass, isNullable, classDescriptor)
  /**
   * supertypeHierarchy becomes the descriptor unchanged, and no supertypes are computed.
   */
  @JvmStatic fun create(clazz: Class<*>, nullable: Boolean, supertypeHierarchy: ClassDescriptor?) = classTypeOf(clazz, nullable, supertypeHierarchy)
  /**
   * descriptorOverride simply becomes the descriptor; no existing descriptor is looked up or
   * replaced.
   */
  @JvmStatic fun typeRef(clazz: Class<*>, isNullable: Boolean, descriptorOverride: ClassDescriptor?) = classTypeOf(clazz, isNullable, descriptorOverride)
  @JvmStatic fun typeRefOf(clazz: Class<*>, isNullable: Boolean, descriptor: ClassDescriptor?) = classTypeOf(clazz, isNullable, descriptor)
  @JvmStatic fun getTypeOf(clazz: Class<*>, isNullable: Boolean, descriptor: ClassDescriptor?) = classTypeOf(clazz, isNullable, descriptor)
  @JvmStatic fun of(clazz: Class<*>, isNullable: Boolean, descriptor: ClassDescriptor?) = classTypeOf(clazz, isNullable, descriptor)
  @JvmStatic fun simple(clazz: Class<*>, isNullable: Boolean, descriptor: ClassDescriptor?) = classTypeOf(clazz, isNullable, descriptor)
  /**
   * Despite the name, this makes a plain class type. It is not marked as a star projection and
   * keeps no link to any enclosing type.
   */
  @JvmStatic fun typeArgument(clazz: Class<*>, isNullable: Boolean, descriptor: ClassDescriptor?) = classTypeOf(clazz, isNullable, descriptor)
  /**
   * Enum classes get no special handling here, so the result is an ordinary class type.
   */
  @JvmStatic fun enumType(clazz: Class<*>, isNullable: Boolean, descriptor: ClassDescriptor?) = classTypeOf(clazz, isNullable, descriptor)
  @JvmStatic fun a(clazz: Class<*>, isNullable: Boolean, descriptor: ClassDescriptor?) = classTypeOf(clazz, isNullable, descriptor)

  // Generic types with type arguments.
  @JvmStatic fun collectionOf(kclass: Class<*>, isNullable: Boolean, subtypes: List<TypeMarker>) = parameterizedTypeOf(kclass, isNullable, subtypes)
  /**
   * Each marker is cast to TypeDescriptor, so a marker of any other TypeMarker type throws
   * ClassCastException. The arguments keep their order in a new list.
   */
  @JvmStatic fun collectionType(clazz: Class<*>, isNullable: Boolean, typeArguments: List<TypeMarker>) = parameterizedTypeOf(clazz, isNullable, typeArguments)
  @JvmStatic fun collectionTypeOf(clazz: Class<*>, isNullable: Boolean, typeArguments: List<TypeMarker>) = parameterizedTypeOf(clazz, isNullable, typeArguments)
  @JvmStatic fun createCollection(clazz: Class<*>, isNullable: Boolean, typeArguments: List<TypeMarker>) = parameterizedTypeOf(clazz, isNullable, typeArguments)
  @JvmStatic fun createParameterized(clazz: Class<*>, nullable: Boolean, typeArguments: List<TypeMarker>) = parameterizedTypeOf(clazz, nullable, typeArguments)
  @JvmStatic fun parameterizedType(clazz: Class<*>, isNullable: Boolean, typeArguments: List<TypeMarker>) = parameterizedTypeOf(clazz, isNullable, typeArguments)
  @JvmStatic fun parameterized(clazz: Class<*>, isNullable: Boolean, typeArguments: List<TypeMarker>) = parameterizedTypeOf(clazz, isNullable, typeArguments)
  @JvmStatic fun genericType(kClass: Class<*>, isNullable: Boolean, types: List<TypeMarker>) = parameterizedTypeOf(kClass, isNullable, types)
  @JvmStatic fun b(clazz: Class<*>, isNullable: Boolean, typeArguments: List<TypeMarker>) = parameterizedTypeOf(clazz, isNullable, typeArguments)

  // Primitives and String, non-null then nullable.
  @JvmField val booleanType = simpleType(Boolean::class.javaObjectType, false)
  @JvmField val nullableBooleanType = simpleType(Boolean::class.javaObjectType, true)
  /**
   * javaObjectType is the boxed class (java.lang.Integer for Int), not the primitive, so it
   * matches the getClass() of a boxed value. The nullable twin differs only in isNullable.
   */
  @JvmField val intType = simpleType(Int::class.javaObjectType, false)
  @JvmField val nullableIntType = simpleType(Int::class.javaObjectType, true)
  @JvmField val longType = simpleType(Long::class.javaObjectType, false)
  @JvmField val nullableLongType = simpleType(Long::class.javaObjectType, true)
  @JvmField val floatType = simpleType(Float::class.javaObjectType, false)
  @JvmField val nullableFloatType = simpleType(Float::class.javaObjectType, true)
  @JvmField val doubleType = simpleType(Double::class.javaObjectType, false)
  @JvmField val nullableDoubleType = simpleType(Double::class.javaObjectType, true)
  /**
   * String has no primitive form, so String::class.java is already java.lang.String.
   */
  @JvmField val stringType = simpleType(String::class.java, false)
  @JvmField val nullableStringType = simpleType(String::class.java, true)

  /** The kind of resolved type app.media.Adapter registers for a compose function holder. */
  @JvmField val composeFunctionHolder = typekinds.TypeTag.COMPOSE_FUNCTION_HOLDER

  /** `Any?`: a value taken as it comes. */
  @JvmField val anyType = simpleType(Any::class.java, true)

  /** The star projection `*`. */
  @JvmField val starProjection = TypeDescriptor(Any::class.java, true, isStarProjection = true)

  // Other spellings of the same.
  @JvmField val BOOLEAN = booleanType
  /**
   * Each alias holds the same object as its source, so an identity check treats the two as one
   * type.
   */
  @JvmField val boolean = booleanType
  @JvmField val nullableBoolean = nullableBooleanType
  @JvmField val NULLABLE_BOOLEAN = nullableBooleanType
  @JvmField val INT = intType
  @JvmField val int = intType
  /**
   * int and integer are both the non-null Int descriptor. The nullable one is nullableInteger,
   * also reachable as NULLABLE_INT.
   */
  @JvmField val integer = intType
  @JvmField val nullableInteger = nullableIntType
  @JvmField val NULLABLE_INT = nullableIntType
  @JvmField val LONG = longType
  @JvmField val long = longType
  @JvmField val nullableLong = nullableLongType
  @JvmField val NULLABLE_LONG = nullableLongType
  @JvmField val FLOAT = floatType
  @JvmField val nullableFloat = nullableFloatType
  @JvmField val NULLABLE_FLOAT = nullableFloatType
  /**
   * f is the nullable float descriptor, not the non-null one.
   */
  @JvmField val f = nullableFloatType
  /**
   * Double has only this alias, and it is for the non-null form.
   */
  @JvmField val double = doubleType
  @JvmField val STRING = stringType
  @JvmField val string = stringType
  /**
   * i is the non-null string descriptor. j below is the nullable one.
   */
  @JvmField val i = stringType
  @JvmField val nullableString = nullableStringType
  @JvmField val NULLABLE_STRING = nullableStringType
  @JvmField val j = nullableStringType
  @JvmField val anyTypeRef = anyType
  /**
   * star shares the single star-projection instance, whose toString prints "*".
   */
  @JvmField val star = starProjection
}
