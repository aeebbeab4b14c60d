/*
 * Connects a TCSDocumentsFragment to its inflated view. The constructor looks up the header title,
 * the back image and the document list, and stores them in the fragment's fields. It routes
 * back-image clicks to onHomeClick and list taps to onItemClick. unbind must follow the
 * constructor once; it clears those fields and removes both listeners.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class TCSDocumentsFragment_ViewBinding implements Unbinder {
  private TCSDocumentsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View view2131361908;

  /**
   * Kept only so unbind can remove the item listener from the list.
   */
  private View view2131362329;

  public TCSDocumentsFragment_ViewBinding(final TCSDocumentsFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view2131361908 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onHomeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHomeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_tcs_documents_list, "field 'mLVTCSDocumentList' and method 'onItemClick'");
    target.mLVTCSDocumentList = Utils.castView(view, R.id.lv_tcs_documents_list, "field 'mLVTCSDocumentList'", ListView.class);
    view2131362329 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the row position is forwarded; the row view and id are dropped.
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    TCSDocumentsFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mLVTCSDocumentList = null;

    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    ((AdapterView<?>) view2131362329).setOnItemClickListener(null);
    view2131362329 = null;
  }
}
