/*
 * Enumerates two type tags; the entries carry no fields or behaviour.
 */
package typekinds

enum class TypeTag { STRING, COMPOSE_FUNCTION_HOLDER }
