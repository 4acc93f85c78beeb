package com.aitomochatapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.FileOutputStream

/** Starts the app as Android does (MainApplication, then MainActivity) and reads its window. */
object Launch {
    /** [created] runs once MainActivity is created (its React host started), before it shows. */
    fun start(created: (ActivityController<MainActivity>) -> Unit = {}): ActivityController<MainActivity> {
        // Frames come every 16 ms of the test clock, as on a device: while the splash holds the
        // first frame, each cancelled draw asks for the next frame, which would otherwise come at once.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        created(controller)
        controller.start().postCreate(null).resume().visible()
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(32))
        return controller
    }

    /** The window's view tree, one view a line, with any text it shows. */
    fun describe(view: View, depth: Int = 0): String {
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val self = "  ".repeat(depth) + view.javaClass.simpleName + (if (view.id > 0) " #" + Integer.toHexString(view.id) else "") +
            " ${view.width}x${view.height}" + (if (view.visibility != View.VISIBLE) " hidden" else "") + text + "\n"
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { describe(g.getChildAt(it), depth + 1) } } ?: ""
        return self + children
    }

    fun screenshot(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target", name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
