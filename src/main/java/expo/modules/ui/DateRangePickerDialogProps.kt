package expo.modules.ui

/**
 * Props of the date range picker dialog; only the button labels are read (no descriptor in the
 * tree describes the record's other fields). A null label falls back to the platform's OK / Cancel.
 */
data class DateRangePickerDialogProps(
    var confirmButtonLabel: String? = null,
    var dismissButtonLabel: String? = null,
)
