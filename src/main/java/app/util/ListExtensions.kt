package app.util

import app.model.QueueItem
import app.model.Song

/** Whether both lists hold the same items in the same order. */
fun List<QueueItem?>.isSameList(other: List<QueueItem?>): Boolean = AppUtils.isSameList(this, other)

/** The songs' ids, in list order. */
fun List<Song>.toIdArray(): LongArray = AppUtils.toIds(this)
