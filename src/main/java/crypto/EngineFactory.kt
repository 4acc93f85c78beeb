package crypto

/** Makes a crypto engine instance, by provider (null: the default one). */
fun interface EngineFactory {
    fun create(provider: java.security.Provider?): Any?
}

fun interface InstanceSource {
    fun getInstance(): Any?
}
