package expo.modules.ui

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/**
 * Props of the date picker dialog (com.facebook.imagepipeline.nativecode.b_2.e). A null label falls
 * back to OK / Cancel.
 */
class DatePickerDialogProps : Record {
    @Field var confirmButtonLabel: String? = null
    @Field var dismissButtonLabel: String? = null
    @Field var initialDate: Long? = null
    @Field var variant: Variant = Variant.PICKER
    @Field var showVariantToggle: Boolean = true
    @Field var selectableDates: SelectableDatesRecord = SelectableDatesRecord()
    @Field var elementColors: DateTimePickerColorOverrides = DateTimePickerColorOverrides()
    @Field var color: Color? = null
}
