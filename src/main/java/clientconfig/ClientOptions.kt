package clientconfig

/** A client's options with the instance they were made for. */
class ClientOptions(@JvmField val instance: Any?)
