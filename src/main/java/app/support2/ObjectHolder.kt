/*
 * Packs many unrelated roles into one object: an integer kind fixed by each constructor, plus
 * three untyped slots (primary, secondary, tertiary) whose meaning depends on that constructor.
 * Each method casts the slots back to the types its role expects, so a method only works on an
 * instance built by the matching constructor. The roles include a tree of child keys linked
 * through parent holders, a prefixed logger, an object pool, a filtered key iterator, a buffering
 * line reader, WebSocket handshake building and checking, media extractor selection by sniffing,
 * biometric capability checks and styled-attribute resource lookups. Only get() and toString()
 * branch on kind. Several methods reuse a slot as a cursor or cache, such as the pending line, the
 * lookahead key or the chosen extractor, so their calls depend on the order in which they are
 * made.
 */
package app.support2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.biometrics.BiometricManager
import android.location.LocationManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import appcompat.DrawableManager
import appcompat.FontCallback
import appcontext.ModuleContext
import animations.ShapeAnimation
import audio.LoudnessControllers
import authenticators.AuthenticatorUtils
import backends.BackendLookup
import buffers.Buffer
import builders.BuilderSupport
import callbacks.Callback
import collect.FrozenLists
import collect.Transforms
import colors.ColorResources
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.google.common.util.concurrent.FutureCallback
import compat.ContextHolder
import compat.ServerCacheSource
import concat.TextJoin
import core.CompoundWrite
import core.NodeVisitor
import core.Path
import core.WriteTree
import coroutines.CoroutineSupport
import counters.Counter
import crypto.CryptoWrappers
import datasource.StreamReader
import datastore.PreferenceStore
import dialogs.DialogView
import dispatchers.IoDispatcher
import drawables.DrawableFactory
import emulator.EmulatedHost
import events.Priority
import executors.SafeExecutor
import exoerrors.ParserException
import exoextract.Extractor
import exoextract.ExtractorInput
import exoextract.ExtractorsFactory
import exoutil.MediaUtil
import expo.modules.image.Image
import expo.modules.image.records.ImageLoadOptions
import expo.modules.image.records.SourceMap
import expo.modules.interfaces.constants.ConstantsInterface
import extractor.StreamExtractor
import extractor.StreamExtractorsFactory
import extractor.StreamInput
import factorypools.ObjectFactory
import factorypools.Poolable
import factorypools.Resetter
import filters.KeyFilter
import fingerprint.FingerprintCompat
import functions.ClassNameFunction
import imageerrors.ImageLoadException
import imageloading.LoadDrawableBlock
import images.CloseableImage
import images.StaticBitmapImage
import images.StaticImage
import inject.Factory
import inject.LazyProvider
import java.io.BufferedReader
import java.io.EOFException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URI
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.ArrayDeque
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.inject.Provider
import joiners.Joiner
import json.JsonElements
import json.JsonObject
import json.JsonParser
import kotlin.coroutines.CoroutineContext
import lambdas.ContextFileLambda
import listeners.ListenerRegistry
import logging.Logger
import loudness.ControllerListener
import loudness.ParameterUpdater
import masks.Mask
import media3.StreamOutput
import media3.UnrecognizedFormatException
import mediaroute.RouteButtonHost
import moduleerrors.ModuleError
import numbers.NumberConcat
import observability.SessionManager
import observe.EmbeddedManifest
import observe.MetricsClient
import orientation.OrientedDrawable
import output.ExtractorOutput
import platform.BiometricApi29
import platform.BiometricApi30
import platform.CorruptionHandler
import platform.KeyGenCompat
import platform.KeyguardCompat
import platform.PackageCompat
import pools.DelegatePool
import pools.Pool
import providers.BackendLookupProvider
import query.ChildSource
import reactmodules.ModuleProvider
import registry.BackendRegistry
import resutil.ResourceUtils
import runtime.Component
import scheduler.WorkScheduler
import sessions.DataStoreFactory
import sessions.SessionConfig
import sessions.SessionDataSerializer
import settings.SessionSettings
import shared.ValueBox
import shared.WriteTreeReference
import snapshot.ChildKey
import snapshot.Index
import snapshot.IndexedNode
import snapshot.IdCounter as NamedNode
import storage.StorageDefaults
import strings.Concat
import textutil.TextSupport
import tracing.Systrace
import transport.DefaultScheduler
import transport.TransportContext
import tree.Checks
import tree.TreeNode
import ui.RootOwner
import upstream.DataReader
import values.ValueHolder
import app.bridge2.ObjectAdapter
import websocket.WebSocketException
import workproviders.WorkSchedulerProvider

/**
 * Holder for one value of a given kind; the kind selects how the fields are used.
 */
open class ObjectHolder : FutureCallback<Any?>, Factory, Pool, ReadableMapKeySetIterator, Provider<Any?>, ChildSource, DrawableFactory, Component {
    /**
     * Static helpers callable from Java: one builds a styled-attribute holder and two validate a
     * WebSocket server handshake by throwing WebSocketException on any mismatch.
     */
    companion object {
        @JvmField
        var sharedInstance: ObjectHolder? = null

        /**
         * Obtains a TypedArray with defStyleRes 0 and wraps it through the kind-16 constructor, so
         * resolveDrawable, resolveColorStateList, loadCachedDrawable and loadFont can read it. The
         * caller owns the array and must call recycleTypedArray once it has finished with the
         * holder.
         */
        @JvmStatic
        fun fromStyledAttributes(context: Context, set: AttributeSet?, iss: IntArray, i: Int): ObjectHolder =
            ObjectHolder(context, context.obtainStyledAttributes(set, iss, i, 0))

        /**
         * Header names are looked up in lowercase and the values are compared exactly, so the
         * caller must have lowercased both. A Connection value of "Upgrade" would throw here.
         */
        @JvmStatic
        fun verifyHandshakeHeaders(headers: HashMap<String, String>) {
            // A missing header yields null, and null never equals the literal, so an absent header
            // and a wrong value both throw.
            if ("websocket" != headers["upgrade"]) {
                throw WebSocketException("connection failed: missing header field in server handshake: Upgrade")
            }
            if ("upgrade" != headers["connection"]) {
                throw WebSocketException("connection failed: missing header field in server handshake: Connection")
            }
        }

        @JvmStatic
        fun verifyStatusLine(statusLine: String) {
            // Characters 9 to 11 of a status line such as "HTTP/1.1 101 Switching Protocols" give
            // "101". A line shorter than 12 characters throws StringIndexOutOfBoundsException, and
            // non-digits there throw NumberFormatException.
            val statusCode = Integer.parseInt(statusLine.substring(9, 12))
            // 407 and 404 get their own messages. Any other code except 101 gets a generic message
            // that carries the code, for example 200.
            if (statusCode == 407) {
                throw WebSocketException("connection failed: proxy authentication not supported")
            }
            if (statusCode == 404) {
                throw WebSocketException("connection failed: 404 not found")
            }
            // 101 is the only status that returns normally; the handshake is accepted only when it
            // is present.
            if (statusCode != 101) {
                throw WebSocketException(NumberConcat.withPrefix(statusCode, "connection failed: unknown status code "))
            }
        }
    }

