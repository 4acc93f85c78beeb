package lambdas

import android.content.Context
import java.io.File

/** The file of a data store in the app's files ([kind] 2: the sessions' data). */
class ContextFileLambda(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = File(context.filesDir, "datastore/store_$kind")
}
