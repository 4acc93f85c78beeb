package expo.modules.notifications.notifications.channels.serializers

import java.nio.file.CopyOption
import java.nio.file.Files
import java.nio.file.Path

/** File copying for the shrunk callers: B copies a file. */
object FileCopies {
    @JvmStatic
    fun B(source: Path, target: Path, options: Array<CopyOption>): Path = Files.copy(source, target, *options)
}
