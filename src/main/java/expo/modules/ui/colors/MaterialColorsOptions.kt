package expo.modules.ui.colors

import expo.modules.kotlin.records.Record

/** The Material colour options JS may pass; nothing in the build reads a field of them yet. */
class MaterialColorsOptions : Record
