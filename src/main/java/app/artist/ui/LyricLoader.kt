/*
 * Fetches a track's lyrics on the IO dispatcher, falling back to the fragment's no-lyrics string,
 * then publishes the text to the fragment's view model.
 */
package app.artist.ui

import app.media.MediaLyrics
import app.model.MediaDetails
import com.kholifa.mplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LyricLoader(val fragment: LyricFragment, val track: MediaDetails) {
    suspend fun load() {
        val lyrics = withContext(Dispatchers.IO) {
            MediaLyrics.fetchLyrics(fragment.repository, track, true)
                ?: fragment.getString(R.string.no_lyrics)
        }

        fragment.viewModel.lyrics.value = lyrics
    }
}
