/*
 * Binds the recent_transaction_row_view layout to public final fields: a RelativeLayout root
 * holding eleven CustomTextView children and one nested RelativeLayout. inflate creates the tree
 * and defers to bind. bind checks the twelve ids in field order, then either returns one binding
 * holding every view or throws with the name of the first id it could not find. Instances are
 * built only through bind, so a caller never sees a partly filled row.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class RecentTransactionRowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView address;

  @NonNull
  public final CustomTextView amount;

  @NonNull
  public final CustomTextView cardNumber;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView item1;

  @NonNull
  public final CustomTextView item2;

  @NonNull
  public final CustomTextView item3;

  @NonNull
  public final CustomTextView item4;

  @NonNull
  public final CustomTextView item5;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final CustomTextView savedAmount;

  @NonNull
  public final CustomTextView subItem1;

  /**
   * Twelve positional parameters, eleven of them the same type. An argument out of order in the
   * call from bind still compiles but puts, say, the amount text in the date view, so the order
   * here and in that call must match.
   */
  private RecentTransactionRowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView address, @NonNull CustomTextView amount,
      @NonNull CustomTextView cardNumber, @NonNull CustomTextView date,
      @NonNull CustomTextView item1, @NonNull CustomTextView item2, @NonNull CustomTextView item3,
      @NonNull CustomTextView item4, @NonNull CustomTextView item5,
      @NonNull RelativeLayout relRight, @NonNull CustomTextView savedAmount,
      @NonNull CustomTextView subItem1) {
    this.rootView = rootView;
    this.address = address;
    this.amount = amount;
    this.cardNumber = cardNumber;
    this.date = date;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.relRight = relRight;
    this.savedAmount = savedAmount;
    this.subItem1 = subItem1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransactionRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is not attached. Use the
    // three-argument form with the container as parent when the row's own width and height must
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTransactionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the row root itself. When attachToParent is true
    // the root is added afterwards, and a null parent would throw at addView.
    View root = inflater.inflate(R.layout.recent_transaction_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransactionRowViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these checks decides which id the exception names. With both date and item3
    // missing, id still holds R.id.date at the break, so only date is reported.
    missingId: {
      id = R.id.address;
      CustomTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.amount;
      CustomTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card_number;
      CustomTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.date;
      CustomTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item1;
      CustomTextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      CustomTextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      CustomTextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      CustomTextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      CustomTextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      // The lookup's generic type comes from the variable, so the view with id rel_right must be a
      // RelativeLayout or this assignment throws ClassCastException.
      id = R.id.rel_right;
      RelativeLayout relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.saved_amount;
      CustomTextView savedAmount = ViewBindings.findChildViewById(rootView, id);
      if (savedAmount == null) {
        break missingId;
      }

      id = R.id.subItem1;
      CustomTextView subItem1 = ViewBindings.findChildViewById(rootView, id);
      if (subItem1 == null) {
        break missingId;
      }

      return new RecentTransactionRowViewBinding((RelativeLayout) rootView, address, amount,
          cardNumber, date, item1, item2, item3, item4, item5, relRight, savedAmount, subItem1);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable name, for
    // example one ending in id/saved_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
