package spring;

import java.util.ArrayList;
import listeners.AnimationEndListener;

/**
 * A spring animation of one property. Written in Java: IdCounter clears `spring` and then reads it
 * back as non-null, which a Kotlin property can't type.
 */
public class SpringMotion {
    public final PropertyAccessor property;
    public SpringSettings spring;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public float velocity;
    public boolean running;
    public final ArrayList<AnimationEndListener> endListeners = new ArrayList<>();

    public SpringMotion(PropertyAccessor property) {
        this.property = property;
    }

    public SpringMotion(PropertyAccessor property, int kind) {
        this.property = property;
    }

    public void start() {
        running = true;
    }

    public void cancel() {
        running = false;
    }
}
