package imagetasks

/** Loads an image through the image loader of [module]'s app context (DispatchTask 8). */
class ImageTask(@JvmField val module: Any)
