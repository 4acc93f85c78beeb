package prompt

/** The result of a biometric prompt: the crypto object it unlocked, if any. */
class PromptResult(@JvmField val cryptoObject: CryptoObject?) {
    class CryptoObject(@JvmField val cipher: Any?)
}
