/*
 * Value key pairing a class id with its list of type-parameter counts. Equality and hashCode use
 * both fields, so two requests match only when the ids are equal and the count lists match element
 * by element in order.
 */
package pelvanix

import naming.ClassIdentifier

class ClassRequest(val classId: ClassIdentifier, val typeParametersCount: List<Int>) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClassRequest) return false

    if (classId != other.classId) return false
    if (typeParametersCount != other.typeParametersCount) return false

    return true
  }

  override fun hashCode(): Int {
    var result = classId.hashCode()
    result = 31 * result + typeParametersCount.hashCode()
    return result
  }

  override fun toString(): String {
    return "ClassRequest(classId=$classId, typeParametersCount=$typeParametersCount)"
  }

}
