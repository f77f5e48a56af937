/*
 * Applies each animated Int value of a ValueAnimator as the text color of its target view, which
 * must be a TextView.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

class TextColorUpdater(val targetView: View) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val textView = targetView as TextView
        val color = animation.animatedValue as Int
        textView.setTextColor(color)
    }
}
