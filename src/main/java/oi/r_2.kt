package oi

/** Expo UI's content scope under the shrunk name. */
typealias r_2 = content.ContentScope
