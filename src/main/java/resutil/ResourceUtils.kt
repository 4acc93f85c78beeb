package resutil

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object ResourceUtils {
    /** [path] without its leading and trailing slashes ("" for null). */
    @JvmStatic
    fun trimSlashes(path: String?): String = path.orEmpty().trim('/')

    @JvmStatic
    fun getDrawable(id: Int, context: Context?): Drawable? = AppCompatResources.getDrawable(context!!, id)
}
