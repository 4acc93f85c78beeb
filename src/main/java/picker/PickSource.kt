package picker

/** Where the cropper takes its image from. */
enum class PickSource { CAMERA, GALLERY }
