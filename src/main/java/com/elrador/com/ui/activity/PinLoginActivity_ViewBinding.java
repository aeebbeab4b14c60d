/*
 * Attaches click listeners from PinLoginActivity's keypad views to its handlers; no field of the
 * activity is assigned. Digit keys 0 to 9 call onKeyPadClick with the clicked view. The clear key
 * calls onKeyPadBackClick, and the key with the back id calls onKeyPadLoginClick. unbind detaches
 * every listener and can run only once.
 */
package com.elrador.com.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public final class PinLoginActivity_ViewBinding implements Unbinder {
  /**
   * The target is only checked and cleared in unbind. The listeners capture the constructor's
   * final parameter, not this field.
   */
  private PinLoginActivity target;

  /**
   * There is one field per keypad view, kept only so unbind can remove its listener. The field
   * names follow the key ids, not the handlers they call.
   */
  private View key1View;
  private View key2View;
  private View key3View;
  private View key4View;
  private View key5View;
  private View key6View;
  private View key7View;
  private View key8View;
  private View key9View;
  private View key0View;
  private View clearView;
  private View backView;


  /**
   * Roots the lookup at the window's decor view, which contains the whole layout set by the
   * activity.
   */
  public PinLoginActivity_ViewBinding(PinLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinLoginActivity_ViewBinding(final PinLoginActivity target, View source) {
    this.target = target;

    // One variable is reused for every lookup, and each result is copied into its own field before
    // the next lookup.
    View view;
    // findRequiredView throws if the id is absent from the layout. The description names the
    // handler that needed the view and appears in that error.
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_1, "method 'onKeyPadClick'");
    key1View = view;
    // Each digit listener passes the clicked view, so onKeyPadClick tells which of the ten keys
    // was pressed from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_2, "method 'onKeyPadClick'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_3, "method 'onKeyPadClick'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_4, "method 'onKeyPadClick'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_5, "method 'onKeyPadClick'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_6, "method 'onKeyPadClick'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_7, "method 'onKeyPadClick'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_8, "method 'onKeyPadClick'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_9, "method 'onKeyPadClick'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    // The zero key shares onKeyPadClick with keys 1 to 9, so it is told apart only by its id
    // inside the handler.
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_0, "method 'onKeyPadClick'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadClick(clicked);
      }
    });
    // The clear key's handler takes no view, because it does not depend on which key was pressed.
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_clear, "method 'onKeyPadBackClick'");
    clearView = view;
    // Debouncing drops a second tap on any keypad view until the posted re-enable runs, so a fast
    // double tap counts as one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadBackClick();
      }
    });
    // The key with the back id is wired to onKeyPadLoginClick. The handler, not the id, decides
    // what this key does.
    view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_back, "method 'onKeyPadLoginClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onKeyPadLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Each listener is removed and then the view reference is dropped, so the activity's handlers
    // can no longer be reached from these keys.
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    key0View.setOnClickListener(null);
    key0View = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
