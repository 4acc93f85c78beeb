package loaderdata

/** A loader whose results go to load callbacks. */
open class DataLoader
