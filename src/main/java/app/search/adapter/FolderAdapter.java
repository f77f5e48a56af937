/*
 * Lists PlaylistItem folders in a RecyclerView, one row per folder with no header. Each row has
 * two click targets, the container and the item menu, both handled by the same holder, which tells
 * them apart by view id and forwards them to different listener methods. Clicks are not throttled,
 * and the constructor's Context is not stored.
 */
package app.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.databinding.FolderItemBinding;
import app.model.PlaylistItem;
import app.player.listener.PlaylistActionListener;
import app.player.ui.BindingInflater;

import java.util.ArrayList;
import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter {

  /**
   * Public and mutable; after replacing or changing it, callers must notify the adapter themselves
   * because nothing here does.
   */
  public List<PlaylistItem> folders = new ArrayList<>();

  public PlaylistActionListener<PlaylistItem> listener;

  public FolderAdapter(Context context) {
  }

  @Override
  public int getItemCount() {
    return folders.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new FolderViewHolder(
        (FolderItemBinding) BindingInflater.inflate(parent, R.layout.folder_item, false, 2));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    var viewHolder = (FolderViewHolder) holder;
    var folder = folders.get(position);

    viewHolder.binding.setFolder(folder);
    // Both click targets share one listener, the holder, which routes by view id.
    viewHolder.binding.itemMenu.setOnClickListener(viewHolder);
    viewHolder.binding.container.setOnClickListener(viewHolder);
    viewHolder.binding.executePendingBindings();
  }

  // ViewHolders
  public final class FolderViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public final FolderItemBinding binding;

    public FolderViewHolder(@NonNull FolderItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void onClick(@NonNull View view) {
      if (listener != null) {
        // Clicks from any view other than container or item_menu are ignored.
        int id = view.getId();
        if (id == R.id.container) {
          listener.onItemClick(view, getAdapterPosition(), folders.get(getAdapterPosition()));
        } else if (id == R.id.item_menu) {
          // The menu path also passes the whole folders list so the listener can act on it.
          listener.onItemBound(view, getAdapterPosition(), folders.get(getAdapterPosition()), folders);
        }
      }
    }
  }
}
