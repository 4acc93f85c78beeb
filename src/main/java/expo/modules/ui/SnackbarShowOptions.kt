package expo.modules.ui

import expo.modules.kotlin.records.Record

/** The options JS shows a snackbar with; nothing in the build reads a field of them yet. */
class SnackbarShowOptions : Record
