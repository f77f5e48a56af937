/*
 * Runs the album search for the query on the IO dispatcher and stores the results in searchData.
 */
package app.player.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAlbumsJob(val viewModel: CollectionViewModel, private val query: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val albums = withContext(Dispatchers.IO) {
            viewModel.albumRepository.searchAlbums(query, 10).toList()
        }

        viewModel.searchData.albums = albums
        // Reassigns the same searchData, which keeps its other result fields, so currentItem
        // observers get the updated albums.
        viewModel.currentItem.value = viewModel.searchData
    }
}
