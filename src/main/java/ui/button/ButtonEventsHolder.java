/*
 * Builds a ClassDescriptor for ButtonPressedEvent once, when the class is loaded. The descriptor
 * carries a single ClassAnnotation entry with an empty argument map, an empty property descriptor
 * array and the shared emptyDescriptors value from TypeDescriptors. The class is abstract and has
 * no instance members of its own, so eventsClass is its only product.
 */
package ui.button;

import expo.modules.ui.button.ButtonPressedEvent;

import app.schema.ClassAnnotation;

import app.schema.AnnotationInstance;

import java.util.Map;

import kotlin.collections.MapsKt;

import app.schema.ClassDescriptor;
import app.schema.PropertyAccessor;
import app.schema.PropertyDescriptor;
import app.schema.TypeDescriptors;

public abstract class ButtonEventsHolder implements PropertyAccessor {
    public static final ClassDescriptor eventsClass;

    static {
        // A one-element array; the single slot is filled just below, before the descriptor is
        // built.
        AnnotationInstance[] annotations = new AnnotationInstance[1];
        Class cls = ClassAnnotation.class;
        Map map = MapsKt.emptyMap();
        annotations[0] = new AnnotationInstance(cls, map);
        // A zero-length PropertyDescriptor array means the descriptor lists no properties for the
        // event.
        eventsClass = new ClassDescriptor(ButtonPressedEvent.class, annotations, new PropertyDescriptor[0], TypeDescriptors.emptyDescriptors);
    }
}
