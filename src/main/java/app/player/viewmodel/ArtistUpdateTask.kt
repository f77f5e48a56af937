/*
 * Coroutine body that loads every artist on the IO dispatcher and writes that list into the view
 * model's albums LiveData.
 */
package app.player.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ArtistUpdateTask(private val viewModel: AlbumsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val updated = withContext(Dispatchers.IO) { viewModel.repository.getAllArtists() }
        viewModel.albums.value = updated
    }
}
