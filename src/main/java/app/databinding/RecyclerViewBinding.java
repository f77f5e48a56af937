/*
 * Base binding that holds one RecyclerView and an AlbumsViewModel field, which subclasses fill
 * through setSongViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.AlbumsViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding{
  public final RecyclerView recyclerView;
  public AlbumsViewModel songViewModel;
  public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount 
      , RecyclerView recyclerView
      ) {
    // _localFieldCount sets how many observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView  = recyclerView;
  }

  public abstract void setSongViewModel(
      AlbumsViewModel songViewModel);
}
