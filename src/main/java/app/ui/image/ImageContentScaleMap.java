/*
 * Maps each ImageContentScale constant's ordinal to a small case number that switch statements can
 * use.
 */
package app.ui.image;

import expo.modules.ui.image.ImageContentScale;

// Switch indices for ImageContentScale constants.
public abstract class ImageContentScaleMap {
    public static final int[] $SwitchMap$expo$modules$ui$image$ImageContentScale;

    static {
        // The array is sized from the enum when the class loads, and entries for constants not
        // listed below stay 0.
        int[] ordinals = new int[ImageContentScale.values().length];
        try {
            // Each write is wrapped so that a constant missing from the enum at run time is
            // skipped on NoSuchFieldError instead of failing class loading. For example, the slot
            // at CROP.ordinal() gets 2.
            ordinals[ImageContentScale.FIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageContentScale.CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageContentScale.FILL_BOUNDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageContentScale.FILL_WIDTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageContentScale.FILL_HEIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageContentScale.INSIDE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageContentScale.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$image$ImageContentScale = ordinals;
    }
}
