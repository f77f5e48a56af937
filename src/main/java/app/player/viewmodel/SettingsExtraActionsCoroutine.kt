/*
 * Reads the stored extra-action flag on the IO dispatcher and posts it to the settings view
 * model's extraActionsEnabled holder; ExtraActionsEnabledQuery does the lookup.
 */
package app.player.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsExtraActionsCoroutine(private val viewModel: SettingsViewModel) {
  suspend fun execute() {
    val enabled = withContext(Dispatchers.IO) {
      val query = SettingsExtraActionsCoroutine.ExtraActionsEnabledQuery(viewModel)
      query.query()
    }
    viewModel.extraActionsEnabled.postValue(enabled)
  }

  class ExtraActionsEnabledQuery(private val viewModel: SettingsViewModel) {
    /**
     * A missing preference key reads as false.
     */
    fun query(): Boolean = viewModel.settings.preferences.getBoolean("extra_action_key", false)
  }
}
