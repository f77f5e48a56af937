package app.player.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchArtistJob(val viewModel: SearchViewModel, private val query: String) {
    suspend fun run() {
        val artist = withContext(Dispatchers.IO) {
            viewModel.artistRepository.search(query, 10).toList()
        }

        // Only artists changes; result re-emits the shared searchData with the other jobs' latest
        // fields.
        viewModel.searchData.artists = artist
        viewModel.result.value = viewModel.searchData
    }
}
