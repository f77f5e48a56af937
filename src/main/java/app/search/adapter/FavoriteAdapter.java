/*
 * Shows SongItem favorites as a grid with no header, so adapter positions index favorites
 * directly. onBindViewHolder fills each row's binding, attaches the holder as click listener on
 * the card, and sizes the cell from screen width and columnCount. Taps pass through a 300 ms
 * throttle kept in the adapter-wide lastClickTime before reaching the listener.
 */
package app.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.databinding.FavoriteItemBinding;
import app.model.SongItem;
import app.player.listener.PlaylistActionListener;
import app.player.ui.BindingInflater;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteAdapter extends RecyclerView.Adapter {

  public final Context context;

  public List<SongItem> favorites;

  /**
   * Has no default, so it must be set above zero before rows are bound, because it divides the
   * screen width.
   */
  public int columnCount;

  /**
   * One timestamp for every holder, so the throttle spans the whole grid.
   */
  public long lastClickTime;

  public PlaylistActionListener<SongItem> listener;

  public FavoriteAdapter(Context context) {
    this.context = context;
    favorites = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return favorites.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder holder;

    // Every view type falls through to the single favorite layout.
    switch (viewType) {
      case 0:
      default:
        final FavoriteItemBinding binding =
            (FavoriteItemBinding) BindingInflater.inflate(parent, R.layout.favorite_item, false, 2);
        holder = new FavoriteViewHolder(binding);
        break;
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    var viewHolder = (FavoriteViewHolder) holder;

    var favorite = favorites.get(position);

    viewHolder.binding.setFavorite(favorite);
    // Applies the bound favorite at once so a recycled cell does not show stale data.
    viewHolder.binding.executePendingBindings();
    viewHolder.binding.card.setOnClickListener(viewHolder);
    // Modify cell size
    var params = viewHolder.binding.container.getLayoutParams();
    // Calculate width & height dynamically
    params.height =
        (Resources.getSystem().getDisplayMetrics().widthPixels / columnCount)
            + (int) (22 * context.getResources().getDisplayMetrics().density + 0.5f);
    // Example: on a 1080 px screen with density 3.0 and columnCount 3, height is 360 + 66 = 426 px
    // and width is 360 - 18 = 342 px; this layout adds 22 dp to the height instead of the 42 dp
    // used for artists.
    params.width =
        (Resources.getSystem().getDisplayMetrics().widthPixels / columnCount)
            - (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  // ViewHolder
  public final class FavoriteViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public final FavoriteItemBinding binding;

    public FavoriteViewHolder(@NonNull FavoriteItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void onClick(@NonNull View view) {
      // Ignore clicks that come too quickly after the last one
      long currentMillis = SystemClock.elapsedRealtime();
      // A tap within 300 ms of the last accepted tap anywhere in the grid is dropped.
      if (currentMillis - lastClickTime < 300) {
        return;
      }
      lastClickTime = SystemClock.elapsedRealtime();

      if (listener != null) {
        // Position maps straight to the favorites index because there is no header row.
        listener.onItemClick(view, getAdapterPosition(), favorites.get(getAdapterPosition()));
      }
    }
  }
}
