package app.player.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import f.e.b.b.e.a.l92

/** Inflates the layout's binding for the parent, not attached unless asked. */
fun <T : ViewDataBinding> LayoutInflater.inflateBinding(
    @LayoutRes layout: Int, parent: ViewGroup?, attachToRoot: Boolean = false
): T = l92.o0(this, layout, parent, attachToRoot)

/** Inflates the layout's binding in this parent, not attached unless asked. */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layout: Int, attachToRoot: Boolean = false): T =
    LayoutInflater.from(context).inflateBinding(layout, this, attachToRoot)

/** The colour the theme gives the attribute. */
fun Context.resolveColor(@AttrRes attr: Int): Int = l92.Z(this, attr)

/** Replaces the list's content with the items. */
fun <T> MutableList<T>.setAll(items: Collection<T>) = l92.f1(this, items)
