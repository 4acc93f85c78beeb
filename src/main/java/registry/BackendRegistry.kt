package registry

/** Transport backends by name. */
class BackendRegistry {
    val backends = HashMap<String, Any>()
}
