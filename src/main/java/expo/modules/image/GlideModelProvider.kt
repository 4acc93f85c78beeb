package expo.modules.image

/** Gives the loader the model of one image source (a Uri, or a data URL string). */
fun interface GlideModelProvider {
  fun model(): Any
}
