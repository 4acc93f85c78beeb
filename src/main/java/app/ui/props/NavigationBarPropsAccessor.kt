/*
 * Gives position-based read and write access to the four properties of NavigationBarProps: two
 * nullable colors, a nullable elevation and a list of modifier maps. Get and set dispatch on an
 * index from 0 to 3. The descriptor, built once in the companion, gives each property that same
 * index along with its name, visibility and type, and every entry points at one shared accessor.
 * Adding or reordering a property means changing both when blocks and the descriptor together.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.codec.BooleanCodec
import expo.modules.ui.NavigationBarProps
import app.schema.AnnotationInstance

class NavigationBarPropsAccessor : PropertyAccessor {

    /**
     * Returns the property value as Any?, so the Float and Color values come back boxed. An index
     * outside 0..3 throws IndexOutOfBoundsException.
     */
    override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
        return when (index) {
            0 -> (o as NavigationBarProps).containerColor
            1 -> (o as NavigationBarProps).contentColor
            2 -> (o as NavigationBarProps).tonalElevation
            3 -> (o as NavigationBarProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * For modifiers the cast checks only that v is a List, since generic arguments are erased at
     * run time, so wrongly typed elements get through and fail only when read later. Null is
     * rejected there because the type is non-nullable.
     */
    override fun `__pika$PropertySet`(o: Any?, index: Int, v: Any?) {
        when (index) {
            // Each branch casts v to the declared property type. The nullable types accept null,
            // and Color here is android.graphics.Color, so a packed color Int fails the cast.
            0 -> (o as NavigationBarProps).containerColor = v as Color?
            1 -> (o as NavigationBarProps).contentColor = v as Color?
            2 -> (o as NavigationBarProps).tonalElevation = v as Float?
            3 -> (o as NavigationBarProps).modifiers = v as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField val navigationBarPropsInfo: ClassDescriptor = run {
            val accessor = NavigationBarPropsAccessor()
            // The modifiers type is built from nested parameterized types, List of Map of String
            // to nullable Any, with false marking the list and map themselves as non-null. The
            // functions array records only the names and public visibility of the data-class
            // members, with no signatures.
            ClassDescriptor(
                clazz = NavigationBarProps::class.java,
                annotations = arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
                properties = arrayOf(
                    // containerColor: Color (nullable)
                    PropertyDescriptor(
                        name = "containerColor",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.typeOf(Color::class.java, true, null),
                        index = 0,
                        accessor = accessor
                    ),
                    // contentColor: Color (nullable)
                    PropertyDescriptor(
                        name = "contentColor",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.typeOf(Color::class.java, true, null),
                        index = 1,
                        accessor = accessor
                    ),
                    // tonalElevation: Float (nullable)
                    PropertyDescriptor(
                        name = "tonalElevation",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.NULLABLE_FLOAT,
                        index = 2,
                        accessor = accessor
                    ),
                    // modifiers: List<Map<String, Any?>>
                    PropertyDescriptor(
                        name = "modifiers",
                        visibility = Visibility.PUBLIC,
                        annotations = emptyArray(),
                        type = TypeFactory.parameterizedTypeOf(
                            List::class.java,
                            false,
                            listOf(
                                TypeFactory.parameterizedTypeOf(
                                    Map::class.java,
                                    false,
                                    listOf(
                                        TypeFactory.STRING,
                                        TypeFactory.typeOf(Any::class.java, true, null)
                                    )
                                )
                            )
                        ),
                        index = 3,
                        accessor = accessor
                    )
                ),
                functions = arrayOf(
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
