package autofillcompat

import androidx.core.view.autofill.AutofillIdCompat

/** A view's autofill id. */
class AutofillIdWrapper(val id: AutofillIdCompat?)
