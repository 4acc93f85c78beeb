/*
 * Adapts one three-argument function to four behaviours chosen by kind. Kinds 0 to 2 are
 * composable bodies that receive a packed color, a composer and a changed-flags integer. Any other
 * kind forwards download progress as an event. Each branch casts target to the type it needs.
 */
package app.bridge3

import contextmenu.MenuEntry

import downloads.DownloadModule

import events.EventModule

import graphics.PackedColor

import android.app.RemoteAction
import android.graphics.drawable.Drawable

import runtime.ComposeContext
import runtime.ComposeContextImpl

class DispatchAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val color = (p1 as PackedColor).value
                val composer = p2 as ComposeContext
                var flags = (p3 as Number).toInt()
                // When neither bit 1 nor bit 2 is set, the color's change state is worked out
                // here: a changed color sets 4 and an unchanged one sets 2, so flags 0 becomes 4
                // or 2.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as ComposeContextImpl).changed(color)) 4 else 2
                }
                val composerImpl = composer as ComposeContextImpl
                if (!composerImpl.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    composerImpl.skipToGroupEnd()
                    return Unit
                }
                // Shifting left by 3 and masking with 0x70 moves bits 1 to 3 into bits 4 to 6, so
                // flags 4 is passed on as 32.
                MenuItemRenderer.render((target as MenuEntry).content, color, composer, (flags shl 3) and 0x70)
                return Unit
            }
            1 -> {
                p1 as PackedColor
                val composer = p2 as ComposeContext
                val flags = (p3 as Number).toInt()
                val composerImpl = composer as ComposeContextImpl
                // Kinds 1 and 2 ignore the color value, so whether they draw depends only on the
                // incoming flags. When shouldExecute refuses, the group is skipped and nothing is
                // drawn.
                if (!composerImpl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                    return Unit
                }
                IconRenderer.instance.drawDrawable(target as Drawable, composer, 48)
                return Unit
            }
            2 -> {
                p1 as PackedColor
                val composer = p2 as ComposeContext
                val flags = (p3 as Number).toInt()
                val composerImpl = composer as ComposeContextImpl
                if (!composerImpl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                    return Unit
                }
                val icon = (target as RemoteAction).icon
                IconRenderer.instance.drawIcon(icon, composer, 48)
                return Unit
            }
            else -> {
                val uuid = p1 as String
                val longValue = (p2 as Number).toLong()
                val longValue2 = (p3 as Number).toLong()
                val module: EventModule = target as DownloadModule
                // bytesWritten and totalBytes are nested under data beside uuid, and each is read
                // as a Long from any Number.
                module.sendEvent("downloadProgress", mapOf("uuid" to uuid, "data" to mapOf("bytesWritten" to longValue, "totalBytes" to longValue2)))
                return Unit
            }
        }
    }
}
