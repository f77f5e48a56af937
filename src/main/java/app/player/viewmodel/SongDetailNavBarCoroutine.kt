/*
 * Decides on the IO dispatcher whether the device shows a navigation bar and posts the answer to
 * mutableIsNavBarShown, which the view model also exposes as navBarShown. NavBarShownQuery gets
 * the answer from the platform's resources.
 */
package app.player.viewmodel

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SongDetailNavBarCoroutine(private val viewModel:
    SongDetailViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = execute()

  public suspend fun execute() {
    val isShown = withContext(Dispatchers.IO) {
        val query = SongDetailNavBarCoroutine.NavBarShownQuery(viewModel)
        query.query()
    }
    viewModel.mutableIsNavBarShown.postValue(isShown)
  }

  internal class NavBarShownQuery(private val viewModel:
      SongDetailViewModel) {
    public fun query(): Boolean {
      val resources = viewModel.context.getResources()
      // Generic builds are always treated as showing a navigation bar.
      return if (Build.FINGERPRINT.contains("generic")) {
        true
      } else {
        var id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // An id of 0 means the system resource was not found, so the answer falls back to false.
        id > 0 && resources.getBoolean(id)
      }
    }
  }
}
