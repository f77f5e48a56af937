package app.player.viewmodel

import kotlinx.coroutines.delay

internal class SongDetailBindTimeCoroutine(private val viewModel:
    SongDetailViewModel) {
  // Publishes the playback position every 100 ms until the binding is canceled.
  public suspend fun execute() {
    delay(100L)
    while (true) {
      // While there is no controller, nothing is published and the cancel check is skipped, so the
      // loop keeps waiting.
      if (viewModel.mediaPlaybackConnection.mediaController != null) {
        val position = viewModel.mediaPlaybackConnection.mediaController?.playbackState?.position
        // Nothing is published until the controller reports a playback state.
        if (position != null && viewModel.bindState == "state_bound") {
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
