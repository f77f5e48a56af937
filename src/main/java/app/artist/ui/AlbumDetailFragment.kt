/*
 * Shows the songs of one album, chosen by the id in the fragment arguments, under a toolbar with
 * back and favorite buttons. onCreateView must run first, because every later step uses the
 * binding it inflates. onActivityCreated loads the album, builds the adapter and observes the
 * album's songs, filtered through SongsMapper. Each delivery refills the adapter, resets the
 * player queue and recomputes the total duration. Play-all, shuffle and item clicks all send the
 * adapter's current song ids, with the album title as the queue name.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.BaseToolbarBinding
import app.model.GenreItem as Playlist
import app.model.Song
import app.model.SongItem
import app.model.TrackItem
import app.search.adapter.SongListAdapter
import app.player.nav.BaseListFragment
import app.player.viewmodel.AlbumViewModel
import app.player.viewmodel.FavoriteViewModel
import app.player.viewmodel.PlaylistViewModel
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.android.ext.android.inject

class AlbumDetailFragment : BaseListFragment<Song>() {
    private lateinit var binding: BaseToolbarBinding
    private val favoriteViewModel: FavoriteViewModel by inject()

    private val albumViewModel: AlbumViewModel by inject()

    private val songMenuViewModel: PlaylistViewModel by inject()

    lateinit var songAdapter: SongListAdapter
    private lateinit var album: TrackItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppUtils.inflateBinding(inflater, R.layout.fragment_album_detail, container, false)
        binding.back.setOnClickListener { requireActivity().onBackPressed() }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment has no arguments; a missing key yields 0.
        val albumId = arguments!!.getLong("album_key")
        album = albumViewModel.repository.getAlbum(albumId)
        bindSong(Song(), emptyList(), albumId)

        songAdapter = SongListAdapter(this).apply {
            clickListener = this@AlbumDetailFragment
            showHeader = true
            hideShuffle = true
            showCover = false
        }

        view?.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
            clipToOutline = true
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.favoriteButton.setOnClickListener { onFavoriteClick(it) }

        // Every emission goes to onSongsLoaded, so later changes to the album's songs also refresh
        // the list, the queue and the duration.
        AppUtils.filter(albumViewModel.getSongsByAlbum(album.trackId), SongsMapper(this))
            .observe(viewLifecycleOwner) { onSongsLoaded(albumId, it) }

        binding.apply {
            setViewModel(albumViewModel)
            setMusicPlayer(this@AlbumDetailFragment.musicPlayer)
            setAlbum(this@AlbumDetailFragment.album)
            executePendingBindings()
            setLifecycleOwner(viewLifecycleOwner)
        }
    }

    override fun onPlayAllClick(view: View) {
        // With an empty list the elvis returns from the method before anything is played.
        musicPlayer.play(
            songAdapter.songs.firstOrNull()?.toMediaItem() ?: return,
            Bundle().apply {
                putLongArray("queue_info_key", AppUtils.toIds(songAdapter.songs))
                putString("song_list_name", album.title)
                putInt("seek_to_pos", 0)
            }
        )
    }

    override fun onShuffleClick(view: View) {
        // Nothing is sent when the player has no transport controls.
        musicPlayer.transportControls?.sendCustomAction(
            "action_play_all_shuffled",
            Bundle().apply {
                putLongArray("queue_info_key", AppUtils.toIds(songAdapter.songs))
                putString("song_list_name", album.title)
                putInt("seek_to_pos", 0)
            }
        )
    }

    override fun onItemClick(view: View, position: Int, item: Song) {
        musicPlayer.play(
            item.toMediaItem(),
            Bundle().apply {
                // The queue is the whole album even though playback starts at the clicked song.
                putLongArray("queue_info_key", AppUtils.toIds(songAdapter.songs))
                putString("song_list_name", album.title)
                putInt("seek_to_pos", 0)
            }
        )
    }

    override fun onItemBound(view: View, position: Int, item: Song, itemList: List<Song>) {
        super.onItemBound(view, position, item, itemList)
        // The !! assumes super.onItemBound has set powerMenu.
        powerMenu!!.showAsDropDown(view)
        // Clearing earlier observers means the playlist menu answers only for the item bound last,
        // not for every item bound before it.
        songMenuViewModel.getPlaylists().removeObservers(viewLifecycleOwner)
        songMenuViewModel.getPlaylists().observe(viewLifecycleOwner) { onPlaylistsLoaded(item, it) }
    }

    private fun onSongsLoaded(albumId: Long, songs: List<Song>) {
        songAdapter.submitSongs(songs)
        // The queue is replaced on each delivery, even when the list is empty.
        musicPlayer.setQueue(AppUtils.toIds(songs), album.title)

        // Total album duration, summed as seconds, minutes and hours of each song
        var durationSeconds = 0L
        var durationMinutes = 0L
        var durationHours = 0L
        // Each song is split into its seconds, minutes and hours parts, taken modulo 60, 60 and
        // 24. For example, 3,725,000 ms gives 5 s, 2 min and 1 h, which rebuilds to 5,000 +
        // 120,000 + 3,600,000 = 3,725,000 ms.
        songAdapter.songs.forEach {
            val currentTime = it.duration
            durationSeconds += currentTime / 1000 % 60
            durationMinutes += currentTime / (1000 * 60) % 60
            durationHours += currentTime / (1000 * 60 * 60) % 24
        }
        binding.setDuration((1000 * durationSeconds + 60_000 * durationMinutes + 60 * 60_000 * durationHours).toInt())

        // An album with no songs left is removed from favorites and the screen closes.
        if (songs.isEmpty()) {
            favoriteViewModel.removeFavorites(longArrayOf(albumId))
            requireActivity().onBackPressed()
        }
    }

    private fun onFavoriteClick(it: View) {
        val message: Int
        // The branch picks the message shown and produces the result of either the remove or the
        // add call.
        val result = if (favoriteViewModel.isFavorite(album.trackId)) {
            message = R.string.album_no_fav_ok
            favoriteViewModel.removeFavorites(longArrayOf(album.trackId))
        } else {
            message = R.string.album_fav_ok
            // The album is stored as a SongItem tagged "Album", keyed by the album's trackId so
            // that isFavorite can find it.
            favoriteViewModel.addFavorite(
                SongItem(
                    album.trackId,
                    album.title,
                    album.artist,
                    album.duration,
                    album.trackNumber,
                    album.year,
                    "Album"
                )
            )
        }
        showResult(view, result, message)
        // Set again, the binding asks the player for the heart's new state.
        binding.setMusicPlayer(musicPlayer)
    }

    private fun onPlaylistsLoaded(item: Song, playlists: List<Playlist>) {
        showPlaylists(playlists, item)
    }
}
