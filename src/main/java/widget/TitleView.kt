package widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A header title that the app draws itself in place of the toolbar's own. */
class TitleView(context: Context) : AppCompatTextView(context)
