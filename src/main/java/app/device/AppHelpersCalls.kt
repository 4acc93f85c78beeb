@file:Suppress("UNCHECKED_CAST")

package app.device

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.internal.EffectHandler
import auth.AuthSession
import com.google.firebase.auth.FirebaseAuth
import content.ContentScope
import content.compose
import descriptors.ClassSymbol
import descriptors.TypeConstructorRef
import names.QualifiedName
import names.UnsafeQualifiedName
import text.TextRange

// Members AppHelpers' bodies call under their shrunk names.

fun kotlin.jvm.internal.ClassReference.getQualifiedName(): String? = qualifiedName

val QualifiedName.unsafeName: UnsafeQualifiedName
    get() = unsafe

fun TypeConstructorRef.declaredClassifier(): ClassSymbol? = declaration()

/** The start of a packed range (its smaller end). */
fun TextRange.Companion.startOf(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

/** The end of a packed range (its larger end). */
fun TextRange.Companion.endOf(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())

fun TextRange.Companion.lengthOf(range: Long): Int = endOf(range) - startOf(range)

/** Whether [outer] holds all of [inner]. */
fun TextRange.Companion.contains(outer: Long, inner: Long): Boolean = startOf(outer) <= startOf(inner) && endOf(inner) <= endOf(outer)

/** What composes the group again when its state changes: a (composer, changed flags) function. */
var ScopeUpdateScope.block: Function2<*, *, *>?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** rememberUpdatedState: a remembered state set to [value] on each pass. */
fun <T> EffectHandler.Companion.rememberUpdatedState(value: T, composer: Composer): State<T> {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = mutableStateOf(value)
        composer.updateRememberedValue(state)
    }
    return (state as MutableState<T>).also { it.value = value }
}

/** SideEffect(effect). */
fun EffectHandler.Companion.sideEffect(effect: Function0<*>, composer: Composer) = composer.recordSideEffect(effect as () -> Unit)

/** DisposableEffect(key1, key2, effect). */
fun EffectHandler.Companion.disposableEffect(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) =
    composer.compose { DisposableEffect(key1, key2, effect as DisposableEffectScope.() -> DisposableEffectResult) }

/** Signs in with the session's credential. */
fun FirebaseAuth.Companion.o(session: AuthSession) = session.auth.signInWithCredential(session.credential)

// The parts of the content scope under the names the loading indicators hand to the modifiers.
val ContentScope.context: Any? get() = outerScope
val ContentScope.composeScope get() = parentScope
val ContentScope.eventDispatcher get() = nestedScope

/** Appends the Kotlin class of [javaClass] to [builder] and gives the text. */
fun com.google.android.gms.internal.measurement.a_2.i(factory: kotlin.jvm.internal.ReflectionFactory, javaClass: Class<*>, builder: StringBuilder): String =
    builder.append(factory.getOrCreateKotlinClass(javaClass)).toString()

/** [dp] in px. */
fun com.bumptech.glide.c_2.G(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

fun Composer.isSkipping(): Boolean = skipping
