/*
 * Binds a dialog layout with two buttons, a text input and a title view. Either inflate overload
 * ends in bind, which checks the four children in a fixed order and fails on the first missing
 * one. The root must be a LinearLayout, because bind casts it.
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

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class AlertDialogReportLocationProbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnLeft;

  @NonNull
  public final CustomButton btnRight;

  @NonNull
  public final CustomEditText etLocationProblem;

  @NonNull
  public final CustomTextView tvTitleMsg;

  /**
   * Private, so callers go through bind, which guarantees that each field is non-null.
   */
  private AlertDialogReportLocationProbBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnLeft, @NonNull CustomButton btnRight,
      @NonNull CustomEditText etLocationProblem, @NonNull CustomTextView tvTitleMsg) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etLocationProblem = etLocationProblem;
    this.tvTitleMsg = tvTitleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogReportLocationProbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogReportLocationProbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens separately below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.alert_dialog_report_location_prob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogReportLocationProbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The lookup order is btn_left, btn_right, et_location_problem, tv_title_msg. If only the
    // input is absent, the block exits with id equal to R.id.et_location_problem, and the two
    // buttons already found are discarded.
    missingId: {
      id = R.id.btn_left;
      CustomButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      CustomButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.et_location_problem;
      CustomEditText etLocationProblem = ViewBindings.findChildViewById(rootView, id);
      if (etLocationProblem == null) {
        break missingId;
      }

      id = R.id.tv_title_msg;
      CustomTextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      // Runs only after all four views were found. A root of any type other than LinearLayout
      // fails this cast with ClassCastException.
      return new AlertDialogReportLocationProbBinding((LinearLayout) rootView, btnLeft, btnRight,
          etLocationProblem, tvTitleMsg);
    }
    // The exception message uses the full resource name of the first missing id, so a renamed or
    // deleted view in the layout is easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
