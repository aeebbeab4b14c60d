/*
 * Binds the header_with_back_and_button layout, a RelativeLayout root holding four ImageViews, a
 * Button and a CustomTextView. inflate creates the tree and passes its root to bind. bind resolves
 * the six IDs in a fixed order and builds the binding only after each one is found. The first
 * missing ID ends the call with a NullPointerException that names it.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class HeaderWithBackAndButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imgHeaderBack;

  @NonNull
  public final ImageView imgHeaderFilter;

  @NonNull
  public final ImageView imgSecondOptionItem;

  /**
   * The only Button held here; the other children are ImageViews and one CustomTextView.
   */
  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final CustomTextView txtHeaderTittle;

  private HeaderWithBackAndButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLogo, @NonNull ImageView imgHeaderBack,
      @NonNull ImageView imgHeaderFilter, @NonNull ImageView imgSecondOptionItem,
      @NonNull Button selectAllButton, @NonNull CustomTextView txtHeaderTittle) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.imgHeaderBack = imgHeaderBack;
    this.imgHeaderFilter = imgHeaderFilter;
    this.imgSecondOptionItem = imgSecondOptionItem;
    this.selectAllButton = selectAllButton;
    this.txtHeaderTittle = txtHeaderTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWithBackAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWithBackAndButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent;
    // attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_with_back_and_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWithBackAndButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break leaves id holding the first view
    // not found. For example, if img_header_filter is absent, the image_logo and img_header_back
    // lookups succeed, and the last three IDs are never searched.
    missingId: {
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.img_header_back;
      ImageView imgHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBack == null) {
        break missingId;
      }

      id = R.id.img_header_filter;
      ImageView imgHeaderFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderFilter == null) {
        break missingId;
      }

      id = R.id.img_second_option_item;
      ImageView imgSecondOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondOptionItem == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      // findChildViewById is generic, so its result is cast to Button at this assignment. A view
      // of another class under select_all_button, such as a plain TextView, throws
      // ClassCastException here rather than a NullPointerException.
      Button selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.txt_header_tittle;
      CustomTextView txtHeaderTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups succeeded.
      return new HeaderWithBackAndButtonBinding((RelativeLayout) rootView, imageLogo,
          imgHeaderBack, imgHeaderFilter, imgSecondOptionItem, selectAllButton, txtHeaderTittle);
    }
    // getResourceName expands the failing numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
