/*
 * Loads the forward/rewind time from settings on the IO dispatcher, then assigns it to
 * forwardRewindTime back in the calling coroutine's context.
 */
package app.player.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForwardRewindTimeJob(val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.forwardRewindTime.value =
            withContext(Dispatchers.IO) {
                viewModel.settings.getForwardRewindTime()
            }
    }
}
