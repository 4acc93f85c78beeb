/*
 * Runs one of eleven deferred jobs on whichever thread invokes call(), chosen by the integer
 * taskType fixed at construction. The three untyped slots are cast to the types that branch
 * expects, so a mismatched pairing fails with ClassCastException. The branches cover Firestore
 * transaction setup, analytics logging, loading Remote Config defaults from an XML resource,
 * database and document lookups, executor submission, a staged image read, a work lookup and React
 * host teardown. Values 0 to 9 are matched explicitly, and every other value takes the teardown
 * branch.
 */
package app.tasks2

import A.TaskContext
import Ed.TransactionOptions
import Ed.DocumentManager

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Bundle
import android.util.Log

import app.firestore.pipeline.PendingCall
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore

import com.google.firebase.firestore.Transaction
import io.invertase.firebase.database.NativeRNFBTurboDatabaseQuery
import io.invertase.firebase.firestore.NativeRNFBTurboFirestoreDocument
import io.invertase.firebase.firestore.NativeRNFBTurboFirestoreTransaction

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import transactions.TransactionHandler

/**
 * Runs one of several deferred tasks; [taskType] selects the task and
 * [first], [second] and [third] hold its captured values.
 */
class DispatchCallable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val taskType: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (taskType) {
            0 -> {
                val firestore = first as FirebaseFirestore
                val local = second as Hd.TransactionFunction
                val node = third as Hd.CoreTransaction
                // Wraps the core transaction with the Firestore instance so the static call
                // receives a public Transaction alongside the four values unpacked from the
                // function object.
                val l0Var = Transaction(node, firestore)
                return NativeRNFBTurboFirestoreTransaction.b(
                    local.b as PendingCall,
                    local.c as TransactionHandler,
                    local.d as String,
                    local.e as FirebaseFirestore,
                    l0Var
                )
            }
            1 -> {
                val task = first as Hd.u
                val handler = second as TransactionOptions
                val listener = third as Ca.TransactionListener
                val adRequest = task.i as Hd.K_2
                val context = task.d as Qd.AsyncQueue
                val adUnit = adRequest.b
                val holder = Hd.TransactionRunner(0)
                // The returned task comes from this completion source, which is handed to the
                // runner before any step is scheduled. The caller gets the task at once, and it
                // settles through the runner.
                val result = TaskCompletionSource<Any>()
                holder.f = result
                holder.b = context
                holder.c = adUnit
                holder.d = listener
                holder.a = handler.a
                // The backoff is bound to the same queue and the retry-transaction timer id, and
                // is built with the values 1000 and 60000.
                val delay = Qd.ExponentialBackoff(
                    context,
                    Qd.TimerId.RETRY_TRANSACTION,
                    1000L,
                    60000L
                )
                holder.e = delay
                // Decremented once before the first step is scheduled, so a value of 5 copied from
                // the options leaves 4 on the runner when that step starts.
                holder.a--
                delay.a(Ae.DeferredStep(holder, 18))
                return result.task
            }
            2 -> {
                val analytics = first as Hj.UniversalFirebaseAnalyticsModule
                val name = second as String
                val data = third as Bundle
                // Gets the analytics instance for the module's context and passes the event name
                // and bundle through unchanged; the branch yields null.
                FirebaseAnalytics.getInstance(analytics.b as Context).a.zzh(name, data)
                return null
            }
            3 -> {
                val analytics = first as Hj.UniversalFirebaseAnalyticsModule
                val name = second as String
                // The value may be null; it is forwarded with a null first argument and false, and
                // the branch yields null.
                val value = third as String?
                FirebaseAnalytics.getInstance(analytics.b as Context).a.zzk(null, name, value, false)
                return null
            }
            4 -> {
                val provider = first as Lj.UniversalFirebaseConfigModule
                val fileName = second as String
                val callback = third as FirebaseApp
                val context = provider.b as Context
                val packageName = context.applicationContext.packageName
                // getIdentifier returns 0 when the app package has no xml resource of that name.
                // getXml(0) then throws NotFoundException, which the next block swallows so that
                // the null check reports it.
                val resId = context.applicationContext.resources.getIdentifier(fileName, "xml", packageName)
                
                var xmlResourceParser: XmlResourceParser? = null
                try {
                    xmlResourceParser = context.applicationContext.resources.getXml(resId)
                } catch (e: Resources.NotFoundException) {
                }
                
                // A missing resource surfaces as a plain Exception with the message
                // resource_not_found, before any defaults are touched.
                if (xmlResourceParser == null) {
                    throw Exception("resource_not_found")
                }
                // This parser only proves that the resource exists. It is closed at once, and the
                // file is parsed again below through the Remote Config instance's own context
                // resources.
                xmlResourceParser.close()
                val remoteConfig = fe.RemoteConfigEntry.b(callback)
                val internalContext = remoteConfig.a
                // Collects key/value pairs; a repeated key keeps the last value read.
                val defaultsMap = HashMap<String, String?>()

                try {
                    val resources: Resources? = internalContext.resources
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
                    } else {
                        val parser = resources.getXml(resId)
                        var eventType = parser.getEventType()
                        var currentTag: String? = null
                        var currentKey: String? = null
                        var currentValue: String? = null

                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG) {
                                currentTag = parser.getName()
                            } else if (eventType == XmlPullParser.END_TAG) {
                                // An entry is committed at its closing tag only if both a key and
                                // a value were seen. For example,
                                // <entry><key>color</key><value>red</value></entry> maps color to
                                // red, while an entry lacking a value logs a warning. Both slots
                                // reset either way, so one entry cannot leak into the next.
                                if (parser.getName() == "entry") {
                                    if (currentKey != null && currentValue != null) {
                                        defaultsMap[currentKey] = currentValue
                                    } else {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                    }
                                    currentKey = null
                                    currentValue = null
                                }
                                // Every closing tag clears the current tag, so text after a
                                // closing tag is not taken as a key or value.
                                currentTag = null
                            } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                                when (currentTag) {
                                    "key" -> currentKey = parser.getText()
                                    "value" -> currentValue = parser.getText()
                                    else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                                }
                            }
                            eventType = parser.next()
                        }
                        parser.close()
                    }
                } catch (e: XmlPullParserException) {
                    // Parse or read errors are only logged; pairs gathered before the failure are
                    // still applied below.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                } catch (e: IOException) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                }
                // Blocks until the task returned for the defaults map finishes. Tasks.await throws
                // if that task fails and must not be called on the main thread.
                Tasks.await(remoteConfig.d(defaultsMap))
                return null
            }
            5 -> {
                val service = first as String
                val db = second as fd.FirebaseDatabase
                val path = third as String
                return NativeRNFBTurboDatabaseQuery.b(service, db, path)
            }
            6 -> {
                val name = first as String
                val path = second as String
                val manager = third as DocumentManager
                return NativeRNFBTurboFirestoreDocument.i(name, path, manager)
            }
            7 -> {
                val executor = first as Qc.ExecutorHolder
                val task = second as Callable<*>
                val context = third as TaskContext
                // Wraps the callable and context in a SubmittedCallable and returns whatever the
                // held executor's submit yields, without waiting on it.
                return executor.a.submit(Hd.SubmittedCallable(29, task, context))
            }
            8 -> {
                val cancelled = first as AtomicBoolean
                val loader = second as V7.b_2
                val request = third as X6.ImageRequest
                
                val tag = request.a
                // Cancellation is checked only once, before the cache lookup; a later cancel does
                // not stop this branch.
                if (cancelled.get()) {
                    throw CancellationException()
                }
                val cache = loader.g
                val logger = loader.f
                
                // The staging cache is consulted first; only a miss reads through the loader.
                var image = cache.b(request)
                if (image != null) {
                    d7.FrescoLog.k(tag, V7.b_2::class.java, "Found image for %s in staging area")
                    logger.javaClass
                } else {
                    d7.FrescoLog.k(tag, V7.b_2::class.java, "Did not find image for %s in staging area")
                    logger.javaClass
                    try {
                        val pooledRef = loader.c(request)
                        // No pooled reference means no image, which is reported as null rather
                        // than as an error.
                        if (pooledRef == null) return null
                        val closeableRef = g7.CloseableReferences.B(pooledRef)
                        try {
                            image = c8.EncodedImage(closeableRef)
                        } catch (e: Throwable) {
                            g7.CloseableReferences.l(closeableRef)
                            throw e
                        }
                        closeableRef.close()
                    } catch (e: Exception) {
                        return null
                    }
                }
                
                // Thread.interrupted() also clears the interrupt flag. The image is non-null on
                // every path that reaches here, and it is closed before InterruptedException is
                // thrown.
                if (Thread.interrupted()) {
                    if (d7.FrescoLog.a.a(2)) {
                        d7.FrescoLogWriter.b(2, V7.b_2::class.java.simpleName, "Host thread was interrupted, decreasing reference count")
                    }
                    image!!.close()
                    throw InterruptedException()
                }
                return image
            }
            9 -> {
                val manager = first as Y4.WorkProcessor
                val paths = second as ArrayList<Any?>
                val targetPath = third as String
                val wm = manager.e
                // Mutates the caller's list by appending the lookup results for the target path,
                // then returns a separate lookup for the same path.
                paths.addAll(wm.C().q(targetPath))
                return wm.B().i(targetPath)
            }
            else -> {
                val host = first as ReactHostImpl
                val component = second as String
                val error = third as Exception
                val reloadTask = host.v
                // When a reload is pending, teardown is chained after it on host.d through a
                // DestroyAfterReload step; otherwise host.f runs at once with the component name.
                // The exception is passed only to the chained step.
                return if (reloadTask != null) {
                    host.n.k("destroy()", "Reloading React Native. Waiting for reload to finish before destroying React Native.")
                    reloadTask.b(i9.DestroyAfterReload(host, component, error), host.d)
                } else {
                    host.f(component)
                }
            }
        }
    }
}
