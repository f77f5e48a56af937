/*
 * Coroutine body that fetches one artist's albums off the main thread and stores them in the view
 * model's selectedAlbums LiveData.
 */
package app.player.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ArtistAlbumsTask(
    private val viewModel: AlbumsViewModel,
    private val artistId: Long,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val albums = withContext(Dispatchers.IO) { viewModel.repository.getArtistAlbums(artistId) }
        viewModel.selectedAlbums.value = albums
    }
}
