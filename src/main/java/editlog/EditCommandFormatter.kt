package editlog

import input.BufferEdit

/** One line of a failed edit batch's report: the command, marked with " > " if it is the one that failed. */
class EditCommandFormatter(private val failed: BufferEdit?, private val processor: Any?) : (BufferEdit) -> CharSequence {
    override fun invoke(command: BufferEdit): CharSequence = (if (command === failed) " > " else "   ") + command
}
