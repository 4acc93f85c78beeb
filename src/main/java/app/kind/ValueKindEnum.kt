package app.kind

/** The kinds of a Firestore value in order (ProtoValue's kind numbers 1 to 11): a kind's ordinal indexes the switch maps. */
object ValueKindEnum {
    const val COUNT = 11

    @JvmStatic
    fun ordinal(kindNumber: Int): Int = kindNumber - 1
}
