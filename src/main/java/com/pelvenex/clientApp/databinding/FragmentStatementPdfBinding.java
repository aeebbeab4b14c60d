/*
 * Binds the statement PDF layout, a LinearLayout root holding an included header and a PDFView
 * from the barteksc pdfviewer library. inflate builds the tree from
 * R.layout.fragment_statement_pdf and passes it to bind. bind checks the header first, then
 * pdfView, and either returns a complete binding or throws naming the missing id.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.pelvenex.clientApp.R;

public final class FragmentStatementPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderWithBackBinding header;

  /**
   * The viewer widget that callers load documents into; bind requires a view with id pdfView whose
   * class is PDFView or a subclass.
   */
  @NonNull
  public final PDFView pdfView;

  private FragmentStatementPdfBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.header = header;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_statement_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementPdfBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // This id is camelCase, unlike the snake_case ids elsewhere, and the name in an exception
      // message comes out the same way, as pdfView.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentStatementPdfBinding((LinearLayout) rootView, binding_header, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
