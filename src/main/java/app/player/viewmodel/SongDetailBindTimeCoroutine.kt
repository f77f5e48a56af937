package app.player.viewmodel

import kotlinx.coroutines.delay

internal class SongDetailBindTimeCoroutine(private val viewModel:
    app.player.viewmodel.SongDetailViewModel) {
  // Publishes the playback position every 100 ms until the binding is canceled.
  public suspend fun execute() {
    delay(100L)
    while (true) {
      // While there is no controller, nothing is published and the cancel check is skipped, so the
      // loop keeps waiting.
      if (viewModel.mediaPlaybackConnection.mediaController != null) {
        val position = viewModel.mediaPlaybackConnection.mediaController?.playbackState!!.let { it.position + if (it.state == android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING) ((android.os.SystemClock.elapsedRealtime() - it.lastPositionUpdateTime) * it.playbackSpeed).toLong() else 0L }
        if (viewModel.bindState == "state_bound") {
          viewModel.updatePosition(position.toInt())
        }

        if (viewModel.bindState == "state_canceled") {
          break
        }
      }

      delay(100L)
    }
  }
}
