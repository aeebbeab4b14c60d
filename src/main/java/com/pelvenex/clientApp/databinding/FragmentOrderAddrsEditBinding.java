/*
 * Gives callers typed references to the views of the fragment_order_addrs_edit layout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind finds each required child
 * by id, wraps the header view in a HeaderWithBackBinding and only then calls the private
 * constructor. It either returns an instance with every field set or throws NullPointerException
 * naming the first id it could not find.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomAutoCompleteTextView;
import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentOrderAddrsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final CustomEditText etAddrsLineOne;

  @NonNull
  public final CustomEditText etAddrsLineTwo;

  @NonNull
  public final CustomEditText etContactNo;

  @NonNull
  public final CustomEditText etName;

  @NonNull
  public final CustomEditText etZipCode;

  /**
   * A nested binding rather than a view: bind builds it from the view with id header, and the
   * header's own children are reached through it.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final CustomAutoCompleteTextView tvCityState;

  @NonNull
  public final CustomTextView tvCityStateLbl;

  @NonNull
  public final CustomTextView tvContactLbl;

  @NonNull
  public final CustomTextView tvNameLbl;

  @NonNull
  public final CustomTextView tvStreetAddressLbl;

  @NonNull
  public final CustomTextView tvZipLbl;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument without checks
   * and relies on bind having found every view.
   */
  private FragmentOrderAddrsEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnCancel, @NonNull CustomButton btnSave,
      @NonNull CustomEditText etAddrsLineOne, @NonNull CustomEditText etAddrsLineTwo,
      @NonNull CustomEditText etContactNo, @NonNull CustomEditText etName,
      @NonNull CustomEditText etZipCode, @NonNull HeaderWithBackBinding header,
      @NonNull CustomAutoCompleteTextView tvCityState, @NonNull CustomTextView tvCityStateLbl,
      @NonNull CustomTextView tvContactLbl, @NonNull CustomTextView tvNameLbl,
      @NonNull CustomTextView tvStreetAddressLbl, @NonNull CustomTextView tvZipLbl) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAddrsLineOne = etAddrsLineOne;
    this.etAddrsLineTwo = etAddrsLineTwo;
    this.etContactNo = etContactNo;
    this.etName = etName;
    this.etZipCode = etZipCode;
    this.header = header;
    this.tvCityState = tvCityState;
    this.tvCityStateLbl = tvCityStateLbl;
    this.tvContactLbl = tvContactLbl;
    this.tvNameLbl = tvNameLbl;
    this.tvStreetAddressLbl = tvStreetAddressLbl;
    this.tvZipLbl = tvZipLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the caller must place getRoot() in a container itself.
   */
  @NonNull
  public static FragmentOrderAddrsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAddrsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, not the
    // layout root, and bind would search the wrong view; parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_order_addrs_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAddrsEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw at its end, with id still
    // holding the failing id; the return inside is reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic, so this assignment casts: a view that has the id but another
      // class fails with ClassCastException, not with the missing-view message.
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // Lookups run in a fixed order and stop at the first miss, so only that id is reported; if
      // btn_save and et_name were both absent, the message would name btn_save alone.
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_addrs_line_one;
      CustomEditText etAddrsLineOne = ViewBindings.findChildViewById(rootView, id);
      if (etAddrsLineOne == null) {
        break missingId;
      }

      id = R.id.et_addrs_line_two;
      CustomEditText etAddrsLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (etAddrsLineTwo == null) {
        break missingId;
      }

      id = R.id.et_contact_no;
      CustomEditText etContactNo = ViewBindings.findChildViewById(rootView, id);
      if (etContactNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_zip_code;
      CustomEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.tv_city_state;
      CustomAutoCompleteTextView tvCityState = ViewBindings.findChildViewById(rootView, id);
      if (tvCityState == null) {
        break missingId;
      }

      id = R.id.tv_city_state_lbl;
      CustomTextView tvCityStateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCityStateLbl == null) {
        break missingId;
      }

      id = R.id.tv_contact_lbl;
      CustomTextView tvContactLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLbl == null) {
        break missingId;
      }

      id = R.id.tv_name_lbl;
      CustomTextView tvNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLbl == null) {
        break missingId;
      }

      id = R.id.tv_street_address_lbl;
      CustomTextView tvStreetAddressLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetAddressLbl == null) {
        break missingId;
      }

      id = R.id.tv_zip_lbl;
      CustomTextView tvZipLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvZipLbl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException even after every lookup passed.
      return new FragmentOrderAddrsEditBinding((LinearLayout) rootView, btnCancel, btnSave,
          etAddrsLineOne, etAddrsLineTwo, etContactNo, etName, etZipCode, binding_header,
          tvCityState, tvCityStateLbl, tvContactLbl, tvNameLbl, tvStreetAddressLbl, tvZipLbl);
    }
    // getResourceName yields the full name of the id in package:type/entry form, ending for
    // example in id/btn_save, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
