/*
 * Builds a new playlist from the selection held in SongsViewModel.selectedSongs. Every change,
 * whether from a row tap, the select-all box or Clear, posts a whole new list through
 * postSelection. The binding gets the view model and the view lifecycle, so the bound views follow
 * the selection. Done passes the name and the selected songs to the shared PlaylistViewModel,
 * shows the count and pops this screen. With nothing selected, Done does nothing.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SelectedSongsBaseBinding
import app.model.Song
import app.player.nav.BaseListFragment
import app.player.viewmodel.PlaylistViewModel
import app.player.viewmodel.SongsViewModel
import app.search.adapter.SelectSongAdapter
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Picks the songs of a new playlist (named by "playlist_name"): a tap selects or unselects a
 * song, the box in the header all of them, Done creates the playlist.
 */
class SelectSongsFragment : BaseListFragment<Song>() {
    private val songsViewModel: SongsViewModel by inject()
    private val playlistViewModel: PlaylistViewModel by sharedViewModel()
    private lateinit var binding: SelectedSongsBaseBinding
    private lateinit var songAdapter: SelectSongAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppUtils.inflateBinding(inflater, R.layout.fragment_select_songs, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing name becomes an empty string rather than causing a failure.
        val name = requireArguments().getString("playlist_name").orEmpty()
        // Clears any selection left from an earlier visit, because the injected SongsViewModel may
        // outlive this screen.
        songsViewModel.postSelection(emptyList())
        songAdapter = SelectSongAdapter(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
        }
        binding.setSelectedModel(songsViewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        songsViewModel.getSongs().observe(viewLifecycleOwner) { songs ->
            songAdapter.songs = songs
            songAdapter.notifyDataSetChanged()
        }
        binding.selected.setOnClickListener {
            // isChecked is read after the click has already toggled it. A checked box selects a
            // copy of every loaded song, and an unchecked box empties the selection.
            songsViewModel.postSelection(if (binding.selected.isChecked) songAdapter.songs.toList() else emptyList())
        }
        binding.clearButton.setOnClickListener {
            // Setting isChecked in code does not fire the box's click listener, so the empty
            // selection has to be posted here.
            binding.selected.isChecked = false
            songsViewModel.postSelection(emptyList())
        }
        view.findViewById<View>(R.id.done_button)!!.setOnClickListener {
            // selection() returns an empty list when nothing has been posted yet.
            val songs = selection()
            if (songs.isNotEmpty()) {
                playlistViewModel.createPlaylist(name, songs)
                showResult(view, songs.size, R.string.playlist_created_ok)
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun selection(): List<Song> = songsViewModel.selectedSongs.value.orEmpty()

    /** The tapped row's box follows the song's place in the selection. */
    override fun onItemClick(view: View, index: Int, item: Song) {
        val selected = selection().toMutableList()
        // remove returns true when the song was selected, so chosen is the song's new state. For
        // example, tapping a selected song removes it and unticks its box, while tapping an
        // unselected song appends it. Matching uses Song equality.
        val chosen = !selected.remove(item)
        if (chosen) selected.add(item)
        (view as? CheckBox)?.isChecked = chosen
        // A fresh list is posted each time, rather than the old one being changed in place.
        songsViewModel.postSelection(selected)
    }
}
