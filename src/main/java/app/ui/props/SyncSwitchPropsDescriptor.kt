/*
 * Describes SyncSwitchProps to the schema layer and reads and writes its four properties by index.
 * The companion builds one ClassDescriptor at class load, with a BooleanCodec annotation on the
 * class, while every property carries the default annotations. isOn and onCheckedChangeSync are
 * class types, enabled is a Boolean, and modifiers is a list of maps from String to values. All
 * four descriptors share one accessor instance, so indices 0 to 3 there must match the branches of
 * PropertyGet and PropertySet.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.codec.BooleanCodec
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SyncSwitchProps
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback

/**
 * Property accessor for [SyncSwitchProps].
 *
 * [descriptor] lists its properties and generated functions.
 */
class SyncSwitchPropsDescriptor : PropertyAccessor {
    companion object {
        @JvmField
        val descriptor = createDescriptor()

        private fun createDescriptor(): ClassDescriptor {
            // This one stateless accessor serves every property.
            val closurePropertyGet = SyncSwitchPropsDescriptor()

            // The boolean flag is true for isOn, onCheckedChangeSync and the map's Any value, and
            // false for the List and the Map. In the same way, the setters accept null for isOn
            // and onCheckedChangeSync but not for modifiers.
            return ClassDescriptor(
                SyncSwitchProps::class.java,
                arrayOf(AnnotationInstance(BooleanCodec::class.java, emptyMap())),
                arrayOf(
                    PropertyDescriptor(
                        "isOn",
                        Visibility.PUBLIC,
                        TypeDescriptors.defaultAnnotations,
                        TypeFactory.classType(ObservableState::class.java, true, null),
                        0,
                        closurePropertyGet,
                    ),
                    PropertyDescriptor(
                        "onCheckedChangeSync",
                        Visibility.PUBLIC,
                        TypeDescriptors.defaultAnnotations,
                        TypeFactory.classType(WorkletCallback::class.java, true, null),
                        1,
                        closurePropertyGet,
                    ),
                    PropertyDescriptor(
                        "enabled",
                        Visibility.PUBLIC,
                        TypeDescriptors.defaultAnnotations,
                        TypeFactory.booleanType,
                        2,
                        closurePropertyGet,
                    ),
                    PropertyDescriptor(
                        "modifiers",
                        Visibility.PUBLIC,
                        TypeDescriptors.defaultAnnotations,
                        TypeFactory.genericType(
                            List::class.java,
                            false,
                            listOf(
                                TypeFactory.genericType(
                                    Map::class.java,
                                    false,
                                    listOf(
                                        TypeFactory.stringType,
                                        TypeFactory.classType(Any::class.java, true, null),
                                    ),
                                ),
                            ),
                        ),
                        3,
                        closurePropertyGet,
                    ),
                ),
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("component3", Visibility.PUBLIC),
                    FunctionDescriptor("component4", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
            )
        }
    }

    /**
     * Returns the stored value unchanged. A receiver other than SyncSwitchProps, or an index
     * outside 0 to 3, throws.
     */
    override fun `__pika$PropertyGet`(`$this`: Any?, index: Int): Any? {
        return when (index) {
            0 -> (`$this` as SyncSwitchProps).isOn
            1 -> (`$this` as SyncSwitchProps).onCheckedChangeSync
            2 -> (`$this` as SyncSwitchProps).enabled
            3 -> (`$this` as SyncSwitchProps).modifiers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun `__pika$PropertySet`(`$this`: Any?, index: Int, value: Any?) {
        when (index) {
            // isOn and onCheckedChangeSync accept null, while enabled throws on a null or
            // non-Boolean value.
            0 -> (`$this` as SyncSwitchProps).isOn = value as ObservableState?
            1 -> (`$this` as SyncSwitchProps).onCheckedChangeSync = value as WorkletCallback?
            2 -> (`$this` as SyncSwitchProps).enabled = value as Boolean
            // Generics are erased, so only the outer List type is checked here. A list whose
            // elements are not String-keyed maps is still stored, and fails later wherever an
            // element is read.
            3 -> (`$this` as SyncSwitchProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

}
