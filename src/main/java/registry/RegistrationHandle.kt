package registry

/** A listener's registration: the registry it was added to (removal takes it out again). */
class RegistrationHandle(@JvmField val listenerRegistry: Any?)
