/*
 * Feeds a RecyclerView grid of TrackItem albums, optionally preceded by a single header row that
 * shows the album count and a sort button. When showHeader is set, every position shifts by one:
 * getItemCount adds a row, getItemViewType returns 0 for position 0, and getAlbum subtracts one
 * before indexing albums. isArtistDetail chooses which row layout onCreateViewHolder inflates, and
 * AlbumViewHolder.bindData checks the binding's concrete type to fill, size and wire the matching
 * views. Both holders report clicks to the shared listener, and album clicks are throttled through
 * the adapter-wide lastClickTime.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.databinding.AlbumHeaderItemBinding;
import app.databinding.AlbumItemBinding2;
import app.databinding.ArtistDetailItemBinding;
import app.model.TrackItem;
import app.player.listener.PlaylistActionListener;
import app.player.ui.BindingInflater;

import java.util.ArrayList;
import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * When true, position 0 is the header and albums start at position 1; nothing here notifies
   * observers when this flag changes.
   */
  public boolean showHeader;

  public final Context context;

  public List<TrackItem> albums;
  /**
   * Divides the screen width when sizing artist-detail cells, so it must stay above zero because
   * integer division by zero throws.
   */
  public int columnCount;
  /**
   * Shared by every AlbumViewHolder, so the 500 ms throttle applies across the whole list rather
   * than per row.
   */
  public long lastClickTime;
  /**
   * Read only in onCreateViewHolder, so a change affects holders created afterwards, while
   * existing holders keep the layout they were inflated with.
   */
  public boolean isArtistDetail;
  public PlaylistActionListener<TrackItem> listener;

  public AlbumAdapter(Context context) {
    this.context = context;
    albums = new ArrayList<>();
    columnCount = 2;
  }

  @Override
  public int getItemCount() {
    // Example: with showHeader set and 3 albums this returns 4, the header plus three album rows.
    return showHeader ? albums.size() + 1 : albums.size();
  }

  @Override
  public int getItemViewType(int position) {
    return showHeader && position == 0 ? 0 : 1;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder holder;

    var layoutId = isArtistDetail ? R.layout.artist_detail_item : R.layout.album_item;

    switch (viewType) {
      case 0:
        final AlbumHeaderItemBinding headerItemBinding =
            (AlbumHeaderItemBinding) BindingInflater.inflate(parent, R.layout.album_item_header, false, 2);
        holder = new AlbumHeaderViewHolder(headerItemBinding);
        break;
      case 1:
      default:
        // Kept as the general ViewDataBinding type because its concrete class depends on
        // isArtistDetail; bindData sorts it out with instanceof.
        final ViewDataBinding albumBinding = BindingInflater.inflate(parent, layoutId, false, 2);
        holder = new AlbumViewHolder(albumBinding);
        break;
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // Yields null for the header position, and skips getAlbum entirely when albums is empty.
    TrackItem album = albums != null && !albums.isEmpty() ? getAlbum(position) : null;

    // Repeats the getItemViewType test so each cast below matches the holder type that was
    // inflated for this position.
    switch (showHeader && position == 0 ? 0 : 1) {
      case 0:
        var headerHolder = ((AlbumHeaderViewHolder) holder);
        headerHolder.bindData(albums.size());
        break;
      case 1:
      default:
        ((AlbumViewHolder) holder).bindData(album);
        break;
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  public void submitList(@NonNull List<TrackItem> newList) {
    // Copies newList so later changes to the caller's list do not alter the adapter's rows; with
    // no diff computed, every row is then rebound.
    albums = new ArrayList<>(newList);
    notifyDataSetChanged();
  }

  // Position 0 is the header when showHeader is set
  public TrackItem getAlbum(int position) {
    // Example: with showHeader set, position 3 maps to albums index 2, and position 0 returns
    // null.
    if (showHeader) {
      if (position == 0) return null;
      return albums.get(position - 1);
    } else {
      return albums.get(position);
    }
  }

  // ViewHolders
  public final class AlbumViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public final ViewDataBinding binding;

    public AlbumViewHolder(@NonNull ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bindData(@NonNull TrackItem album) {
      if (binding instanceof ArtistDetailItemBinding) {
        ((ArtistDetailItemBinding) binding).setAlbum(album);
        // Applies the new album to the views immediately rather than on the next frame, so a
        // recycled row does not briefly show the previous album.
        binding.executePendingBindings();
        var detailItemBinding = ((ArtistDetailItemBinding) binding);
        detailItemBinding.card.setOnClickListener(this);
        // Modify cell size
        var detailParams = detailItemBinding.container.getLayoutParams();
        // Calculate width & height dynamically
        detailParams.height =
            (Resources.getSystem().getDisplayMetrics().widthPixels / columnCount)
                + (int) (42 * context.getResources().getDisplayMetrics().density + 0.5f);
        // Example: on a 1080 px wide screen with density 2.0 and columnCount 2, height is 540 + 84
        // = 624 px and width is 540 - 12 = 528 px; adding 0.5f before the int cast rounds the
        // dp-to-px value to nearest.
        detailParams.width =
            (Resources.getSystem().getDisplayMetrics().widthPixels / columnCount)
                - (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);

      } else {
        ((AlbumItemBinding2) binding).setAlbum(album);
        binding.executePendingBindings();
        ((AlbumItemBinding2) binding).getRoot().setOnClickListener(this);
      }
    }

    @Override
    public void onClick(@NonNull View view) {
      // Ignore clicks that come too quickly after the last one
      long currentMillis = SystemClock.elapsedRealtime();
      // elapsedRealtime is monotonic, so a tap within 500 ms of the last accepted tap on any album
      // row is dropped.
      if (currentMillis - lastClickTime < 500) {
        return;
      }
      lastClickTime = SystemClock.elapsedRealtime();

      if (listener != null) {
        // The adapter position still includes the header offset, which getAlbum removes before
        // indexing.
        listener.onItemClick(view, getAdapterPosition(), getAlbum(getAdapterPosition()));
      }
    }
  }

  public final class AlbumHeaderViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public final AlbumHeaderItemBinding binding;

    public AlbumHeaderViewHolder(@NonNull AlbumHeaderItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @SuppressLint("SetTextI18n")
    public void bindData(int size) {
      // Receives albums.size(), so the count shown excludes the header row itself.
      binding.setSize(size);
      binding.executePendingBindings();
      binding.sortButton.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View view) {
      if (listener != null) {
        listener.onSortClick(view);
      }
    }
  }
}
