package app.player.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.util.AppUtils

/** Inflates the layout's binding for the parent, not attached unless asked. */
fun <T : ViewDataBinding> LayoutInflater.inflateBinding(
    @LayoutRes layout: Int, parent: ViewGroup?, attachToRoot: Boolean = false
): T = AppUtils.inflateBinding(this, layout, parent, attachToRoot)

/** Inflates the layout's binding in this parent, not attached unless asked. */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layout: Int, attachToRoot: Boolean = false): T =
    LayoutInflater.from(context).inflateBinding(layout, this, attachToRoot)

/** The colour the theme gives the attribute. */
fun Context.resolveColor(@AttrRes attr: Int): Int = AppUtils.resolveColor(this, attr)

/** Replaces the list's content with the items. */
fun <T> MutableList<T>.setAll(items: Collection<T>) = AppUtils.setAll(this, items)
