package app.model

import app.data.LibraryRepository
import f.e.b.b.e.a.l92

/** The songs for these ids, in the order of the ids. */
fun LongArray.toSongList(repository: LibraryRepository): List<Song> = l92.V1(this, repository)
