package Ah

/** Copies a Uri's content to a file (shrunk name). */
typealias w_2 = picker.CopyToFileTask
