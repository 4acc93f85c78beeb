package mapping

/** The sessions JS hands over: the map under "sessions" (session id to its values), if any. */
object SessionMapper {
  class MappedSessions(val sessions: Map<String, Any?>?)

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun mapSessions(map: Map<String, Any?>) = MappedSessions(map["sessions"] as? Map<String, Any?>)
}
