package app.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import i.k.d_2;

import app.databinding.ArtistHeaderItemBinding;
import app.databinding.ArtistItemBinding;
import app.model.ArtistItem;
import app.player.listener.PlaylistActionListener;
import app.player.ui.BindingInflater;

import java.util.List;

/**
 * Grid of artists with an optional header row at position 0 that shows the count and a sort
 * button.
 */
public final class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public boolean showHeader;

  public final Context context;

  public List<ArtistItem> artists;

  public PlaylistActionListener<ArtistItem> listener;
  /**
   * Not set in the constructor, so it is 0 until a caller sets it. Binding a row divides by it, so
   * it must be positive first.
   */
  public int columnCount;
  public long lastClickTime;

  public ArtistAdapter(Context context) {
    this.context = context;
    artists = d_2.g;
  }

  @Override
  public int getItemCount() {
    // The header adds one row even when artists is empty.
    return showHeader ? artists.size() + 1 : artists.size();
  }

  @Override
  public int getItemViewType(int position) {
    return showHeader && position == 0 ? 0 : 1;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder holder;

    switch (viewType) {
      case 0:
        final ArtistHeaderItemBinding headerItemBinding =
            (ArtistHeaderItemBinding) BindingInflater.inflate(parent, R.layout.artist_item_header, false, 2);
        holder = new ArtistHeaderViewHolder(headerItemBinding);
        break;
      case 1:
      default:
        final ArtistItemBinding artistItemBinding =
            (ArtistItemBinding) BindingInflater.inflate(parent, R.layout.artist_item, false, 2);
        holder = new ArtistViewHolder(artistItemBinding);
        break;
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // Null for the header row and for an empty list.
    var artist = artists != null && !artists.isEmpty() ? getArtist(position) : null;

    switch (showHeader && position == 0 ? 0 : 1) {
      case 0:
        var headerHolder = ((ArtistHeaderViewHolder) holder);
        // The header is filled in here, not in its holder.
        headerHolder.binding.setSize(artists.size());
        headerHolder.binding.executePendingBindings();
        headerHolder.binding.sortButton.setOnClickListener(headerHolder);
        break;
      case 1:
      default:
        var artistHolder = ((ArtistViewHolder) holder);
        artistHolder.binding.setArtist(artist);
        artistHolder.binding.executePendingBindings();
        artistHolder.binding.card.setOnClickListener(artistHolder);
        // Modify cell size
        var itemBinding = ((ArtistItemBinding) artistHolder.binding);
        // Example: 1080 px screen, 2 columns, density 3.0 gives height 540 + 126 = 666 px and
        // width 540 - 18 = 522 px. The + 0.5f rounds dp to whole pixels.
        var params = itemBinding.container.getLayoutParams();
        // Calculate width & height dynamically
        params.height =
            (Resources.getSystem().getDisplayMetrics().widthPixels / columnCount)
                + (int) (42 * context.getResources().getDisplayMetrics().density + 0.5f);
        params.width =
            (Resources.getSystem().getDisplayMetrics().widthPixels / columnCount)
                - (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
        break;
    }
  }

  // Position 0 is the header when showHeader is set
  public ArtistItem getArtist(int position) {
    if (showHeader) {
      if (position == 0) return null;
      return artists.get(position - 1);
    } else {
      return artists.get(position);
    }
  }

  // ViewHolder
  public final class ArtistViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public final ArtistItemBinding binding;

    public ArtistViewHolder(@NonNull ArtistItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void onClick(@NonNull View view) {
      // Ignore clicks that come too quickly after the last one
      long currentMillis = SystemClock.elapsedRealtime();
      // Clicks within 300 ms of the last accepted click are ignored. The time is shared by all
      // rows.
      if (currentMillis - lastClickTime < 300) {
        return;
      }
      lastClickTime = SystemClock.elapsedRealtime();

      if (listener != null) {
        // getArtist removes the header offset from the position.
        listener.onItemClick(view, getAdapterPosition(), getArtist(getAdapterPosition()));
      }
    }
  }

  public final class ArtistHeaderViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public final ArtistHeaderItemBinding binding;

    public ArtistHeaderViewHolder(@NonNull ArtistHeaderItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void onClick(@NonNull View view) {
      if (listener != null) {
        listener.onSortClick(view);
      }
    }
  }
}
