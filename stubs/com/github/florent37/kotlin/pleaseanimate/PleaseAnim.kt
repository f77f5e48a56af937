// Stand-in for KotlinPleaseAnimate's top-level please function (com.github.florent37.kotlin.pleaseanimate).
package com.github.florent37.kotlin.pleaseanimate

import android.view.animation.Interpolator

/** A PleaseAnim filled by the block, not yet started. */
fun please(duration: Long = 300, interpolator: Interpolator? = null, block: PleaseAnim.() -> Unit): PleaseAnim {
    val please = PleaseAnim()
    please.duration = duration
    please.block()
    return please
}
