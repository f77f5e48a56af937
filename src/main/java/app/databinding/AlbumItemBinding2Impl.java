package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.TrackItem;

import app.util.AppUtils;

/**
 * album_item. Dirty bits: 0x1 album set, 0x2 first pass.
 */
public class AlbumItemBinding2Impl extends AlbumItemBinding2 {
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public AlbumItemBinding2Impl(e.l.e_2 component, View root) {
        this(component, root, ViewDataBinding.g(component, root, 4, null));
    }

    private AlbumItemBinding2Impl(e.l.e_2 component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.albumArt.setTag(null);
        this.albumArtist.setTag(null);
        this.albumTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(e.l.i.a.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        k();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TrackItem album = this.album;
        long albumId = 0L;
        String title = null;
        String artist = null;
        if ((dirty & 0x3L) != 0L && album != null) {
            albumId = album.trackId;
            title = album.title;
            artist = album.artist;
        }
        if ((dirty & 0x3L) != 0L) {
            AppUtils.setAlbumArt(this.albumArt, albumId, false, false);
            d.a.b.a.h.g_2.U(this.albumTitle, title);
            d.a.b.a.h.g_2.U(this.albumArtist, artist);
        }
    }

    @Override
    public boolean h(int field, Object object, int otherField) {
        return false;
    }

    @Override
    public void setAlbum(TrackItem album) {
        this.album = album;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        a(1);
        super.k();
    }
}
