/*
 * Returns the running device's Android API level on each call.
 */
package app.ads

import android.os.Build
import kotlin.jvm.functions.Function0

internal object SdkVersionProvider2 : Function0<Int>
{
	override fun invoke(): Int
	{
		return Build.VERSION.SDK_INT
	}
}
