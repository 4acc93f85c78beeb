/*
 * Builds, once at class initialization, a ClassDescriptor for ChipPressedEvent and publishes it in
 * a static field. The descriptor pairs the event class with a single ClassAnnotation instance, no
 * property descriptors, and the shared empty function descriptor array from TypeDescriptors.
 */
package app.ui.props;

import app.schema.ClassAnnotation;
import app.schema.AnnotationInstance;
import app.schema.ClassDescriptor;
import app.schema.FunctionDescriptor;
import app.schema.PropertyAccessor;
import app.schema.PropertyDescriptor;
import app.schema.TypeDescriptors;

import expo.modules.ui.ChipPressedEvent;

import java.util.Map;

public abstract class ChipPressedEventInfo implements PropertyAccessor {
    public static final ClassDescriptor descriptor;

    static {
        AnnotationInstance[] annotationInstanceArr = new AnnotationInstance[1];
        Class<ClassAnnotation> cls = ClassAnnotation.class;
        // The annotation instance has no arguments, because its value map is empty.
        Map map = kotlin.collections.MapsKt.emptyMap();
        annotationInstanceArr[0] = new AnnotationInstance(cls, map);
        Class<ChipPressedEvent> cls2 = ChipPressedEvent.class;
        // A zero-length array, so the descriptor lists no properties for ChipPressedEvent.
        PropertyDescriptor[] propertyDescriptorArr = new PropertyDescriptor[0];
        FunctionDescriptor[] descriptorArr = TypeDescriptors.emptyDescriptors;
        descriptor = new ClassDescriptor(cls2, annotationInstanceArr, propertyDescriptorArr, descriptorArr);
    }
}
