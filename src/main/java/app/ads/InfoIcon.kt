package app.ads

/** The info icon of an [ExtensionModel]; the default is an empty one. */
class InfoIcon
