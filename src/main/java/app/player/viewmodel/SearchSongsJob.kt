/*
 * Runs the song search for the query on the IO dispatcher and stores the results in searchData.
 */
package app.player.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchSongsJob(val viewModel: CollectionViewModel, private val query: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val songs = withContext(Dispatchers.IO) {
            viewModel.songRepository.search(query, 10).toList()
        }

        viewModel.searchData.songs = songs
        // Reassigns the same searchData, which keeps its other result fields, so currentItem
        // observers get the updated songs.
        viewModel.currentItem.value = viewModel.searchData
    }
}
