package images

/** A decoded image a drawable factory turns into a drawable: one type, image.DecodedImage. */
typealias CloseableImage = image.DecodedImage

/** A still image (ObjectHolder's drawable factory checks for it): image.StaticBitmapImage. */
typealias StaticImage = image.StaticBitmapImage

/** A still image held as a bitmap, with how it is to be turned: image.StaticBitmapImage. */
typealias StaticBitmapImage = image.StaticBitmapImage
