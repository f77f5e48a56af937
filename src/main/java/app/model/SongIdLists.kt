package app.model

import app.data.LibraryRepository
import app.util.AppUtils

/** The songs for these ids, in the order of the ids. */
fun LongArray.toSongList(repository: LibraryRepository): List<Song> = AppUtils.toSongList(this, repository)
