/*
 * Connects a StatementsPDFFragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward taps on the back and share icons to onBackClick and onSharePdfClick. The two clicked
 * views are also kept in view7f0a0182 and view7f0a0183 so unbind can detach their listeners.
 * unbind nulls the fragment's view fields and those listeners; a second call throws
 * IllegalStateException.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelvenex.clientApp.R;

public class StatementsPDFFragment_ViewBinding implements Unbinder {
  private StatementsPDFFragment target;

  private View view7f0a0182;

  private View view7f0a0183;

  public StatementsPDFFragment_ViewBinding(final StatementsPDFFragment target, View source) {
    this.target = target;

    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RelativeLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    // The raw View is kept before castView so its listener can be removed in unbind; the message
    // names both the field and the method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view7f0a0182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The share button is looked up under the header filter icon's id, R.id.img_header_filter.
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mImgSharePDF' and method 'onSharePdfClick'");
    target.mImgSharePDF = Utils.castView(view, R.id.img_header_filter, "field 'mImgSharePDF'", ImageView.class);
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharePdfClick();
      }
    });
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    StatementsPDFFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mImgSharePDF = null;
    target.pdfView = null;

    // Clearing the listeners drops the views' references to the fragment, which the anonymous
    // listeners captured.
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
  }
}
