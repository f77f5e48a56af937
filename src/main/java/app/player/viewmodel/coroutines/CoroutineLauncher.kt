package app.player.viewmodel.coroutines

import app.playback.viewmodel.CoroutineViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** Launches a block in a view model's scope, as CoroutineViewModel.launch$default does. */
object CoroutineLauncher {

    /**
     * A bit set in mask leaves the argument at its default: 1 the context (the view model's main
     * dispatcher), 2 the start (DEFAULT).
     */
    @JvmStatic
    fun launch(
        viewModel: CoroutineViewModel,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job {
        @Suppress("UNCHECKED_CAST")
        val function = block as Function2<CoroutineScope, Continuation<Unit>, Any?>
        return CoroutineViewModel.`launch$default`(viewModel, context, start, function, mask, marker)
    }
}
