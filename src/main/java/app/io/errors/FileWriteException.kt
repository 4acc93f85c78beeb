package app.io.errors

import expo.modules.kotlin.exception.CodedException
import java.io.File

/** A file that could not be opened for writing. */
class FileWriteException(val file: File, cause: Throwable?) :
    CodedException("Failed to write the file ${file.absolutePath}", cause)
