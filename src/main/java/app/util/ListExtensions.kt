package app.util

import app.model.QueueItem
import app.model.Song
import f.e.b.b.e.a.l92

/** Whether both lists hold the same items in the same order. */
fun List<QueueItem?>.isSameList(other: List<QueueItem?>): Boolean = l92.L(this, other)

/** The songs' ids, in list order. */
fun List<Song>.toIdArray(): LongArray = l92.M1(this)
