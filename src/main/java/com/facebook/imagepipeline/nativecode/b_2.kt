package com.facebook.imagepipeline.nativecode

import android.util.Log
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerDialog
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import com.bumptech.glide.e_2
import expo.modules.ui.DatePickerResult
import expo.modules.ui.TimePickerDialogProps
import java.util.Calendar

/** Static helpers of the shrunk build, merged into one class; g is Expo UI's time picker dialog. */
object b_2 {
    /** Firestore's logger: [level] 1 logs at debug, otherwise at warn; [format] takes [args] as String.format does. */
    @JvmStatic
    fun q(tag: String, format: String, level: Int, vararg args: Any?) {
        val message = "[$tag]: " + String.format(format, *args)
        if (level == 1) Log.d("Firestore", message) else Log.w("Firestore", message)
    }

    /**
     * A time picker in a dialog, set to the time of props.initialDate (now when absent). Confirming
     * sends [onDateSelected] that day at the hour and minute picked (seconds kept); the dismiss
     * button and a dismissal send [onDismissRequest].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun g(props: TimePickerDialogProps, onDateSelected: (DatePickerResult) -> Unit, onDismissRequest: () -> Unit) {
        val initial = Calendar.getInstance().apply { props.initialDate?.let { timeInMillis = it } }
        val state = rememberTimePickerState(initial[Calendar.HOUR_OF_DAY], initial[Calendar.MINUTE], props.is24Hour)
        val color = e_2.x(props.color)
        TimePickerDialog(
            onDismissRequest,
            confirmButton = {
                TextButton({
                    val picked = Calendar.getInstance().apply {
                        props.initialDate?.let { timeInMillis = it }
                        set(Calendar.HOUR_OF_DAY, state.hour)
                        set(Calendar.MINUTE, state.minute)
                    }
                    onDateSelected(DatePickerResult(picked.time.time))
                }) { Text(props.confirmButtonLabel ?: "Confirm") }
            },
            title = {},
            dismissButton = { TextButton(onDismissRequest) { Text(props.dismissButtonLabel ?: "Cancel") } },
            containerColor = e_2.x(props.elementColors.containerColor) ?: TimePickerDefaults.colors().containerColor,
        ) { TimePicker(state, colors = color?.let { TimePickerDefaults.colors(selectorColor = it) } ?: TimePickerDefaults.colors()) }
    }
    /** [value], which must not be null (Media3's checkNotNull). */
    @JvmStatic
    fun <T : Any> S(value: T?): T = checkNotNull(value)
}
