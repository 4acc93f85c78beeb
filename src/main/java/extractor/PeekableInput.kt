package extractor

/** Media3's extractor input (peeks ahead of the read position). */
typealias PeekableInput = androidx.media3.extractor.ExtractorInput

/** Moves the peek position [length] bytes on. */
fun PeekableInput.skipPeek(length: Int, allowEndOfInput: Boolean): Boolean = advancePeekPosition(length, allowEndOfInput)
