package drawables

/** Turns decoded images of the kinds it supports into drawables: one type, drawable.ImageDrawableFactory. */
typealias DrawableFactory = drawable.ImageDrawableFactory
