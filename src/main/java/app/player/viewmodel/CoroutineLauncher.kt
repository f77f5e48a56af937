/*
 * Passes every argument, including mask and marker, unchanged to the launcher in the coroutines
 * package.
 */
package app.player.viewmodel

import app.playback.viewmodel.CoroutineViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** The coroutine launcher under its other name. */
object CoroutineLauncher {

    /**
     * Lets Java call this as a static method.
     */
    @JvmStatic
    fun launch(
        viewModel: CoroutineViewModel,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = app.player.viewmodel.coroutines.CoroutineLauncher.launch(viewModel, context, start, block, mask, marker)
}
