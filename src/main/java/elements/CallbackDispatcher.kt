/*
 * Dispatches a single-argument callback to one of several behaviours chosen by the id field: ids 0
 * to 18 each have a branch, and every other id uses the fallback. The behaviours include ending
 * press interactions when a node is disabled, starting an image pick or capture, forwarding values
 * to callbacks and promises, resolving names, handling a key event for an editor, revealing bounds
 * and running database session queries. Each branch casts the bound receiver and the argument to
 * the types it expects, so the id and the receiver must agree when the instance is built. If they
 * do not, the cast throws a ClassCastException. Branches that start work launch a coroutine in the
 * receiver node's scope and return Unit.
 */
package elements

import async.CancellableTask
import app.compose.lambda.CoroutineBuilders
import bridge.modules.PromiseCallback
import expo.modules.imagepicker.ExpoCropImageActivity as CropImageActivity
import continuations.Continuation2
import editing.EditorValue
import editing.InsertCommand
import editor.EditSession
import errors.IllegalStateSignal
import expo.modules.kotlin.jni.JavaCallback
import files.UriHelper
import geometry.PackedPoint
import androidx.compose.foundation.interaction.PressInteraction.Press as ActiveInteraction
import java.io.File
import keys.KeyEvents
import keys.KeyInput
import kotlin.jvm.internal.SharedBoolean
import kotlin.jvm.internal.FunctionReferenceImpl as o_2
import lambdas.CommandLambda
import members.MemberData
import members.MemberFactory
import appmetrics.storage.MetricsRepository
import appmetrics.storage.SessionRequest
import model.PropertyKey
import names.SimpleName as Identifier
import parsing.Parser
import com.canhub.cropper.CropImageActivity.Source as PickSource
import app.schema.PropertyDescriptor
import proto.ProtoValue
import query.Coroutines
import relocation.Responder
import relocation.ResponderKey
import resolution.Resolver
import routing.Route
import scopes.ClassScope
import scopes.ScopeEntry
import scroll.BoundsProvider
import scroll.RequesterNode
import state.ChangeNotifier
import tables.TableObserver
import tables.TransactionHandle
import text.TextRanges
import textinput.KeyFilters
import textinput.KeyHandler
import tree.NodeLookup
import types.Declaration

