/*
 * Binds the row_item_cardless_fueling_link layout, whose root is a MaterialCardView holding an
 * icon, two text views, a button and two ConstraintLayouts. The root is cast before any lookup and
 * kept both as the private root and as the public cardContainer. bind then resolves the six
 * children by id in order and throws on the first one absent; inflate only creates the tree and
 * hands it to bind.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvenex.clientApp.R;

public final class RowItemCardlessFuelingLinkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both this field and getRoot return one card object, so a listener or style set through either
   * reaches the same view.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final TextView linkName;

  @NonNull
  public final MaterialButton moreInfoButton;

  @NonNull
  public final ConstraintLayout rowContainer;

  private RowItemCardlessFuelingLinkBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView collapseIcon,
      @NonNull ConstraintLayout descriptionContainer, @NonNull TextView linkDescription,
      @NonNull TextView linkName, @NonNull MaterialButton moreInfoButton,
      @NonNull ConstraintLayout rowContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.collapseIcon = collapseIcon;
    this.descriptionContainer = descriptionContainer;
    this.linkDescription = linkDescription;
    this.linkName = linkName;
    this.moreInfoButton = moreInfoButton;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCardlessFuelingLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is added to a parent and the card's layout params are not
    // derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCardlessFuelingLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself, which the cast in bind needs;
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_cardless_fueling_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCardlessFuelingLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card itself serves as the card container.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      // Because the root cast runs before the first lookup, a root of another type throws
      // ClassCastException before any resource name is looked up; cardContainer can never be the
      // reported missing view.
      id = R.id.collapseIcon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.linkDescription;
      TextView linkDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.linkName;
      TextView linkName = ViewBindings.findChildViewById(rootView, id);
      if (linkName == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      MaterialButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      // rowContainer is checked last; if it alone is missing, the five earlier lookups succeed and
      // the message names rowContainer.
      id = R.id.rowContainer;
      ConstraintLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      return new RowItemCardlessFuelingLinkBinding((MaterialCardView) rootView, cardContainer,
          collapseIcon, descriptionContainer, linkDescription, linkName, moreInfoButton,
          rowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
