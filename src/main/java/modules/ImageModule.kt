package modules

/** The image module, whose app context holds the image loader. */
typealias ImageModule = image.ImageModule
