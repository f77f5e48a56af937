package app.model

/**
 * songIds is a mutable var and is hashed by content, so changing it alters hashCode; avoid
 * mutating an instance held as a map key or set member.
 */
data class Queue(
    @JvmField var title : String = "",
    @JvmField var songIds : LongArray = LongArray(0),
    val currentId : Long = 0
) {
    // The songIds array is compared and hashed by content
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Queue

        if (title != other.title) return false
        if (!songIds.contentEquals(other.songIds)) return false
        return currentId == other.currentId
    }

    override fun hashCode() : Int {
        var result = title.hashCode()
        result = 31 * result + songIds.contentHashCode()
        result = 31 * result + currentId.hashCode()
        return result
    }
}
