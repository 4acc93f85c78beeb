package expo.modules.ui.image

/** How an Expo UI image scales into its bounds; enum read from the JS string [value]. */
enum class ImageContentScale(val value: String) {
    FIT("fit"),
    CROP("crop"),
    FILL_BOUNDS("fillBounds"),
    FILL_WIDTH("fillWidth"),
    FILL_HEIGHT("fillHeight"),
    INSIDE("inside"),
    NONE("none"),
}
