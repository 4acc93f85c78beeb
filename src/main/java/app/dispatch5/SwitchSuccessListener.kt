package app.dispatch5

import androidx.credentials.playservices.HiddenActivity
import auth.CredentialCallback
import callback.PendingResult
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider
import com.inmobi.media.B1_2
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.vungle.ads.internal.platform.b_2
import task.TaskCallback

// OnSuccessListener that hands the result to [target] in the way picked by [kind].
class SwitchSuccessListener(val target: Any?, val kind: Int) : OnSuccessListener<Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun onSuccess(p1: Any?) {
		// Kinds 5, 6 and 7 and any unknown kind all read HiddenActivity.Companion, then pass the result to
		// the CredentialCallback.
		when (kind) {
			0  -> B1_2.a(target as PendingResult, p1)
			1  -> (target as TaskCallback).invoke(p1)
			2  -> DebugAppCheckProvider.d(target as DebugAppCheckProvider, p1 as String)
			// The result comes first here and the target second, the reverse of the other kinds.
			3  -> AndroidAppSetIdDataSource.a(p1, target as Function1<AppSetIdInfo, Unit>)
			4  -> b_2.b(target as b_2, p1 as AppSetIdInfo)
			5  -> { val me = target as CredentialCallback; HiddenActivity.Companion; me.invoke(p1) }
			6  -> { val me = target as CredentialCallback; HiddenActivity.Companion; me.invoke(p1) }
			7  -> { val me = target as CredentialCallback; HiddenActivity.Companion; me.invoke(p1) }
			else -> { val me = target as CredentialCallback; HiddenActivity.Companion; me.invoke(p1) }
		}
	}
}
