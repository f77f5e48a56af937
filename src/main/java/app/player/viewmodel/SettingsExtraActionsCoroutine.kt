package app.player.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsExtraActionsCoroutine(private val viewModel: app.player.viewmodel.SettingsViewModel) {
  suspend fun execute() {
    // The preference is read on the IO dispatcher. The result goes out through postValue, so the
    // caller's thread does not matter.
    val isEnable = withContext(Dispatchers.IO) {
      val query = app.player.viewmodel.SettingsExtraActionsCoroutine.ExtraActionsEnabledQuery(viewModel)
      query.query()
    }
    viewModel.extraActionsEnabled.postValue(isEnable)
  }

  class ExtraActionsEnabledQuery(private val viewModel: app.player.viewmodel.SettingsViewModel) {
    /**
     * A key that was never written reads as false.
     */
    fun query(): Boolean = viewModel.settings.preferences.getBoolean("extra_action_key", false)
  }
}
