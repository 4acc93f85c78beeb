package text

/** Maps offsets between the original text and the transformed one shown. */
interface ListenerSet {
    fun originalToTransformed(offset: Int): Int

    fun transformedToOriginal(offset: Int): Int
}