    /**
     * Fixed at construction; get() and toString() choose their branch by this value, and other
     * methods assume it without checking.
     */
    @JvmField
    val kind: Int

    /**
     * Generic slot whose type is set by the constructor used, for example a Logger, a ChildKey, a
     * BufferedReader or a URI.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second generic slot, for example a TypedArray, a parent holder, a KeyFilter or the chosen
     * extractor.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third generic slot, often used as mutable state: the lookahead key, the buffered line, the
     * current TreeNode or the extractor input.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only the kind and leaves all three slots null.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
    }

    /**
     * The arguments rotate into the slots: the first goes to tertiary, the second to primary and
     * the third to secondary. Callers must pass them in that order, not in slot order.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.tertiary = primary
        this.primary = secondary
        this.secondary = tertiary
    }

    /**
     * Stores the arguments in slot order. The tree code uses this form with kind 7 as (child key,
     * parent holder, TreeNode).
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, z: Boolean, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 12 filtered iterator. advance() runs right away so that tertiary already holds the
     * first accepted key before hasNextKey is called.
     */
    constructor(iterator: ReadableMapKeySetIterator, filter: KeyFilter) {
        this.kind = 12
        this.primary = iterator
        this.secondary = filter
        advance()
    }

    /**
     * Kind 9 image request; loadImage reads these three slots.
     */
    constructor(appContext: ModuleContext, source: SourceMap, options: ImageLoadOptions) {
        this.kind = 9
        this.primary = appContext
        this.secondary = source
        this.tertiary = options
    }

    /**
     * Kind 21 leaves the slots empty. Every other kind starts the loudness role with an empty
     * codec set and the default parameter updater; the controller in tertiary stays null until
     * rebuildLoudnessController runs.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> this.primary = null
            else -> {
                val updater = ParameterUpdater.DEFAULT
                this.primary = HashSet<MediaCodec>()
                this.secondary = updater
            }
        }
    }

    /**
     * Returns the platform TypedArray to its pool. After this call, the attribute lookups on this
     * holder must not be used again.
     */
    fun recycleTypedArray() {
        (this.secondary as TypedArray).recycle()
    }

