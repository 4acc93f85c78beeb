package model

/** An object whose described properties are read by index. */
open class PropertyKey
