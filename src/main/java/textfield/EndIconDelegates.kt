package textfield

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import app.dispatch2.ClickDispatcher

/** A text field's end icon that clears its text; shown only while there is text. */
class ClearTextDelegate(var editText: EditText?, val iconView: ImageView) {
    init {
        iconView.setOnClickListener(ClickDispatcher(this, 11))
    }

    fun refreshIconState() {
        iconView.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** A text field's end icon that shows or masks a password; selected while the text shows. */
class PasswordToggleDelegate(var editText: EditText?, val iconView: ImageView) {
    init {
        iconView.setOnClickListener(ClickDispatcher(this, 13))
    }

    fun refreshIconState() {
        iconView.isSelected = editText?.transformationMethod !is PasswordTransformationMethod
    }
}

/** A dropdown field's end icon: a click opens or closes its list. */
class MenuDelegate(val field: AutoCompleteTextView, val iconView: ImageView) {
    init {
        iconView.setOnClickListener(ClickDispatcher(this, 12))
    }

    fun onIconClick() {
        if (field.isPopupShowing) field.dismissDropDown() else field.showDropDown()
    }
}
