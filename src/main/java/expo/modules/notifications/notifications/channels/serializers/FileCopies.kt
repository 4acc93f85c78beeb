package expo.modules.notifications.notifications.channels.serializers

import java.nio.file.CopyOption
import java.nio.file.Files
import java.nio.file.Path

/** Shared statics of the shrunk build: B copies a file. */
object FileCopies {
    @JvmStatic
    fun B(source: Path, target: Path, options: Array<CopyOption>): Path = Files.copy(source, target, *options)
}