    /**
     * Stops tracking the given [MediaCodec] and detaches it from the active loudness controller.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeMediaCodec(codec: MediaCodec) {
        // The controller is detached only when the codec was actually tracked, so removing an
        // unknown codec does nothing. Before any controller exists, the codec is simply dropped
        // from the set.
        if ((this.primary as HashSet<MediaCodec>).remove(codec)) {
            val controller = this.tertiary as LoudnessCodecController?
            controller?.removeMediaCodec(codec)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun rebuildLoudnessController(i: Int) {
        // Closes any existing controller before creating its replacement, so two controllers never
        // hold the same codecs at once.
        val current = this.tertiary as LoudnessCodecController?
        if (current != null) {
            current.close()
            this.tertiary = null
        }
        // The new controller reports back through a listener bound to this holder.
        val controller = LoudnessControllers.create(i, ControllerListener(this))
        this.tertiary = controller
        // Re-attaches every tracked codec. Codecs the new controller rejects are removed through
        // the iterator, which avoids ConcurrentModificationException and keeps the set equal to
        // what is attached.
        val iterator = (this.primary as HashSet<MediaCodec>).iterator()
        while (iterator.hasNext()) {
            if (!controller.addMediaCodec(iterator.next())) {
                iterator.remove()
            }
        }
    }

    /**
     * Builder-style setter for the backend name that build2 later requires. Null is rejected here
     * rather than when the context is built.
     */
    fun setBackendName(str: String?) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        }
        this.tertiary = str
    }

    /**
     * Walks the path one key at a time and creates a kind-7 holder for each step whose parent is
     * the previous holder. A key missing from the children gets a fresh TreeNode that is not
     * inserted into the parent map; pruneEmptyNodes attaches it later once it has content.
     * Example: for path a/b on a root without "a", the result is a holder for b whose parent holds
     * a; both use new nodes, and the root's map is unchanged. An empty path returns this.
     */
    fun findOrCreateNode(path: Path): ObjectHolder {
        var remaining = path
        var key: ChildKey? = remaining.front()
        var node = this
        while (true) {
            val tree = node.tertiary as TreeNode
            if (key == null) {
                return node
            }
            val child = if (tree.children.containsKey(key)) tree.children[key] as TreeNode? else TreeNode()
            node = ObjectHolder(key, node, child, false, 7)
            remaining = remaining.popFront()
            key = remaining.front()
        }
    }

    /**
     * String.format runs only when arguments are given, so a message containing % and no arguments
     * passes through untouched. Example: prefix "Repo", "sync %d" and 3 give "Repo - sync 3"; with
     * a null prefix the result is just "sync 3".
     */
    fun formatMessage(str: String, vararg objArr: Any?): String {
        val prefix = this.secondary as String?
        var message = str
        if (objArr.size > 0) {
            message = String.format(message, *objArr)
        }
        if (prefix == null) {
            return message
        }
        return Concat.concat3(prefix, " - ", message)
    }

    /**
     * Makes the parent's child map match this node's content. An empty node, with no value and no
     * children, is removed from the parent; a non-empty node missing from the parent is inserted.
     * Either change recurses upward, so ancestors left empty are pruned and newly filled ancestors
     * get attached. The walk stops at the root or at the first level that is already consistent.
     */
    fun pruneEmptyNodes() {
        val node = this.tertiary as TreeNode
        val parent = this.secondary as ObjectHolder?
        if (parent != null) {
            val key = this.primary as ChildKey?
            val parentNode = parent.tertiary as TreeNode
            val isEmpty = node.value == null && node.children.isEmpty()
            val children = parentNode.children
            val containsKey = children.containsKey(key)
            if (isEmpty && containsKey) {
                children.remove(key)
                parent.pruneEmptyNodes()
                return
            }
            if (!isEmpty && !containsKey) {
                children[key] = node
                parent.pruneEmptyNodes()
            }
        }
    }

    /**
     * Logs at level code 3. Unlike logError it does not check isLoggable, and because
     * formatMessage gets no arguments, any % in the text is kept as is.
     */
    fun logInfo(str: String) {
        val message = formatMessage(str)
        val logger = this.primary as Logger
        val tag = this.tertiary as String?
        System.currentTimeMillis()
        logger.log(3, tag, message)
    }

    /**
     * Takes a pooled instance first and creates a new one through the factory only when the pool
     * is empty; each new instance gets a verbose log when that tag is loggable.
     */
    override fun acquire(): Any? {
        var obj = (this.tertiary as DelegatePool).acquire()
        if (obj == null) {
            obj = (this.primary as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + obj!!.javaClass)
            }
        }
        // Clears the recycled flag so the verifier sees the instance as live while the caller
        // holds it.
        if (obj is Poolable) {
            obj.getVerifier().recycled = false
        }
        return obj
    }

    /**
     * Marks the object as recycled and resets it before returning it to the delegate pool, so a
     * pooled object is always reset. The returned value is the delegate's answer.
     */
    override fun release(obj: Any): Boolean {
        if (obj is Poolable) {
            obj.getVerifier().recycled = true
        }
        (this.secondary as Resetter).reset(obj)
        return (this.tertiary as DelegatePool).release(obj)
    }

    /**
     * Gathers the names of all missing required properties into one exception. Example: with both
     * null the message is "Missing required properties: backendName priority". The byte array in
     * primary is optional and may be null.
     */
    fun build2(): TransportContext {
        var str = ""
        if (this.tertiary as String? == null) {
            str = " backendName"
        }
        if (this.secondary as Priority? == null) {
            str = "$str priority"
        }
        if (str.isEmpty()) {
            return TransportContext(this.tertiary as String, this.primary as ByteArray?, this.secondary as Priority)
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Uses the complete node from tertiary, or the server cache when that is null. It then takes
     * the compound write at the reference path, and its candidates are that write's nodes at the
     * empty path or, failing that, the write applied over the complete node's children. It returns
     * the candidate closest to node on the requested side, and null when there are no candidates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun findNearestSpan(index: Index, node: NamedNode?, reverse: Boolean): NamedNode? {
        var completeNode = this.tertiary as IndexedNode?
        if (completeNode == null) {
            completeNode = (this.secondary as ServerCacheSource).serverNode()
        }
        val reference = this.primary as WriteTreeReference
        val writeTree = reference.writeTree as WriteTree
        val path = reference.path as Path
        val write = (writeTree.writes as CompoundWrite).childWrite(path)
        var candidates: Iterable<*>? = write.nodesAt(Path.EMPTY)
        var result: NamedNode? = null
        if (candidates == null) {
            if (completeNode == null) {
                return result
            }
            candidates = write.childrenOf(completeNode)
        }
        // With reverse false, a candidate qualifies when it sorts after node and before the
        // current best. Example: node 5 with candidates 3, 6 and 9: 6 and 9 pass, and 6 beats 9,
        // so the result is 6. With reverse true, both comparisons are mirrored and the result is
        // the nearest candidate before node.
        for (candidate in candidates as Iterable<NamedNode>) {
            if ((if (reverse) index.compare(node, candidate) else index.compare(candidate, node)) > 0
                && (result == null || (if (reverse) index.compare(result, candidate) else index.compare(candidate, result)) < 0)
            ) {
                result = candidate
            }
        }
        return result
    }

    /**
     * From API 30 on, the platform answers directly. Below that, unsupported authenticator
     * combinations return -2, and i == 0 or a missing KeyguardManager ends at 12. When device
     * credentials are allowed, the result is 0 for a secure device and 11 otherwise. API 29 has
     * its own path through the platform manager, API 28 needs fingerprint hardware, and older
     * versions use the fingerprint check alone.
     */
    fun canAuthenticate2(i: Int): Int {
        val holder = this.primary as ContextHolder
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            val biometricManager = this.secondary as BiometricManager?
            if (biometricManager == null) {
                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                return 1
            }
            return BiometricApi30.canAuthenticate(biometricManager, i)
        }
        if (!AuthenticatorUtils.isSupportedCombination(i)) {
            return -2
        }
        if (i != 0) {
            val context = holder.context
            if (KeyguardCompat.getKeyguardManager(context) != null) {
                if (AuthenticatorUtils.isDeviceCredentialAllowed(i)) {
                    val keyguardManager = KeyguardCompat.getKeyguardManager(context)
                    return if (keyguardManager != null && KeyguardCompat.isDeviceSecure(keyguardManager)) 0 else 11
                }
                if (sdkInt == 29) {
                    // When all of the low eight bits are set, the plain API 29 canAuthenticate is
                    // used without a crypto object.
                    if ((i and 0xff) == 255) {
                        val biometricManager2 = this.secondary as BiometricManager?
                        if (biometricManager2 == null) {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                            return 1
                        }
                        return BiometricApi29.canAuthenticate(biometricManager2)
                    }
                    // Otherwise it looks up the crypto-aware canAuthenticate through reflection;
                    // when that method cannot be found, the code goes straight to the plain call
                    // below.
                    val method: Method? = BiometricApi29.getCanAuthenticateWithCryptoMethod()
                    if (method != null) {
                        var fakeCryptoObject: ValueBox? = null
                        // Generates an AES/CBC/PKCS7 key under a fixed keystore alias and
                        // initialises a cipher with it, so the reflective call can be given a
                        // crypto object.
                        try {
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            keyStore.load(null)
                            val specBuilder = KeyGenCompat.newSpecBuilder("androidxBiometric", 3)
                            KeyGenCompat.setCbcBlockMode(specBuilder)
                            KeyGenCompat.setPkcs7Padding(specBuilder)
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            KeyGenCompat.initGenerator(keyGenerator, KeyGenCompat.buildSpec(specBuilder))
                            keyGenerator.generateKey()
                            val key = keyStore.getKey("androidxBiometric", null) as SecretKey?
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            // Mode 1 is Cipher.ENCRYPT_MODE.
                            cipher.init(1, key)
                            fakeCryptoObject = ValueBox(cipher)
                        } catch (e: Exception) {
                            // Only the listed keystore and crypto exceptions are logged and
                            // swallowed. The crypto object then stays null and the reflective call
                            // is skipped; any other exception propagates out of canAuthenticate2.
                            if (e !is NoSuchPaddingException && e !is NoSuchAlgorithmException
                                && e !is CertificateException && e !is KeyStoreException
                                && e !is InvalidKeyException && e !is InvalidAlgorithmParameterException
                                && e !is UnrecoverableKeyException && e !is IOException
                                && e !is NoSuchProviderException
                            ) {
                                throw e
                            }
                            Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
                        }
                        val cryptoObject = CryptoWrappers.toCryptoObject(fakeCryptoObject)
                        if (cryptoObject != null) {
                            try {
                                // An Int result is returned directly. A non-Int result or a
                                // reflection failure is logged and falls through to the plain
                                // platform call.
                                val result = method.invoke(this.secondary as BiometricManager?, cryptoObject)
                                if (result is Int) {
                                    return result
                                }
                                Log.w("BiometricManager", "Invalid return type for canAuthenticate(CryptoObject).")
                            } catch (th: IllegalAccessException) {
                                Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", th)
                            } catch (th: IllegalArgumentException) {
                                Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", th)
                            } catch (th: InvocationTargetException) {
                                Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", th)
                            }
                        }
                    }
                    val biometricManager3 = this.secondary as BiometricManager?
                    var canAuthenticate = if (biometricManager3 == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                        1
                    } else {
                        BiometricApi29.canAuthenticate(biometricManager3)
                    }
                    val model = Build.MODEL
                    // Devices listed in the string array resource keep the platform result.
                    var isListedModel = false
                    if (Build.VERSION.SDK_INT < 30 && model != null) {
                        val listedModels = context.resources.getStringArray(2130903040)
                        for (listedModel in listedModels) {
                            if (model == listedModel) {
                                isListedModel = true
                                break
                            }
                        }
                    }
                    // For models not in the list, a platform result of 0 is re-derived from the
                    // fingerprint check. An insecure device takes the fingerprint result; a secure
                    // device keeps 0 only when that check returns 0 and otherwise gets -1.
                    // Example: a secure device whose fingerprint check returns 12 ends at -1.
                    if (!isListedModel && canAuthenticate == 0) {
                        val keyguardManager = KeyguardCompat.getKeyguardManager(holder.context)
                        var fallback = 0
                        if (keyguardManager == null || !KeyguardCompat.isDeviceSecure(keyguardManager)) {
                            fallback = canAuthenticateWithFingerprint()
                        } else if (canAuthenticateWithFingerprint() != 0) {
                            fallback = -1
                        }
                        canAuthenticate = fallback
                    }
                    return canAuthenticate
                }
                // API 27 and below go straight to the fingerprint check.
                if (sdkInt != 28) {
                    return canAuthenticateWithFingerprint()
                }
                // On API 28 the answer depends on fingerprint hardware. Without it the code falls
                // through to 12; with it the secure and insecure keyguard rule from API 29
                // applies.
                if (context != null && context.packageManager != null && PackageCompat.hasFingerprint(context.packageManager)) {
                    val keyguardManager = KeyguardCompat.getKeyguardManager(holder.context)
                    if (keyguardManager == null || !KeyguardCompat.isDeviceSecure(keyguardManager)) {
                        return canAuthenticateWithFingerprint()
                    }
                    if (canAuthenticateWithFingerprint() == 0) {
                        return 0
                    }
                    return -1
                }
            }
        }
        return 12
    }

    /**
     * tertiary is filled only on API 29 and below, by the kind-24 constructor. A null helper logs
     * and returns 1; otherwise the result is 12 without querying the helper.
     */
    fun canAuthenticateWithFingerprint(): Int {
        val fingerprintManager = this.tertiary as FingerprintCompat?
        if (fingerprintManager == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
            return 1
        }
        return 12
    }

    /**
     * Open so subclasses can change the gate or the output. Messages below the logger's threshold
     * are dropped before any formatting work, and a throwable's stack trace is added after a
     * newline. Logs at level code 1.
     */
    open fun logError(str: String, th: Throwable?, vararg objArr: Any?) {
        if (isLoggable()) {
            var message = formatMessage(str, *objArr)
            if (th != null) {
                val builder = TextSupport.builder2(message, "\n")
                val stringWriter = StringWriter()
                th.printStackTrace(PrintWriter(stringWriter))
                message = builder.append(stringWriter.toString()).toString()
            }
            val logger = this.primary as Logger
            val tag = this.tertiary as String?
            System.currentTimeMillis()
            logger.log(1, tag, message)
        }
    }

    /**
     * Provider dispatch by kind. Kind 2 builds a session data store from the context, dispatcher
     * and serializer providers. Kind 8 builds session settings, and kind 13 asks the module
     * provider for the named module. Every other kind goes to the scheduler branch, whose casts
     * hold only when the slots were filled with those providers.
     */
    override fun get(): Any? {
        when (this.kind) {
            2 -> {
                val appContext = (this.primary as ValueHolder).value as Context
                val blockingDispatcher = (this.secondary as LazyProvider).get() as CoroutineContext
                val sessionDataSerializer = (this.tertiary as LazyProvider).get() as SessionDataSerializer
                // The data store gets a corruption handler wrapping the serializer, a coroutine
                // scope on the blocking dispatcher and a file lambda bound to the application
                // context.
                return DataStoreFactory.create(
                    sessionDataSerializer,
                    CorruptionHandler(com.ironsource.sdk.controller.x_2(sessionDataSerializer, 13)),
                    CoroutineSupport.scopeOf(blockingDispatcher),
                    ContextFileLambda(appContext, 2)
                )
            }

            8 -> {
                val context = (this.primary as LazyProvider).get() as CoroutineContext
                val config = (this.secondary as LazyProvider).get() as SessionConfig
                val store = (this.tertiary as LazyProvider).get() as PreferenceStore
                return SessionSettings(context, config, store)
            }

            // The slots come from the kind-13 constructor: provider in secondary, module name in
            // tertiary and React context in primary.
            13 -> return (this.secondary as ModuleProvider).getModule(this.tertiary as String?, this.primary as ReactApplicationContext?)

            else -> {
                // Each call creates a fresh executor and registry, so two calls never share
                // scheduler state.
                val executor = SafeExecutor()
                val registry = BackendRegistry()
                val backends = (this.primary as BackendLookupProvider).get() as BackendLookup
                val workScheduler = (this.secondary as WorkSchedulerProvider).get() as WorkScheduler
                val box = (this.tertiary as com.google.firebase.messaging.w_2).get() as ValueBox
                return DefaultScheduler(executor, registry, backends, workScheduler, box)
            }
        }
    }

    /**
     * Always logs at level code 4 with the full stack trace; it has no isLoggable check, unlike
     * logError.
     */
    fun logException(str: String, th: Throwable) {
        val message = formatMessage(str)
        val stringWriter = StringWriter()
        th.printStackTrace(PrintWriter(stringWriter))
        val str2 = message + "\n" + stringWriter.toString()
        val logger = this.primary as Logger
        val tag = this.tertiary as String?
        System.currentTimeMillis()
        logger.log(4, tag, str2)
    }

    /**
     * tertiary holds the lookahead key that advance() prepared; it becomes null once the wrapped
     * iterator runs out.
     */
    override fun hasNextKey(): Boolean = this.tertiary as String? != null

    /**
     * Claims every image, so this factory can serve as a catch-all. For non-static images,
     * loadDrawable still returns null when neither delegate supports the image.
     */
    override fun supportsImage(image: CloseableImage): Boolean = true

    /** Moves to the next key of the wrapped iterator that the filter accepts. */
    fun advance() {
        val iterator = this.primary as ReadableMapKeySetIterator
        // tertiary is overwritten with each key as it is tested, and cleared when the loop ends,
        // so a rejected key never stays as the lookahead. Example: with keys a, b and c and a
        // filter that accepts only b, tertiary is b after the first call and null after the next
        // one.
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            this.tertiary = key
            if ((this.secondary as KeyFilter).accept(key)) {
                return
            }
        }
        this.tertiary = null
    }

    override fun loadDrawable(image: CloseableImage): Drawable? {
        try {
            Systrace.isTracing()
            // Static bitmaps are wrapped directly. The orientation wrapper is added only when the
            // rotation is neither 0 nor -1, or the EXIF orientation is neither 0 nor 1. Example:
            // rotation 90 with EXIF 1 yields an OrientedDrawable.
            if (image is StaticImage) {
                val bitmapImage = image as StaticBitmapImage
                val bitmapDrawable = BitmapDrawable(this.primary as Resources?, bitmapImage.bitmap)
                if ((bitmapImage.rotationAngle == 0 || bitmapImage.rotationAngle == -1)
                    && (bitmapImage.exifOrientation == 1 || bitmapImage.exifOrientation == 0)
                ) {
                    return bitmapDrawable
                }
                return OrientedDrawable(bitmapDrawable, bitmapImage.rotationAngle, bitmapImage.exifOrientation)
            }
            // Other images try the secondary factory first and then the tertiary one; null means
            // neither factory supports the image.
            val first = this.secondary as DrawableFactory?
            if (first == null || !first.supportsImage(image)) {
                val second = this.tertiary as DrawableFactory?
                if (second == null || !second.supportsImage(image)) {
                    return null
                }
                return (this.tertiary as DrawableFactory).loadDrawable(image)
            }
            return (this.secondary as DrawableFactory).loadDrawable(image)
        } finally {
            Systrace.isTracing()
        }
    }

    /**
     * Depth-first pre-order walk: the visitor sees a parent before its children. The entries are
     * copied into an array first, so a visitor that changes a child map does not disturb the loop.
     * Each child gets a fresh kind-7 holder linked to this one, so toNodePath works inside the
     * visitor. visitSelf false skips only the starting node.
     */
    fun dispatchVisit(adapter: ObjectAdapter, visitSelf: Boolean) {
        if (visitSelf) {
            (adapter.target as NodeVisitor).visit(this)
        }
        val entries = (this.tertiary as TreeNode).children.entries.toTypedArray()
        for (i in entries.indices) {
            val entry = entries[i]
            ObjectHolder(entry.key as ChildKey?, this, entry.value as TreeNode?, false, 7).dispatchVisit(adapter, true)
        }
    }

    /**
     * A resource id is resolved through the color helper first. The TypedArray's own value is used
     * when there is no id, the id is 0 or the helper returns null, for example for a literal
     * color.
     */
    fun resolveColorStateList(i: Int): ColorStateList? {
        val typedArray = this.secondary as TypedArray
        if (typedArray.hasValue(i)) {
            val resourceId = typedArray.getResourceId(i, 0)
            if (resourceId != 0) {
                val colorStateList = ColorResources.getColorStateList(resourceId, this.primary as Context?)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return typedArray.getColorStateList(i)
    }

    /**
     * The current input position, or -1 before resolveExtractorForStream has stored an input.
     */
    val length: Long
        get() {
            val input = this.tertiary as StreamInput?
            if (input != null) {
                return input.position
            }
            return -1L
        }

    /**
     * Returns the lookahead key and prepares the next one. Calling it after exhaustion throws
     * NullPointerException from the !! check.
     */
    override fun nextKey(): String {
        val key = (this.tertiary as String?)!!
        advance()
        return key
    }

    /**
     * A non-zero resource id goes through the resource helper; otherwise the TypedArray's own
     * value is used.
     */
    fun resolveDrawable(i: Int): Drawable? {
        val typedArray = this.secondary as TypedArray
        if (typedArray.hasValue(i)) {
            val resourceId = typedArray.getResourceId(i, 0)
            if (resourceId != 0) {
                return ResourceUtils.getDrawable(resourceId, this.primary as Context?)
            }
        }
        return typedArray.getDrawable(i)
    }

    /**
     * Visibility 8 is View.GONE, so a failed load hides the placeholder entirely.
     */
    override fun onFailure(th: Throwable) {
        (this.primary as View).visibility = 8
    }

    /**
     * Replaces the placeholder with the loaded button at the same child index and with the same
     * layout params, so the position in the layout is kept. The index must be read before
     * removeView because removal shifts it.
     */
    override fun onSuccess(obj: Any?) {
        val button = obj as View
        val viewGroup = this.secondary as ViewGroup
        val placeholder = this.primary as View
        val layoutParams = placeholder.layoutParams
        if (layoutParams == null) {
            throw IllegalStateException("The media route button placeholder missing layout params.")
        }
        button.id = 2131362055
        button.layoutParams = layoutParams
        val indexOfChild = viewGroup.indexOfChild(placeholder)
        viewGroup.removeView(placeholder)
        viewGroup.addView(button, indexOfChild)
        // Visibility 0 is View.VISIBLE; the button is shown and then handed to the host's
        // controller.
        button.visibility = 0
        (this.tertiary as RouteButtonHost).controller.attachButton(button, true)
    }

    /**
     * Resolves through the shared drawable manager while locked on it. Returns null when there is
     * no value or the id is 0, unlike resolveDrawable, which falls back to the TypedArray.
     */
    fun loadCachedDrawable(i: Int): Drawable? {
        if ((this.secondary as TypedArray).hasValue(i)) {
            val resourceId = (this.secondary as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = this.primary as Context?
                val drawable: Drawable? = synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * The TypedValue is created on the first call and reused by later calls. A restricted context
     * or an id of 0 returns null without loading anything.
     */
    fun loadFont(i: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (this.secondary as TypedArray).getResourceId(i, 0)
        if (resourceId != 0) {
            if (this.tertiary as TypedValue? == null) {
                this.tertiary = TypedValue()
            }
            val context = this.primary as Context
            val typedValue = this.tertiary as TypedValue?
            if (!context.isRestricted) {
                return ResourcesCompat.getFont(context, resourceId, typedValue!!, style, callback)
            }
        }
        return null
    }

    /**
     * Builds a GET request line from the path and query, for example "GET /chat?x=1 HTTP/1.1". A
     * port of -1 means the URI gave none, so Host holds only the host name.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildHandshakeRequest(): ByteArray {
        val map = this.secondary as HashMap<String, String>
        val uri = this.primary as URI
        val path = uri.path
        val query = uri.query
        val requestPath = Concat.builder(path).append(if (query == null) "" else "?" + query).toString()
        val host = uri.host
        val hostHeader = if (uri.port != -1) TextSupport.builder2(host, ":").append(uri.port).toString() else host
        val linkedHashMap = LinkedHashMap<String, String?>()
        linkedHashMap["Host"] = hostHeader
        linkedHashMap["Upgrade"] = "websocket"
        linkedHashMap["Connection"] = "Upgrade"
        linkedHashMap["Sec-WebSocket-Version"] = "13"
        // The fixed upgrade headers are added first. Caller headers are added only when their
        // exact name is not already present, so a caller cannot override Host or the key.
        linkedHashMap["Sec-WebSocket-Key"] = this.tertiary as String?
        for (name in map.keys) {
            if (!linkedHashMap.containsKey(name)) {
                linkedHashMap[name] = map[name]
            }
        }
        val builder = Concat.builder(TextJoin.join3("GET ", requestPath, " HTTP/1.1\r\n"))
        var headerLines = String()
        for (name in linkedHashMap.keys) {
            // Each header becomes "Name: value" followed by CRLF, in insertion order.
            headerLines = BuilderSupport.appendAll(StringBuilder().append(headerLines).append(name).append(": "), linkedHashMap[name], "\r\n")
        }
        val bytes = com.google.android.gms.internal.measurement.a_2.g(builder.append(headerLines).toString(), "\r\n")
            .toByteArray(Charset.defaultCharset())
        // Returns a separate copy of the encoded bytes.
        val copy = ByteArray(bytes.size)
        System.arraycopy(bytes, 0, copy, 0, bytes.size)
        return copy
    }

    /**
     * Builds the path recursively from the root down. Every non-root holder must carry a key, as
     * the check requires. Example: a holder for b under a, under an anonymous root, gives a/b. A
     * root with a key yields a single-segment path, and one without a key yields the empty path.
     */
    fun toNodePath(): Path {
        val key = this.primary as ChildKey?
        val parent = this.secondary as ObjectHolder?
        if (parent != null) {
            Checks.check(key != null)
            return parent.toNodePath().child(key)
        }
        if (key != null) {
            return Path(key)
        }
        return Path.EMPTY
    }

    /**
     * Returns null when the view is missing or is not an EditText.
     */
    fun findEditText(): EditText? {
        val view = (this.primary as DialogView).findViewById<View>(2131362365)
        return if (view is EditText) view else null
    }

    override fun toString(): String {
        when (this.kind) {
            // Kind 7 prints the key, or "<anon>" for a keyless root, then the tree described with
            // tab indentation.
            7 -> {
                val key = this.primary as ChildKey?
                return Concat.builder3("", if (key == null) "<anon>" else key.key, "\n")
                    .append((this.tertiary as TreeNode).describe("\t")).toString()
            }

            else -> return super.toString()
        }
    }

    /** Buffers the next non-blank line, taking pending lines before reading from the reader. */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        // tertiary buffers the line, so repeated calls read nothing new until readLine2 consumes
        // it. Lines taken from pending are used as is, without trimming or skipping blanks.
        val pending = this.secondary as ArrayDeque<String>
        if (this.tertiary as String? == null) {
            if (!pending.isEmpty()) {
                val line = pending.poll() as String
                this.tertiary = line
                return true
            }
            var trimmed: String
            // Lines from the reader are trimmed of characters up to and including space, and blank
            // lines are skipped. Example: "  foo  " is buffered as "foo". End of stream returns
            // false.
            do {
                val line = (this.primary as BufferedReader).readLine()
                this.tertiary = line
                if (line == null) {
                    return false
                }
                trimmed = line.trim { it <= ' ' }
                this.tertiary = trimmed
            } while (trimmed.isEmpty())
        }
        return true
    }

    @Throws(IOException::class)
    fun readLine2(): String {
        if (!hasNextLine()) {
            throw NoSuchElementException()
        }
        val line = this.tertiary as String
        this.tertiary = null
        return line
    }

    @Throws(ParserException::class)
    fun resolveExtractor(reader: DataReader, uri: Uri, map: Map<String, List<String>>, position: Long, length: Long, output: ExtractorOutput) {
        // Each call stores a new input. Once an extractor is chosen, later calls return early and
        // do not call init again.
        val input = ExtractorInput(reader, position, length)
        this.tertiary = input
        if (this.secondary as Extractor? != null) {
            return
        }
        val factory = this.primary as ExtractorsFactory
        val extractors: Array<Extractor> = synchronized(factory) {
            // Candidate order: extractors for the Content-Type come first, then those for the type
            // inferred from the URI, then the rest of the default order without those two types.
            // Example: "audio/mp3" is mapped to "audio/mpeg" and gives type 7; a .flac URI adds
            // its type next.
            val order = ExtractorsFactory.DEFAULT_ORDER
            val list = ArrayList<Extractor>(16)
            val contentTypes = map["Content-Type"]
            // Only the first Content-Type value is used; a missing or empty header gives -1, so no
            // content-based extractors are added.
            var mimeType: String? = if (contentTypes != null && !contentTypes.isEmpty()) contentTypes[0] else null
            val fileType: Int
            if (mimeType != null) {
                // Legacy aliases are normalized before the file type lookup.
                mimeType = when (mimeType) {
                    "audio/x-flac" -> "audio/flac"
                    "audio/x-wav" -> "audio/wav"
                    "audio/mp3" -> "audio/mpeg"
                    else -> mimeType
                }
                fileType = when (mimeType) {
                    "audio/eac3-joc", "audio/ac3", "audio/eac3" -> 0
                    "audio/ac4" -> 1
                    "audio/amr-wb", "audio/amr", "audio/3gpp" -> 3
                    "audio/flac" -> 4
                    "video/x-flv" -> 5
                    "video/webm", "audio/x-matroska", "application/webm", "audio/webm", "video/x-matroska" -> 6
                    "audio/mpeg" -> 7
                    "application/mp4", "audio/mp4", "video/mp4" -> 8
                    "audio/ogg" -> 9
                    "video/mp2p" -> 10
                    "video/mp2t" -> 11
                    "audio/wav" -> 12
                    "text/vtt" -> 13
                    "image/jpeg" -> 14
                    "audio/midi" -> 15
                    "video/x-msvideo" -> 16
                    else -> -1
                }
            } else {
                fileType = -1
            }
            if (fileType != -1) {
                factory.addExtractors(fileType, list)
            }
            val uriType = MediaUtil.inferFileType(uri)
            if (uriType != -1 && uriType != fileType) {
                factory.addExtractors(uriType, list)
            }
            // Assumes the default order has 16 entries.
            for (i in 0 until 16) {
                val type = order[i]
                if (type != fileType && type != uriType) {
                    factory.addExtractors(type, list)
                }
            }
            list.toTypedArray()
        }
        // A single candidate is taken without sniffing. Several candidates are sniffed in order,
        // and the first match wins.
        if (extractors.size != 1) {
            var index = 0
            while (index < extractors.size) {
                val extractor = extractors[index]
                var positionRestored: Boolean
                try {
                    if (extractor.sniff(input)) {
                        this.secondary = extractor
                        input.peekPosition = 0
                        break
                    }
                    // A sniff may only peek, so after a miss the read position must still equal
                    // the start position; checkState enforces this. An EOFException counts as a
                    // miss.
                    positionRestored = this.secondary as Extractor? != null || input.position == position
                } catch (e: EOFException) {
                    positionRestored = this.secondary as Extractor? != null || input.position == position
                } catch (e: Throwable) {
                    // For any other error, the same position check runs and the peek is reset
                    // before the error is rethrown.
                    MediaUtil.checkState(this.secondary as Extractor? != null || input.position == position)
                    input.peekPosition = 0
                    throw e
                }
                MediaUtil.checkState(positionRestored)
                input.peekPosition = 0
                index++
            }
            // When no extractor matched, the exception lists the simple class names, for example
            // "None of the available extractors (A, B) could read the stream."
            if (this.secondary as Extractor? == null) {
                val builder = StringBuilder("None of the available extractors (")
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw ParserException(message, null, false, 1)
            }
        } else {
            this.secondary = extractors[0]
        }
        (this.secondary as Extractor).init(output)
    }

    /**
     * Same selection as resolveExtractor, but the factory supplies the ordered list. Each
     * extractor that misses without an EOFException adds its sniff-failure details, and those
     * details travel with the thrown exception.
     */
    @Throws(UnrecognizedFormatException::class)
    fun resolveExtractorForStream(reader: StreamReader, uri: Uri, map: Map<String, List<String>>, position: Long, length: Long, output: StreamOutput) {
        val input = StreamInput(reader, position, length)
        this.tertiary = input
        if (this.secondary as StreamExtractor? != null) {
            return
        }
        val extractors = (this.primary as StreamExtractorsFactory).createExtractors(uri, map)
        val failureDetails = FrozenLists.builderWithCapacity(extractors.size)
        if (extractors.size != 1) {
            var index = 0
            while (index < extractors.size) {
                val extractor = extractors[index]
                var positionRestored: Boolean
                try {
                    if (extractor.sniff(input)) {
                        this.secondary = extractor
                        input.peekPosition = 0
                        break
                    }
                    failureDetails.add(extractor.getSniffFailureDetails())
                    positionRestored = this.secondary as StreamExtractor? != null || input.position == position
                } catch (e: EOFException) {
                    positionRestored = this.secondary as StreamExtractor? != null || input.position == position
                } catch (e: Throwable) {
                    com.google.common.base.Preconditions.checkState(this.secondary as StreamExtractor? != null || input.position == position)
                    input.peekPosition = 0
                    throw e
                }
                com.google.common.base.Preconditions.checkState(positionRestored)
                input.peekPosition = 0
                index++
            }
            if (this.secondary as StreamExtractor? == null) {
                val message = "None of the available extractors (" +
                    Joiner(", ", 3).join(Transforms.transform(FrozenLists.listOf(extractors), ClassNameFunction(18))) +
                    ") could read the stream."
                val details = failureDetails.build()
                throw UnrecognizedFormatException(message, details)
            }
        } else {
            this.secondary = extractors[0]
        }
        (this.secondary as StreamExtractor).init(output)
    }

    @Throws(ModuleError::class, ImageLoadException::class)
    open suspend fun loadImage(): Any {
        val options = this.tertiary as ImageLoadOptions
        val context = (this.primary as ModuleContext).host.reactContext() ?: throw ModuleError(5)
        val provider = (this.secondary as SourceMap).createGlideModelProvider(context)
        val model = provider?.model()
        try {
            // Loads on the IO dispatcher. A tint is applied only to bitmap drawables and only when
            // tintColor is set.
            val drawable = CoroutineSupport.withContext(IoDispatcher.INSTANCE, LoadDrawableBlock(context, model, this, null)) as Drawable?
            if (drawable is BitmapDrawable && options.tintColor != null) {
                drawable.setTint(options.tintColor!!)
            }
            return Image(drawable!!)
        } catch (e: Exception) {
            throw ImageLoadException(Concat.concat2("Failed to load the image: ", e.message), null)
        }
    }

    /**
     * Logging is enabled when the rank of the logger level is 0 or lower.
     */
    open fun isLoggable(): Boolean = TextSupport.levelRank((this.primary as Logger).level) <= 0

    /**
     * Kind 29: reads the manifest JSON string from the constants. A non-string value, a parse
     * error or non-object JSON leaves it null, and construction then throws IllegalStateException.
     */
    constructor(context: ReactApplicationContext, constantsInterface: ConstantsInterface?, sessionManager: SessionManager) {
        this.kind = 29
        this.primary = context
        this.secondary = sessionManager
        var endpointUrl: String? = null
        val constants = constantsInterface?.constants
        val rawManifest: JsonObject?
        if (constants != null) {
            val value = constants["manifest"]
            if (value != null) {
                val manifestString = value as? String
                if (manifestString == null) {
                    Log.d("EasObserve", "Manifest value is not a String")
                    rawManifest = null
                } else {
                    // runCatching keeps parse errors from escaping; only exceptions are logged, so
                    // valid JSON that is not an object becomes null silently.
                    val parsed = runCatching {
                        val element = JsonParser.DEFAULT.parse(manifestString)
                        element as? JsonObject
                    }
                    val error = parsed.exceptionOrNull()
                    if (error != null) {
                        Log.d("EasObserve", "Failed to parse manifest", error)
                    }
                    rawManifest = parsed.getOrNull()
                }
            } else {
                Log.d("EasObserve", "Manifest is null in ConstantsInterface")
                rawManifest = null
            }
        } else {
            Log.d("EasObserve", "Manifest is null in ConstantsInterface")
            rawManifest = null
        }
        val manifest = if (rawManifest != null) EmbeddedManifest(rawManifest) else null
        if (manifest == null) {
            throw IllegalStateException("Manifest is required to initialize ObservabilityManager.")
        }
        // The project id is required. The endpoint is optional and falls back to a fixed default
        // when absent or not a primitive with content.
        val projectIdElement = EmbeddedManifest.valueAt(rawManifest, "extra.eas.projectId")
        val projectId = if (projectIdElement != null) {
            JsonElements.contentOrNull(JsonElements.primitive(projectIdElement))
        } else {
            null
        }
        if (projectId == null) {
            throw IllegalStateException("Project ID is required to send observability metrics. Make sure you have configured it correctly in app.json.")
        }
        val endpointElement = EmbeddedManifest.valueAt(rawManifest, "extra.eas.observe.endpointUrl")
        if (endpointElement != null) {
            endpointUrl = JsonElements.contentOrNull(JsonElements.primitive(endpointElement))
        }
        val endpoint = endpointUrl ?: "https://o.expo.dev/"
        this.tertiary = MetricsClient(this.primary as ReactApplicationContext, this.secondary as SessionManager, projectId, endpoint)
    }

    /**
     * Kind 22: builds two lists in step with the masks. At index i, primary holds mask i's path
     * animation and secondary holds its opacity animation; tertiary keeps the original masks.
     */
    constructor(masks: List<*>) {
        this.kind = 22
        this.tertiary = masks
        this.primary = ArrayList<Any?>(masks.size)
        this.secondary = ArrayList<Any?>(masks.size)
        for (i in 0 until masks.size) {
            val shape = (masks[i] as Mask).maskPath
            @Suppress("UNCHECKED_CAST")
            (this.primary as ArrayList<Any?>).add(ShapeAnimation(shape.keyframes as List<*>))
            val opacity = (masks[i] as Mask).opacity
            @Suppress("UNCHECKED_CAST")
            (this.secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 17: the callback is given this holder, so it can refer back to the buffer and counter.
     */
    constructor(owner: RootOwner) {
        this.kind = 17
        this.primary = Buffer(0)
        this.secondary = Counter(1)
        this.tertiary = Callback(19, this, owner)
    }

    constructor(storageUri: Uri, emulator: EmulatedHost?) {
        this.kind = 10
        this.tertiary = storageUri
        val baseUri = if (emulator == null) StorageDefaults.baseUri else Uri.parse("http://" + emulator.host + ":" + emulator.port + "/v0")
        this.primary = baseUri
        val authority = storageUri.authority
        val builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority)
        val path = ResourceUtils.trimSlashes(storageUri.path)
        this.secondary = (if (path.isEmpty() || "/" == path) builder else builder.appendPath("o").appendPath(path)).build()
    }

    /**
     * Kind 19: tag goes to tertiary for the log calls and prefix goes to secondary for
     * formatMessage.
     */
    constructor(logger: Logger, tag: String?, prefix: String?) {
        this.kind = 19
        this.primary = logger
        this.tertiary = tag
        this.secondary = prefix
    }

    constructor(context: Context, c: TypedArray) {
        this.kind = 16
        this.primary = context
        this.secondary = c
    }

    constructor(context: Context, c: LocationManager) {
        this.kind = 3
        this.tertiary = ListenerRegistry()
        this.primary = context
        this.secondary = c
    }

    constructor(argumentRange: IntRange, unboxParameters: Array<List<*>>, method: Method) {
        this.kind = 26
        this.primary = argumentRange
        this.secondary = unboxParameters
        this.tertiary = method
    }

    constructor(provider: ModuleProvider, name: String, reactContext: ReactApplicationContext) {
        this.kind = 13
        this.secondary = provider
        this.tertiary = name
        this.primary = reactContext
    }

    /**
     * Kind 24: the platform manager exists only from API 29 and the fingerprint helper only up to
     * API 29, so on API 29 both are present and canAuthenticate2 chooses between them.
     */
    constructor(holder: ContextHolder) {
        this.kind = 24
        this.primary = holder
        val sdkInt = Build.VERSION.SDK_INT
        this.secondary = if (sdkInt >= 29) BiometricApi29.createBiometricManager(holder.context) else null
        this.tertiary = if (sdkInt <= 29) FingerprintCompat() else null
    }

    /**
     * Kind 0: lines in the deque are served before anything is read from the reader.
     */
    constructor(pending: ArrayDeque<*>, reader: BufferedReader) {
        this.kind = 0
        this.secondary = pending
        this.primary = reader
    }
}
