package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** An activity result contract by kind (shrunk name); kind 2 picks one item (PickVisualMedia). */
class Z_2(private val kind: Int) {
    fun d(context: Context, request: h.PickVisualMediaRequestBuilder): Intent = PickVisualMedia().createIntent(context, request.build())
}
