package pickercontrol

import activity.ListCollector
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.dispatch8.MultiTypeHandler
import appcontext.AppContextProvider
import java.io.Serializable

/**
 * The pick contract as the app context launches it: app/dispatch8/MultiTypeHandler.kt category 5
 * (r: GET_CONTENT with the MIME list when legacy, else the photo picker with the limit, order and
 * tab; a: the result as (MediaType, Uri) pairs, a cancel or an error).
 */
class PickContract(val provider: AppContextProvider) : ListCollector {
    private val contract = MultiTypeHandler(provider)

    override fun createIntent(context: AppCompatActivity, input: Serializable): Intent = contract.r(context, input)

    override fun parseResult(input: Serializable, resultCode: Int, intent: Intent?): Any = contract.a(input, resultCode, intent)
}