/**
 * Every constructor argument except id passes straight to the function-reference base class. id is
 * a read-only field, so the branch an instance takes is fixed when it is built.
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val id: Int
) : o_2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                // The argument is the new enabled flag. True only signals activation, while false
                // ends every tracked press.
                val enabled = p0 as Boolean
                val node = receiver as PressNode
                val presses = node.activePresses
                if (enabled) {
                    node.onActivated()
                } else {
                    // Release tasks are launched only when an interaction source exists, but the
                    // set and the current press are cleared in either case.
                    if (node.source != null) {
                        val elements = presses.elements
                        val metadata = presses.metadata
                        // With a metadata array of size 3, lastGroup is 1 and groups 0 and 1 are
                        // scanned. An array shorter than two words scans no group.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var count: Int
                            var previous: Long
                            var group = 0
                            // Walk the occupied slots of the set, eight metadata bytes per group
                            while (true) {
                                var word = metadata[group]
                                val shifted = word.inv().shl(7)
                                // Groups whose word matches the mask test are skipped without
                                // reading any of their slots.
                                if ((((-9187201950435737472L and shifted) and word) == -9187201950435737472L).not()) {
                                    // count is 8 for each group before lastGroup and 7 for
                                    // lastGroup itself. For group 1 of lastGroup 1, the complement
                                    // of 0 shifted right by 31 gives 1, so count is 8 - 1 = 7.
                                    count = 8 - ((group - lastGroup).inv().ushr(31))
                                    var slot = 0
                                    while (slot < count) {
                                        // A low byte below 128 selects the slot. Its element index
                                        // is group times eight plus slot, so slot 3 of group 2
                                        // reads elements[19].
                                        if ((word and 0xFFL) < 128L) {
                                            val press = elements[(group.shl(3)) + slot]
                                            CoroutineBuilders.launch(node.coroutineScope(), null, null, ReleaseTask(node, press as ActiveInteraction, null, 0), 3)
                                        }
                                        slot++
                                        previous = word
                                        // Shifting right by eight moves the next slot's byte into
                                        // the low position.
                                        word = previous.shr(8)
                                    }
                                    // A count below 8 marks the final group, so the scan stops
                                    // after it.
                                    if (count == 8) {
                                    } else {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                } else {
                                    group++
                                }
                            }
                        }
                        val current = node.currentPress
                        if (current != null) {
                            // The current press gets its own release task with mode 1, apart from
                            // the mode 0 tasks launched for members of the set.
                            CoroutineBuilders.launch(node.coroutineScope(), null, null, ReleaseTask(node, current, null, 1), 3)
                        }
                    }
                    // Clearing comes after the launches so that the loop above still sees every
                    // press; clearing first would launch nothing.
                    presses.clear()
                    node.currentPress = null
                    node.onDeactivated()
                }
                return Unit
            }

            1 -> {
                val source = p0 as PickSource
                val activity = receiver as CropImageActivity
                // Ordinal 0 creates an empty PNG in the cache directory, marked for deletion when
                // the JVM exits, and launches with a URI for that file. Ordinal 1 launches with
                // the image MIME wildcard. Any other ordinal throws.
                when (source.ordinal) {
                    0 -> {
                        val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir).apply {
                            createNewFile()
                            deleteOnExit()
                        }
                        val uri = UriHelper.uriForFile(activity, file)
                        activity.g = uri
                        activity.i.launch(uri)
                    }

                    1 -> {
                        activity.h.launch("image/*")
                    }

                    else -> {
                        throw IllegalStateSignal(0)
                    }
                }
                return Unit
            }

            2 -> {
                val error = p0 as Throwable
                (receiver as CancellableTask).handleFailure(error)
                return Unit
            }

            3 -> {
                (receiver as JavaCallback).invoke(p0)
                return Unit
            }

            4 -> {
                (receiver as PromiseCallback).resolve(p0)
                return Unit
            }

            5 -> {
                val route = p0 as Route
                return ProtoValue.newBuilder().let {
                    // The path is the route key with a leading slash, so a key "home" gives
                    // "/home".
                    it.setPath("/" + route.key())
                    it.build() as ProtoValue
                }
            }

            6 -> {
                val identifier = p0 as Identifier
                return (receiver as Resolver).functionsByName(identifier)
            }

            7 -> {
                val identifier = p0 as Identifier
                return (receiver as Resolver).propertiesByName(identifier)
            }

            8 -> {
                val event = (p0 as KeyInput).nativeEvent
                val handler = receiver as KeyHandler
                val pending = handler.pendingState
                val editable = handler.editable
                var handled = false
                // Only typed keys get a code point, and each mapped code point becomes a
                // one-character insert.
                val codePoint = if (KeyFilters.isTyped(event)) {
                    handler.charMapper.codePointOf(event)
                } else {
                    null
                }

                val insert = if (codePoint != null) {
                    InsertCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }

                if (insert != null) {
                    // A typed key on a handler that is not editable stays unhandled and is not
                    // tried against the key mapping.
                    if (editable) {
                        handler.applyCommands(listOf(insert))
                        pending.value = null
                        handled = true
                    }
                } else if (KeyEvents.type(event) == 2) {
                    val command = handler.keyMapping.commandFor(event)
                    if (command != null && (!command.editing || editable)) {
                        // result starts true and is returned after the command runs, so the key
                        // counts as handled unless the lambda changes the flag.
                        val result = SharedBoolean(0).apply {
                            a = true
                        }

                        val action = CommandLambda(command, handler, result, 13)
                        val value = handler.value
                        // The session starts from the current value. Comparing the session against
                        // that value afterwards decides whether a change is reported.
                        val session = EditSession(value, handler.mapping, handler.state.snapshot(), pending)

                        action.invoke(session)

                        val sameSelection = TextRanges.rangeEquals(session.selection, value.selection)
                        val text = session.text
                        // onValueChange fires only when the selection or the text differs, so a
                        // command that changes nothing emits no value.
                        if (!sameSelection || text != value.text) {
                            handler.onValueChange.invoke(EditorValue.copy(value, text, session.selection, 4))
                        }

                        // The input session, if present, is marked changed whenever a mapped
                        // command runs, even when nothing differed.
                        handler.inputSession?.changed = true

                        handled = result.a
                    }
                }
                return handled
            }

            9 -> {
                val point = (p0 as PackedPoint).packed
                val node = receiver as RequesterNode
                // If no Responder is found from this node under ResponderKey.KEY, the request is
                // dropped.
                val responder = NodeLookup.find(node, ResponderKey.KEY) as Responder?
                if (responder != null) {
                    // The same packed point goes to both the bounds provider and the reveal task.
                    val provider = BoundsProvider(node, point)
                    CoroutineBuilders.launch(node.coroutineScope(), null, null, RevealTask(node, point, responder, provider, null), 3)
                }
                return Unit
            }

            10 -> {
                val function = p0 as Function1<*, *>
                (receiver as ChangeNotifier).callbacks.register(function)
                return Unit
            }

            11 -> {
                val key = p0 as PropertyKey
                val descriptor = receiver as PropertyDescriptor
                return descriptor.accessor.`__pika$PropertyGet`(key, descriptor.index)
            }

            12 -> {
                val key = p0 as PropertyKey
                val descriptor = receiver as PropertyDescriptor
                return descriptor.accessor.`__pika$PropertyGet`(key, descriptor.index)
            }

            13 -> {
                val text = p0 as String
                return Parser.parse(text)
            }

            14 -> {
                val identifier = p0 as Identifier
                return (receiver as ClassScope).lookupName(identifier)
            }

            15 -> {
                val member = p0 as MemberData
                return ScopeEntry(receiver as ClassScope, member)
            }

            16 -> {
                val declaration = p0 as Declaration
                return (receiver as MemberFactory).create(declaration)
            }

            17 -> {
                val handle = receiver as TransactionHandle
                // Observers are copied into a list while the lock is held. The unlock sits in
                // finally, so the lock is released even if the copy throws, and iteration happens
                // outside the lock.
                val lock = handle.lock
                lock.lock()
                val observers: List<*>
                try {
                    observers = handle.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                val iterator = observers.iterator()
                // Any registered observer ends in a null pointer failure
                if (iterator.hasNext()) {
                    iterator.next() as TableObserver
                    throw NullPointerException()
                }
                return Unit
            }

            18 -> {
                val call = p0 as Continuation2
                // Id 18 and the fallback differ only in the DAO and the request code: this branch
                // uses the session DAO with SessionRequest(2), and the fallback uses the logs DAO
                // with SessionRequest(3).
                val context = (receiver as MetricsRepository).database.sessionDao().db
                return Coroutines.execute(call, SessionRequest(2), context, true, false)
            }

            else -> {
                // Every id above 18 lands here.
                val call = p0 as Continuation2
                val context = (receiver as MetricsRepository).database.logsDao().db
                return Coroutines.execute(call, SessionRequest(3), context, true, false)
            }
        }
    }
}
