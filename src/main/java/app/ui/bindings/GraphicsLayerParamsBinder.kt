/*
 * Exposes GraphicsLayerParams to index-based property access: descriptor lists eight public
 * properties, each passed its index and this object, and the get and set methods dispatch on that
 * same index to read or write the matching field. Indices 0 to 7 must stay aligned between the
 * descriptor array and both when expressions, since a mismatch would read or write the wrong
 * field. The descriptor also names the class's component, copy, toString, hashCode and equals
 * functions.
 */
package app.ui.bindings

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.ui.props.ShapeConverter
import app.schema.PropertyAnnotation
import expo.modules.ui.BuiltinShapeRecord
import expo.modules.ui.convertibles.CompositingStrategyType
import expo.modules.ui.convertibles.GraphicsLayerParams
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance

/**
 * Stateless singleton; descriptor is built once, when the object is first initialized.
 */
object GraphicsLayerParamsBinder : PropertyAccessor {
    /**
     * The true flag passed to TypeFactory.of appears on exactly the four properties whose setters
     * accept null (shape, both shadow colors, compositingStrategy), while the non-null float and
     * boolean fields use the FLOAT and BOOLEAN constants. Only shape supplies a converter,
     * ShapeConverter.converter; the color and strategy types pass null.
     */
    val descriptor: ClassDescriptor =
        ClassDescriptor(
            clazz = GraphicsLayerParams::class.java,
            annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
            properties =
                arrayOf(
                    PropertyDescriptor("cameraDistance", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.FLOAT, 0, this),
                    PropertyDescriptor(
                        "transformOriginX",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.FLOAT,
                        1,
                        this,
                    ),
                    PropertyDescriptor(
                        "transformOriginY",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.FLOAT,
                        2,
                        this,
                    ),
                    PropertyDescriptor("clip", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())), TypeFactory.BOOLEAN, 3, this),
                    PropertyDescriptor(
                        "shape",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.of(BuiltinShapeRecord::class.java, true, ShapeConverter.converter),
                        4,
                        this,
                    ),
                    PropertyDescriptor(
                        "ambientShadowColor",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.of(Color::class.java, true, null),
                        5,
                        this,
                    ),
                    PropertyDescriptor(
                        "spotShadowColor",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.of(Color::class.java, true, null),
                        6,
                        this,
                    ),
                    PropertyDescriptor(
                        "compositingStrategy",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.of(CompositingStrategyType::class.java, true, null),
                        7,
                        this,
                    ),
                ),
            functions =
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("component3", Visibility.PUBLIC),
                    FunctionDescriptor("component4", Visibility.PUBLIC),
                    FunctionDescriptor("component5", Visibility.PUBLIC),
                    FunctionDescriptor("component6", Visibility.PUBLIC),
                    FunctionDescriptor("component7", Visibility.PUBLIC),
                    FunctionDescriptor("component8", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
        )

    /**
     * Reads the field at index after casting instance to GraphicsLayerParams; an instance of
     * another type throws on the cast, and an index outside 0 to 7 throws
     * IndexOutOfBoundsException whose message is the index, e.g. "8". Float and Boolean results
     * come back boxed as Any?.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? =
        when (index) {
            0 -> (instance as GraphicsLayerParams).cameraDistance
            1 -> (instance as GraphicsLayerParams).transformOriginX
            2 -> (instance as GraphicsLayerParams).transformOriginY
            3 -> (instance as GraphicsLayerParams).clip
            4 -> (instance as GraphicsLayerParams).shape
            5 -> (instance as GraphicsLayerParams).ambientShadowColor
            6 -> (instance as GraphicsLayerParams).spotShadowColor
            7 -> (instance as GraphicsLayerParams).compositingStrategy
            else -> throw IndexOutOfBoundsException(index.toString())
        }

    /**
     * Writes value into the field at index. For indices 0 to 3 the cast is to a non-null Float or
     * Boolean, so null or a value of another type, such as a Double 1.0 for cameraDistance, throws
     * instead of being stored; indices 4 to 7 cast to nullable types and accept null.
     */
    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (instance as GraphicsLayerParams).cameraDistance = value as Float
            1 -> (instance as GraphicsLayerParams).transformOriginX = value as Float
            2 -> (instance as GraphicsLayerParams).transformOriginY = value as Float
            3 -> (instance as GraphicsLayerParams).clip = value as Boolean
            // The cast accepts only a BuiltinShapeRecord or null, so value must already be in that
            // form when it arrives here.
            4 -> (instance as GraphicsLayerParams).shape = value as BuiltinShapeRecord?
            5 -> (instance as GraphicsLayerParams).ambientShadowColor = value as Color?
            6 -> (instance as GraphicsLayerParams).spotShadowColor = value as Color?
            7 -> (instance as GraphicsLayerParams).compositingStrategy = value as CompositingStrategyType?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
