/*
 * Binds the views of a LinearLayout-rooted layout to public final fields: two RecyclerViews, a
 * TextView, an inner LinearLayout and a nested header binding. inflate builds the tree and passes
 * its root to bind, and bind can also be called alone on a tree inflated elsewhere. bind resolves
 * five ids in order and wraps the header view in its own binding. It then either constructs the
 * instance through the private constructor or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class FragmentCardlessFuelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardlessFuelingLinksRecyclerView;

  @NonNull
  public final RecyclerView cardlessFuelingNumbersRecyclerView;

  @NonNull
  public final TextView fuelCardHeader;

  @NonNull
  public final LinearLayout fuelCardInstructionsContainer;

  /**
   * A nested binding built from the header view, so the header's own children are reached through
   * this object.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  private FragmentCardlessFuelingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cardlessFuelingLinksRecyclerView,
      @NonNull RecyclerView cardlessFuelingNumbersRecyclerView,
      @NonNull TextView fuelCardHeader,
      @NonNull LinearLayout fuelCardInstructionsContainer,
      @NonNull HeaderWithBackBinding header) {
    this.rootView = rootView;
    this.cardlessFuelingLinksRecyclerView = cardlessFuelingLinksRecyclerView;
    this.cardlessFuelingNumbersRecyclerView = cardlessFuelingNumbersRecyclerView;
    this.fuelCardHeader = fuelCardHeader;
    this.fuelCardInstructionsContainer = fuelCardInstructionsContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardlessFuelingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root sits in no hierarchy and gets no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardlessFuelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root for bind; the parent
    // only informs that root's layout params.
    View root = inflater.inflate(R.layout.fragment_cardless_fueling, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardlessFuelingBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is reported by its resource name.
    int id;
    // Every failed lookup breaks here and jumps to the throw, carrying the id assigned just before
    // it.
    missingId: {
      id = R.id.cardlessFuelingLinksRecyclerView;
      RecyclerView cardlessFuelingLinksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardlessFuelingLinksRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardlessFuelingNumbersRecyclerView;
      RecyclerView cardlessFuelingNumbersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardlessFuelingNumbersRecyclerView == null) {
        break missingId;
      }

      id = R.id.fuelCardHeader;
      TextView fuelCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardHeader == null) {
        break missingId;
      }

      id = R.id.fuelCardInstructionsContainer;
      LinearLayout fuelCardInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuelCardInstructionsContainer == null) {
        break missingId;
      }

      // Fetched as a plain View because it is only handed to HeaderWithBackBinding.bind; the null
      // check runs first, so that call never receives null.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // ClassCastException is thrown here if rootView is not a LinearLayout.
      return new FragmentCardlessFuelingBinding((LinearLayout) rootView,
          cardlessFuelingLinksRecyclerView, cardlessFuelingNumbersRecyclerView, fuelCardHeader,
          fuelCardInstructionsContainer, binding_header);
    }
    // If cardlessFuelingLinksRecyclerView were absent, the block would stop at the first lookup,
    // so the message names that id and the other four are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
