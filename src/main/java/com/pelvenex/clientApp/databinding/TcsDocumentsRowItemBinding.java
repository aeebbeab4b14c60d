/*
 * Wraps the documents row item layout: a LinearLayout root that contains one required
 * CustomTextView. The inflate overloads create the views and pass them to bind, which finds the
 * text view and builds the binding. If the text view is absent, bind throws a NullPointerException
 * that names the missing ID.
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

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class TcsDocumentsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvTcsDocuments;

  private TcsDocumentsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvTcsDocuments) {
    this.rootView = rootView;
    this.tvTcsDocuments = tvTcsDocuments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TcsDocumentsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcsDocumentsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView is called below when attachToParent is true,
    // so in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.tcs_documents_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcsDocumentsRowItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and the code after it reports the ID held in id.
    missingId: {
      id = R.id.tv_tcs_documents;
      CustomTextView tvTcsDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvTcsDocuments == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type throws ClassCastException
      // here, even after the child lookup succeeded.
      return new TcsDocumentsRowItemBinding((LinearLayout) rootView, tvTcsDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
