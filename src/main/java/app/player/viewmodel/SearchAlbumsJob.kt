package app.player.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAlbumsJob(val viewModel: SearchViewModel, private val query: String) {
    suspend fun run() {
        val albums = withContext(Dispatchers.IO) {
            viewModel.albumRepository.search(query, 10).toList()
        }

        // Only albums changes; result re-emits the shared searchData with the other jobs' latest
        // fields.
        viewModel.searchData.albums = albums
        viewModel.result.value = viewModel.searchData
    }
}
