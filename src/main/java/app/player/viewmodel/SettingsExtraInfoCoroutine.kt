/*
 * Reads whether extra info is enabled from the settings object on the IO dispatcher and posts the
 * result to extraInfoEnabled. Because the class is a suspend function of CoroutineScope, an
 * instance can be handed directly to a coroutine launcher.
 */
package app.player.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsExtraInfoCoroutine(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = execute()

  suspend fun execute() {
    val enabled = withContext(Dispatchers.IO) {
      val query = SettingsExtraInfoCoroutine.ExtraInfoEnabledQuery(viewModel)
      query.query()
    }
    viewModel.extraInfoEnabled.postValue(enabled)
  }

  class ExtraInfoEnabledQuery(private val viewModel: SettingsViewModel) {
    fun query(): Boolean = viewModel.settings.isExtraInfoEnabled()
  }
}
