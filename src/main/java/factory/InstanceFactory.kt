package factory

/** Makes an instance each time; [isSupported] tells whether it can on this device. */
interface InstanceFactory {
    fun create(): Any

    fun isSupported(): Boolean
}
