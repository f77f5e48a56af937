/*
 * Runs the artist search for the query on the IO dispatcher and stores the results in searchData.
 */
package app.player.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchArtistJob(val viewModel: CollectionViewModel, private val query: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val artists = withContext(Dispatchers.IO) {
            viewModel.artistRepository.searchArtists(query, 10).toList()
        }

        viewModel.searchData.artists = artists
        // Reassigns the same searchData, which keeps its other result fields, so currentItem
        // observers get the updated artists.
        viewModel.currentItem.value = viewModel.searchData
    }
}
