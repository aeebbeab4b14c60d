/*
 * Binds a RelativeLayout-rooted layout whose three required children, two ImageViews and a
 * TextView, become public final fields. inflate builds the tree and passes its root to bind. bind
 * casts the root, finds the children in order and throws a NullPointerException naming the first
 * missing id. The root is reachable both through getRoot and through the fragmentChainRow field.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class FragmentChainRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from a single cast.
   */
  @NonNull
  public final RelativeLayout fragmentChainRow;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final ImageView rowSelected;

  @NonNull
  public final TextView tvChainRow;

  private FragmentChainRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentChainRow, @NonNull ImageView fuelIcon,
      @NonNull ImageView rowSelected, @NonNull TextView tvChainRow) {
    this.rootView = rootView;
    this.fragmentChainRow = fragmentChainRow;
    this.fuelIcon = fuelIcon;
    this.rowSelected = rowSelected;
    this.tvChainRow = tvChainRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChainRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; addView is then called only when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chain_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChainRowBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The root is taken by cast, not lookup, since findChildViewById searches the children of
      // rootView rather than rootView itself. A root that is not a RelativeLayout throws
      // ClassCastException here, before any child is checked.
      RelativeLayout fragmentChainRow = (RelativeLayout) rootView;

      id = R.id.fuel_icon;
      ImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.row_selected;
      ImageView rowSelected = ViewBindings.findChildViewById(rootView, id);
      if (rowSelected == null) {
        break missingId;
      }

      id = R.id.tv_chain_row;
      TextView tvChainRow = ViewBindings.findChildViewById(rootView, id);
      if (tvChainRow == null) {
        break missingId;
      }

      return new FragmentChainRowBinding((RelativeLayout) rootView, fragmentChainRow, fuelIcon,
          rowSelected, tvChainRow);
    }
    // Only reached through a break; the resource name of the id that failed its lookup goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
