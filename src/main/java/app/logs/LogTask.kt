/*
 * Writes a value into a cache store, installs a worklet JSI interop once per interop object, and
 * gathers recent log entries as Bundles. Log gathering lists entries from the files directory,
 * keeps those the time filter accepts, parses each one as JSON through parseEntry and turns the
 * parsed entries into Bundles. JSI installation is guarded by a lock on the interop object.
 */
package app.logs

import android.os.Bundle
import android.os.Trace
import bridge.modules.JsiLogTag
import expo.modules.kotlin.jni.WorkletRuntimeInstaller
import expo.modules.kotlin.jni.worklets.WorkletNativeRuntime
import filters.LogTimeFilter
import host.AppHolder
import logging.DirectoryFiles
import logging.LogUtils
import updateslog.LogEntry
import org.json.JSONObject
import java.io.File
import java.util.Date

class LogTask {
    /**
     * Writes the value under the store's own key, passing 1 as the third argument.
     */
    suspend fun writeCache(scope: CacheScope, value: Long) {
        val store = scope.store
        store.write(store.key, value, 1)
    }
    
    fun installJsi(holder: AppHolder, runtimePointer: Long) {
        val interop = holder.appContext.workletInterop.value
        // Holding the interop lock makes checking and setting jsiContext one step, so a second
        // caller sees the existing context, logs a warning and returns without reinstalling.
        synchronized(interop) {
            if (interop.jsiContext != null) {
                LogUtils.warn(JsiLogTag.logger, "⚠️ JSI interop was already installed")
                return
            }

            val message = "${interop}.install on runtime $runtimePointer"
            com.bumptech.glide.f_2.n("[ExpoModulesCore] $message")

            try {
                // The native runtime is assigned to the interop before the installer is built from
                // that interop, and module classes are installed only after jsiContext is set.
                interop.nativeRuntime = WorkletNativeRuntime(runtimePointer)

                interop.jsiContext = WorkletRuntimeInstaller(interop).a(runtimePointer)

                interop.modules().installModuleClasses()

                JsiLogTag.logger.info("✅ JSI interop was installed")
            } finally {
                // Runs on both success and exception, so the trace section is ended even when
                // installation throws.
                Trace.endSection()
            }
        }
    }

    
    fun cleanLogs(filesDirectory: File, timeWindowMs: Long): List<Bundle> {
        val logDir = DirectoryFiles(filesDirectory)
        val now = Date()
        val requestedStartDate = Date(now.time - timeWindowMs)
        // Never look back further than one day
        val actualStartTimeMs = maxOf(requestedStartDate.time, Date().time - (24 * 60 * 60 * 1000))

        // An empty directory yields an empty list without calling listFiles.
        val logFiles = if (logDir.count() == 0L) emptyList<String>() else logDir.listFiles()
        val filteredLogFiles = logFiles.filter { LogTimeFilter.isAfter(actualStartTimeMs, it) }

        // Entries that fail to parse are dropped rather than failing the whole call.
        val rawLogs = filteredLogFiles.mapNotNull { file ->
            parseEntry(file)
        }

        return rawLogs.map { log ->
            Bundle().apply {
                putLong("timestamp", log.timestamp)
                putString("message", log.message)
                putString("code", log.code)
                putString("level", log.level)
                // Optional keys are left out of the Bundle when their value is null.
                log.updateId?.let { putString("updateId", it) }
                log.assetId?.let { putString("assetId", it) }
                log.stacktrace?.let { putStringArray("stacktrace", it.toTypedArray()) }
            }
        }
    }


    /**
     * A missing or mistyped timestamp, message, code or level throws inside the try, and the catch
     * turns that into null. Absent optional fields become null.
     */
    private fun parseEntry(json: String): LogEntry? {
        return try {
            val jsonObject = JSONObject(json)
            val timestamp = jsonObject.getLong("timestamp")
            val message = jsonObject.getString("message")
            val code = jsonObject.getString("code")
            val level = jsonObject.getString("level")
            val duration = if (jsonObject.has("duration")) {
                jsonObject.getLong("duration")
            } else {
                null
            }
            val updateId = if (jsonObject.has("updateId")) {
                jsonObject.getString("updateId")
            } else {
                null
            }
            val assetId = if (jsonObject.has("assetId")) {
                jsonObject.getString("assetId")
            } else {
                null
            }
            val stacktrace = if (jsonObject.has("stacktrace")) {
                val jsonArray = jsonObject.getJSONArray("stacktrace")
                // Copies the JSON array into a list in index order.
                List(jsonArray.length()) { jsonArray.getString(it) }
            } else {
                null
            }
            
            return LogEntry(timestamp, message, code, level, duration, updateId, assetId, stacktrace)
        } catch (e: Exception) {
            null
        }
    }

}
