/*
 * Wraps an inflated header_with_back layout and exposes its five child views as final fields: four
 * ImageViews and one title CustomTextView. Both inflate methods end in bind, which looks up every
 * child by id once and throws if any is missing, so a constructed instance always holds all five
 * views.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class HeaderWithBackBinding implements ViewBinding {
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

  @NonNull
  public final CustomTextView txtHeaderTittle;

  /**
   * This constructor is private, so bind is the only way to build an instance and every field it
   * receives has already passed a null check.
   */
  private HeaderWithBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLogo,
      @NonNull ImageView imgHeaderBack, @NonNull ImageView imgHeaderFilter,
      @NonNull ImageView imgSecondOptionItem, @NonNull CustomTextView txtHeaderTittle) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.imgHeaderBack = imgHeaderBack;
    this.imgHeaderFilter = imgHeaderFilter;
    this.imgSecondOptionItem = imgSecondOptionItem;
    this.txtHeaderTittle = txtHeaderTittle;
  }

  /**
   * Returns the RelativeLayout handed to bind, which is the layout's own top view even when
   * inflate added it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static HeaderWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from it without attaching it, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.header_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails instead of returning null. A missing child throws NullPointerException, and a root that
   * is not a RelativeLayout fails the cast below with ClassCastException.
   */
  @NonNull
  public static HeaderWithBackBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.image_logo;
      // findChildViewById searches only below rootView, so an id carried by the root view itself
      // is not matched.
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

      id = R.id.txt_header_tittle;
      CustomTextView txtHeaderTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      return new HeaderWithBackBinding((RelativeLayout) rootView, imageLogo, imgHeaderBack,
          imgHeaderFilter, imgSecondOptionItem, txtHeaderTittle);
    }
    // For example, if image_logo is found but img_header_back is not, id still holds
    // R.id.img_header_back, so the message names that view and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
