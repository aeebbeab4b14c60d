/*
 * Connects the document name TextView of a TCSDocumentsAdapter row to its ViewHolder and
 * disconnects it on unbind. Construction throws, naming the field, if tv_tcs_documents is absent
 * from the row.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class TCSDocumentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TCSDocumentsAdapter.ViewHolder target;

  public TCSDocumentsAdapter$ViewHolder_ViewBinding(TCSDocumentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tTVTCSDocuments = Utils.findRequiredViewAsType(source, R.id.tv_tcs_documents, "field 'tTVTCSDocuments'", TextView.class);
  }

  @Override
  public void unbind() {
    TCSDocumentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.tTVTCSDocuments = null;
  }
}
