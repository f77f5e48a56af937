/*
 * Holds the song-detail screen's state as LiveData fed from a MediaPlaybackConnection. Four
 * observers registered in init turn the connection's metadata, playback state, queue and
 * connection status into this model's holders, and onCleared removes them. bind starts a polling
 * coroutine that publishes positions while bindState is "state_bound", and unbind resets that
 * state. Favorite status, the navigation-bar flag and raw audio bytes are fetched on the IO
 * dispatcher and posted back with postValue.
 */
package app.player.viewmodel

import android.content.ContentUris
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.PlaylistRepository
import app.model.MediaDetails
import app.model.PlaybackStateInfo
import app.model.Queue
import app.playback.MediaPlaybackConnection
import app.playback.media.AudioUris
import app.playback.media.MediaUtils
import app.playback.viewmodel.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongDetailViewModel(
  internal val favoritesRepository: PlaylistRepository, 
  internal val mediaPlaybackConnection: MediaPlaybackConnection, 
  internal val context: Context
) : CoroutineViewModel(Dispatchers.Main) {
  /**
   * The polling coroutine reads this from another thread. Only "state_bound" lets positions be
   * published, and starting at "state_canceled" means nothing is published before bind.
   */
  internal var bindState: String = "state_canceled"

  internal val mutableSongInfo: MutableLiveData<MediaDetails> = MutableLiveData()

  @JvmField public val songInfo: LiveData<MediaDetails> =
    mutableSongInfo

  internal val mutablePlaybackState: MutableLiveData<PlaybackStateInfo> = MutableLiveData()

  @JvmField public val playbackState: LiveData<PlaybackStateInfo> =
    mutablePlaybackState

  internal val mutableCurrentSong: MutableLiveData<Queue> = MutableLiveData()

  @JvmField public val currentSong: LiveData<Queue> =
    mutableCurrentSong

  internal val mutablePosition: MutableLiveData<Int> = MutableLiveData()

  @JvmField public val position: LiveData<Int> =
    mutablePosition

  /**
   * Starts as an empty array so that setArt always has a current value to compare against.
   */
  internal val mutableArt: MutableLiveData<ByteArray> = MutableLiveData<ByteArray>().apply {
      value = ByteArray(0)
  }

  @JvmField public val art: LiveData<ByteArray> =
    mutableArt

  /**
   * Written by SongDetailNavBarCoroutine and read by bindings under the name navBarShown.
   */
  public val mutableIsNavBarShown: MutableLiveData<Boolean> = MutableLiveData()
  public val mutableIsFav: MutableLiveData<Boolean> = MutableLiveData()
  public val mutableMediaId: MutableLiveData<String> = MutableLiveData()

  private val metadataObserver = Observer<MediaMetadataCompat> {
    onMetadataChanged(it)
  }
  private val playbackStateObserver = Observer<PlaybackStateCompat> {
    onPlaybackStateChanged(it)
  }
  private val currentSongObserver = Observer<Queue> {
    onCurrentSongChanged(it)
  }
  private val isConnectedObserver = Observer<Boolean> {
    onIsConnectedChanged(it, mediaPlaybackConnection)
  }

  /**
   * These observers live as long as the view model, and are removed in onCleared.
   */
  init {
    mediaPlaybackConnection.playbackState.observeForever(playbackStateObserver)
    mediaPlaybackConnection.nowPlaying.observeForever(metadataObserver)
    mediaPlaybackConnection.queueState.observeForever(currentSongObserver)
    mediaPlaybackConnection.isConnected.observeForever(isConnectedObserver)
  }

  /**
   * When the connection comes up, asks the service for its media state through a custom action. If
   * no transport controls are available, the request is skipped.
   */
  private fun onIsConnectedChanged(isConnected: Boolean, mediaConnection: MediaPlaybackConnection) {
    if (isConnected) {
      val controls = mediaConnection.transportControls
      controls?.sendCustomAction("action_set_media_state", null)
    }
  }

  private fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    if (metadata == null) return
    val id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
    // An empty media id maps to -1, which the check below treats as no song, so nothing is posted;
    // "42", for example, becomes id 42 and is published. Missing text fields become empty strings,
    // and a missing album-art value becomes 0.
    val info = MediaDetails(
        if (id == "") -1 else id.toLong(),
        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "",
        metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: "",
        metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: "",
        metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
        metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.toInt() ?: 0,
        metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION) ?: ""
    )
    if (info.id != -1.toLong()) mutableSongInfo.postValue(info)
  }

  private fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
    if (playbackState == null) return
    val extras = playbackState.extras
    // Shuffle and repeat fall back to 2 and 1 only when the state has no extras bundle at all. If
    // the bundle exists but lacks a key, Bundle.getInt returns 0.
    mutablePlaybackState.postValue(PlaybackStateInfo(
        playbackState.position.toInt(),
        extras?.getInt("shuffle_mode") ?: 2,
        extras?.getInt("repeat_mode") ?: 1,
        playbackState.state
    ))
  }

  /**
   * Each call with "state_bound" launches another polling loop in GlobalScope. That loop ends only
   * after it reads "state_canceled", so unbind is what stops it.
   */
  fun bind(state: String = "state_canceled") {
    bindState = state
    if (state == "state_bound") {
      GlobalScope.launch {
        val coroutine = SongDetailBindTimeCoroutine(this@SongDetailViewModel)
        coroutine.execute()
      }
    }
  }

  private fun onCurrentSongChanged(queueChangeEvent: Queue?) {
    if (queueChangeEvent != null) mutableCurrentSong.postValue(queueChangeEvent)
  }

  override fun onCleared() {
    super.onCleared()
    // Removing the observers registered in init keeps the connection's LiveData from holding this
    // model after it is cleared.
    mediaPlaybackConnection.playbackState.removeObserver(playbackStateObserver)
    mediaPlaybackConnection.nowPlaying.removeObserver(metadataObserver)
    mediaPlaybackConnection.queueState.removeObserver(currentSongObserver)
    mediaPlaybackConnection.isConnected.removeObserver(isConnectedObserver)
  }

  fun checkFavorite(id: Long): LiveData<Boolean> {
    // Returns the holder at once. The value is looked up on IO and posted later, so observers may
    // first see the previous result.
    launch {
      val isFav = withContext(Dispatchers.IO) {
        val query = SongDetailViewModel.SongFavQuery(this@SongDetailViewModel, id)
        query.query()
      }
      mutableIsFav.postValue(isFav)
    }
    return mutableIsFav
  }

  fun updatePosition(position: Int) {
    mutablePosition.postValue(position)
  }

  fun setArt(raw: ByteArray) {
    // Skips posting when the bytes equal the current value, which avoids redundant observer
    // updates.
    if (mutableArt.value?.contentEquals(raw) == true) return
    mutableArt.postValue(raw)
  }

  /** The same holder as mutableIsNavBarShown, under the name the bindings read. */
  @JvmField val navBarShown: LiveData<Boolean> = mutableIsNavBarShown

  /**
   * Calling bind with its default sets bindState to "state_canceled", which stops position
   * publishing and ends the polling loop.
   */
  fun unbind() = bind()

  fun setRawData(raw: ByteArray) = setArt(raw)

  /** Reads the song's audio bytes (the waveform's data) and publishes them as the art. */
  suspend fun loadRawData(details: MediaDetails) {
    val bytes = withContext(Dispatchers.IO) {
      // The song id is appended to the external audio URI, and a null read result is published as
      // an empty array.
      val uri = ContentUris.withAppendedId(AudioUris.EXTERNAL_AUDIO_URI, details.id)
      MediaUtils.INSTANCE.readBytesFromUri(context, uri, false)
    }
    setArt(bytes ?: ByteArray(0))
  }

  class SongFavQuery(
    private val viewModel: SongDetailViewModel,
    private val id: Long
  ) {
    fun query(): Boolean = viewModel.favoritesRepository.isPlaylistEmpty(id)
  }
}
