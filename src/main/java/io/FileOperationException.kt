package io

import java.io.File

/** Ends a recursive file copy that an error handler stopped at file. */
class FileOperationException(file: File) : kotlin.io.FileSystemException(file)
