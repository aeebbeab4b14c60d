/*
 * Holds direct references to a RelativeLayout root, a button bar, a filter button, a RecyclerView
 * and a nested header binding, so calling code reaches these views through final fields instead of
 * searching the tree itself. Both inflate overloads build the tree from
 * R.layout.fragment_fuel_finder_chain_list and pass its root to bind. bind looks up each required
 * child by ID, wraps the header view in its own binding, and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class FragmentFuelFinderChainListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final Button buttonForChainFilter;

  /**
   * A binding object rather than a View, so the header's own views are reached through it and not
   * through this class.
   */
  @NonNull
  public final HeaderWithBackAndButtonBinding header;

  @NonNull
  public final RecyclerView lvChainList;

  private FragmentFuelFinderChainListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonBar, @NonNull Button buttonForChainFilter,
      @NonNull HeaderWithBackAndButtonBinding header, @NonNull RecyclerView lvChainList) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.buttonForChainFilter = buttonForChainFilter;
    this.header = header;
    this.lvChainList = lvChainList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelFinderChainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelFinderChainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters for the root without attaching
    // it; attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_fuel_finder_chain_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelFinderChainListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the missing ID, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.button_bar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.button_for_chain_filter;
      Button buttonForChainFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonForChainFilter == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackAndButtonBinding binding_header = HeaderWithBackAndButtonBinding.bind(header);

      id = R.id.lv_chain_list;
      RecyclerView lvChainList = ViewBindings.findChildViewById(rootView, id);
      if (lvChainList == null) {
        break missingId;
      }

      return new FragmentFuelFinderChainListBinding((RelativeLayout) rootView, buttonBar,
          buttonForChainFilter, binding_header, lvChainList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
