/*
 * Resolves a color state list through AppCompat; a null context throws at the non-null assertion.
 */
package colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

object ColorResources {
    @JvmStatic
    fun getColorStateList(id: Int, context: Context?): ColorStateList? = AppCompatResources.getColorStateList(context!!, id)
}
