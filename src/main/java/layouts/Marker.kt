package layouts

/** Marks a point in a layout. */
class Marker
