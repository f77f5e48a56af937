/*
 * Follows the song reported by the shared SongDetailViewModel. Each new songInfo value starts a
 * LyricLoader for that track, and the text view shows whatever LyricViewModel.lyrics holds. The
 * lyric view model is created per fragment through ViewModelProvider. SongDetailViewModel comes
 * from sharedViewModel, so it is the activity's instance.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.data.LibraryRepository
import app.player.nav.CoroutineFragment
import app.player.viewmodel.LyricViewModel
import app.player.viewmodel.SongDetailViewModel
import com.kholifa.mplayer.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The lyrics of the playing song, read from its tag, or the no-lyrics text. */
class LyricFragment : CoroutineFragment() {
    val repository: LibraryRepository by inject()
    /**
     * Lazy, so the provider runs on first use, which comes in onViewCreated after the fragment is
     * attached.
     */
    val viewModel: LyricViewModel by lazy { ViewModelProvider(this).get(LyricViewModel::class.java) }
    private val mainViewModel: SongDetailViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lyric, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = view.findViewById<TextView>(R.id.lyrics_text)!!
        viewModel.lyrics.observe(viewLifecycleOwner) { text.text = it }
        // Inside the observer lambda, `this` is the fragment, so each load is launched in the
        // CoroutineFragment scope rather than in a scope tied to the view lifecycle.
        mainViewModel.songInfo.observe(viewLifecycleOwner) { track ->
            this.launch { LyricLoader(this@LyricFragment, track).load() }
        }
    }
}
