/*
 * Turns an inflated layout root into its generated binding object. getDataBinder first uses
 * isAppLayout to check the layout id against the app's 25 layouts, and returns null for any other
 * id to say this mapper has no binding for it. It then picks the binding class from the text of
 * the root view's tag, which holds the resource folder and the layout name. fragment_song_detail
 * is the only layout with two tags: the "layout/" one gives PlayerBinding and the "layout-land/"
 * one gives NowPlayingBinding. The class keeps no state, so calls may come in any order.
 */
package app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AlbumHeaderItemBindingImpl;
import app.databinding.AlbumItemBinding;
import app.databinding.AlbumItemBinding2Impl;
import app.databinding.ArtistHeaderItemBindingImpl;
import app.databinding.ArtistItemBindingImpl;
import app.databinding.ControlsListBindingImpl;
import app.databinding.FavoriteItemBindingImpl;
import app.databinding.FolderDetailBindingImpl;
import app.databinding.FolderItemBindingImpl;
import app.databinding.FragmentSongBindingImpl;
import app.databinding.ItemCountBinding;
import app.databinding.ListSectionBinding;
import app.databinding.MainBindingImpl;
import app.databinding.NowPlayingBinding;
import app.databinding.NowPlayingSettingsBinding;
import app.databinding.PlayerBinding;
import app.databinding.PlaylistItemBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.SelectSongItemBindingImpl;
import app.databinding.SelectedSongsBinding;
import app.databinding.SongDetailItemBindingImpl;
import app.databinding.SongHeaderBindingImpl;
import app.databinding.SongItemBinding;
import app.databinding.SongItemNoCoverBindingImpl;
import app.databinding.ToolbarBinding;

import com.kholifa.mplayer.R;

/**
 * The app module's layout-to-binding mapper: the binding class of each layout of the app, chosen
 * by the layout id and, for a layout with two configurations, by the root's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The checks run in a fixed order. The layout id is tested before the tag, so a layout that is
     * not the app's returns null even when its root has no tag. Only an app layout whose root
     * lacks a tag throws the "view must have a tag" exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!isAppLayout(layoutId)) {
            return null;
        }
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        DataBindingComponent c = component;
        // The match is on the exact tag string, and layoutId is not consulted again here, so the
        // tag alone decides the class. For example, a root tagged
        // "layout-land/fragment_song_detail_0" gets NowPlayingBinding, while the same layout
        // tagged "layout/fragment_song_detail_0" gets PlayerBinding.
        switch (tag.toString()) {
            case "layout/album_item_0": return new AlbumItemBinding2Impl(c, view);
            case "layout/album_item_header_0": return new AlbumHeaderItemBindingImpl(c, view);
            case "layout/artist_detail_item_0": return new AlbumItemBinding(c, view);
            case "layout/artist_item_0": return new ArtistItemBindingImpl(c, view);
            case "layout/artist_item_header_0": return new ArtistHeaderItemBindingImpl(c, view);
            case "layout/favorite_item_0": return new FavoriteItemBindingImpl(c, view);
            case "layout/folder_item_0": return new FolderItemBindingImpl(c, view);
            case "layout/fragment_album_detail_0": return new ToolbarBinding(c, view);
            case "layout/fragment_artist_0": return new RecyclerViewBindingImpl(c, view);
            case "layout/fragment_favorite_0": return new ListSectionBinding(c, view);
            case "layout/fragment_favorite_detail_0": return new ControlsListBindingImpl(c, view);
            case "layout/fragment_folder_detail_0": return new FolderDetailBindingImpl(c, view);
            case "layout/fragment_select_songs_0": return new SelectedSongsBinding(c, view);
            case "layout/fragment_settings_0": return new NowPlayingSettingsBinding(c, view);
            case "layout/fragment_song_0": return new FragmentSongBindingImpl(c, view);
            case "layout/fragment_song_detail_0": return new PlayerBinding(c, view);
            case "layout-land/fragment_song_detail_0": return new NowPlayingBinding(c, view);
            case "layout/main_0": return new MainBindingImpl(c, view);
            case "layout/playlist_item_0": return new PlaylistItemBindingImpl(c, view);
            // queue_song_item and song_item both produce SongItemBinding, so a change to that
            // class affects the rows of both layouts.
            case "layout/queue_song_item_0": return new SongItemBinding(c, view);
            case "layout/search_item_0": return new ItemCountBinding(c, view);
            case "layout/select_song_item_0": return new SelectSongItemBindingImpl(c, view);
            case "layout/song_detail_item_0": return new SongDetailItemBindingImpl(c, view);
            case "layout/song_item_0": return new SongItemBinding(c, view);
            case "layout/song_item_header_0": return new SongHeaderBindingImpl(c, view);
            case "layout/song_item_no_cover_0": return new SongItemNoCoverBindingImpl(c, view);
            // Any tag not listed above ends here, whether it is misspelled or belongs to another
            // layout. The message names both the numeric layout id and the tag received.
            default: throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
    }

    /**
     * Returns null for every layout id, including those that isAppLayout accepts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    /**
     * This is a plain chain of equality tests against the R.layout ids. A new layout needs its id
     * added here as well as its tag case in getDataBinder. Without the id here, getDataBinder
     * returns null before it reaches the switch.
     */
    private static boolean isAppLayout(int layoutId) {
        return layoutId == R.layout.album_item || layoutId == R.layout.album_item_header
                || layoutId == R.layout.artist_detail_item || layoutId == R.layout.artist_item
                || layoutId == R.layout.artist_item_header || layoutId == R.layout.favorite_item
                || layoutId == R.layout.folder_item || layoutId == R.layout.fragment_album_detail
                || layoutId == R.layout.fragment_artist || layoutId == R.layout.fragment_favorite
                || layoutId == R.layout.fragment_favorite_detail || layoutId == R.layout.fragment_folder_detail
                || layoutId == R.layout.fragment_select_songs || layoutId == R.layout.fragment_settings
                || layoutId == R.layout.fragment_song || layoutId == R.layout.fragment_song_detail
                || layoutId == R.layout.main || layoutId == R.layout.playlist_item
                || layoutId == R.layout.queue_song_item || layoutId == R.layout.search_item
                || layoutId == R.layout.select_song_item || layoutId == R.layout.song_detail_item
                || layoutId == R.layout.song_item || layoutId == R.layout.song_item_header
                || layoutId == R.layout.song_item_no_cover;
    }
}
