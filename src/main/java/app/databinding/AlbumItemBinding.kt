/*
 * Binds one TrackItem to a row layout. setAlbum stores the item, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later reads and clears the bits under the lock, then loads the album
 * art, sets the title and builds an info line from a shortened artist name, a separator and a
 * pluralized count. The views come from a six-slot array filled by mapBindings, and slot 0 is the
 * root ConstraintLayout.
 */
package app.databinding

import android.content.res.Configuration
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.model.TrackItem
import com.kholifa.mplayer.R
import androidx.databinding.DataBindingComponent
import app.util.AppUtils

open class AlbumItemBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>,
) : ArtistDetailItemBinding(
    bindingComponent, root, 0,
    bindings[4] as LinearLayout?, bindings[1] as ImageView?,
    bindings[3] as TextView?, bindings[5] as LinearLayout?,
    bindings[2] as TextView?
) {
    /**
     * Starts as -1, which sets every bit, until init replaces it with the single first-pass bit.
     */
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    init {
        albumImage.tag = null
        albumInfo.tag = null
        rootLayout.tag = null
        albumTitle.tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask that executeBindings tests, so the first pass binds
            // every view.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idViewMap)
    )

    companion object {
        val idViewMap = SparseIntArray()

        init {
            idViewMap.put(R.id.container, 4)
            idViewMap.put(R.id.show_details, 5)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a bit set during this
            // pass survives for the next one.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val album: TrackItem? = this.album
        val id: Long
        var title: String? = null
        // Bit 0x1 (new album) or 0x2 (first pass) selects the album's values; otherwise id stays 0
        // and title stays null.
        if (dirtyFlags and 0x3L != 0L && album != null) {
            id = album.trackId
            title = album.title
        } else id = 0
        if (dirtyFlags and 0x3L != 0L) {
            AppUtils.setAlbumArt(albumImage, id, false, false)
            val context = albumInfo.context
            val orientation = context.resources.configuration.orientation
            // Example: a 10-character artist shows whole in portrait, but only its first 8
            // characters in landscape.
            val threshold: Int =
                if (orientation == Configuration.ORIENTATION_PORTRAIT) 13 else 8
            val artistLength = album!!.artist.length
            val artistLabel: String = if (artistLength > threshold) {
                album.artist.substring(0, threshold)
            } else {
                album.artist
            }

            // The line reads as artist, space, separator, space, then number_of_songs with
            // album.year as both the plural quantity and the format argument.
            albumInfo.text = StringBuilder()
                .append(artistLabel).append(' ')
                .append(albumInfo.resources.getString(R.string.separator))
                .append(' ').append(
                    albumInfo.resources.getQuantityString(
                        R.plurals.number_of_songs,
                        album.year, album.year
                    )
                )
                .toString()

            TextViewBindingAdapter.setText(albumTitle, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setAlbum(album: TrackItem?) {
        this.album = album
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * No observable fields are tracked, so this always returns false and never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
