/*
 * Lists GenreItem playlists in a RecyclerView, one row per entry with no header. The holder
 * handles taps on the container and the item menu, telling them apart by view id and forwarding
 * each to its own listener method. Unlike the folder adapter, it looks items up by layout position
 * rather than adapter position.
 */
package app.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.databinding.PlaylistItemBinding;
import app.model.GenreItem;
import app.player.listener.PlaylistActionListener;
import app.player.ui.BindingInflater;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter {

  /**
   * Public and mutable; callers that change it must notify the adapter, since nothing here does.
   */
  public List<GenreItem> playlists = new ArrayList<>();

  public PlaylistActionListener<GenreItem> listener;

  @Override
  public int getItemCount() {
    return playlists.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final PlaylistItemBinding binding =
        (PlaylistItemBinding) BindingInflater.inflate(parent, R.layout.playlist_item, false, 2);
    return new PlaylistViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    var viewHolder = (PlaylistViewHolder) holder;

    var playlist = playlists.get(position);

    viewHolder.binding.setPlaylist(playlist);
    // The holder serves both click targets and routes by view id.
    viewHolder.binding.itemMenu.setOnClickListener(viewHolder);
    viewHolder.binding.container.setOnClickListener(viewHolder);
    viewHolder.binding.executePendingBindings();
  }

  // ViewHolder
  public final class PlaylistViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public final PlaylistItemBinding binding;

    public PlaylistViewHolder(@NonNull PlaylistItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void onClick(@NonNull View view) {
      // Ids other than container and item_menu fall through with no action.
      int id = view.getId();
      if (id == R.id.container) {
        if (listener != null) {
          // getLayoutPosition is the position as last laid out, which can lag behind the adapter
          // while updates are pending; that index is used directly into playlists.
          listener.onItemClick(view, getLayoutPosition(), playlists.get(getLayoutPosition()));
        }
      } else if (id == R.id.item_menu) {
        if (listener != null) {
          // The menu callback also receives the full playlists list.
          listener.onItemBound(view, getLayoutPosition(), playlists.get(getLayoutPosition()), playlists);
        }
      }
    }
  }
}
