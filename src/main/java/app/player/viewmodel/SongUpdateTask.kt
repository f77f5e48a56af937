/*
 * Coroutine body that reloads all songs on the IO dispatcher for a SongsViewModel.
 */
package app.player.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SongUpdateTask(private val viewModel: SongsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val updated = withContext(Dispatchers.IO) { viewModel.repository.getAllSongs() }
        // An empty result keeps the previous song list in place.
        if (updated.isNotEmpty()) viewModel.songs.value = updated
    }
}
