package app.player.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchSongsJob(val viewModel: SearchViewModel, private val query: String) {
    suspend fun run() {
        val songs = withContext(Dispatchers.IO) {
            viewModel.songRepository.search(query, 10).toList()
        }

        // Only songs changes; result re-emits the shared searchData with the other jobs' latest
        // fields.
        viewModel.searchData.songs = songs
        viewModel.result.value = viewModel.searchData
    }
}
