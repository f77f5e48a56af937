package app.model

/**
 * queue is a mutable var and is hashed by content, so changing it alters hashCode; avoid mutating
 * an instance held as a map key or set member.
 */
data class Queue(
    var queueTitle : String = "",
    var queue : LongArray = LongArray(0),
    val currentId : Long = 0
) {
    // The queue array is compared and hashed by content
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Queue

        if (queueTitle != other.queueTitle) return false
        if (!queue.contentEquals(other.queue)) return false
        return currentId == other.currentId
    }

    override fun hashCode() : Int {
        var result = queueTitle.hashCode()
        result = 31 * result + queue.contentHashCode()
        result = 31 * result + currentId.hashCode()
        return result
    }
}
