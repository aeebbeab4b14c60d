/*
 * Exposes the views of the fuel finder landing page, a CustomButton, three CustomTextViews and a
 * nested header binding, as final fields on a LinearLayout root. The inflate overloads create the
 * tree from R.layout.fragment_fuel_finder_landingpage and pass it to bind. bind checks five IDs in
 * order and throws on the first one absent, so a returned instance always has every field set.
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
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentFuelFinderLandingpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnFuelextaxPricingProcced;

  /**
   * Built by HeaderWithBackBinding.bind from the view under R.id.header, the same header binding
   * type the filter screen uses.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final CustomTextView tvFuelextaxPricingAnswerOne;

  @NonNull
  public final CustomTextView tvFuelextaxPricingUseExtax;

  @NonNull
  public final CustomTextView tvFuelextaxPricingViewExtax;

  /**
   * Only stores references; it is private, so instances come solely from bind.
   */
  private FragmentFuelFinderLandingpageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnFuelextaxPricingProcced, @NonNull HeaderWithBackBinding header,
      @NonNull CustomTextView tvFuelextaxPricingAnswerOne,
      @NonNull CustomTextView tvFuelextaxPricingUseExtax,
      @NonNull CustomTextView tvFuelextaxPricingViewExtax) {
    this.rootView = rootView;
    this.btnFuelextaxPricingProcced = btnFuelextaxPricingProcced;
    this.header = header;
    this.tvFuelextaxPricingAnswerOne = tvFuelextaxPricingAnswerOne;
    this.tvFuelextaxPricingUseExtax = tvFuelextaxPricingUseExtax;
    this.tvFuelextaxPricingViewExtax = tvFuelextaxPricingViewExtax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelFinderLandingpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelFinderLandingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout parameters, while attachment is left to the
    // addView call below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_fuel_finder_landingpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelFinderLandingpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found; for example, a layout without the proceed button leaves id at
    // R.id.btn_fuelextax_pricing_procced and the exception names that entry.
    missingId: {
      id = R.id.btn_fuelextax_pricing_procced;
      CustomButton btnFuelextaxPricingProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelextaxPricingProcced == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.tv_fuelextax_pricing_answer_one;
      CustomTextView tvFuelextaxPricingAnswerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelextaxPricingAnswerOne == null) {
        break missingId;
      }

      id = R.id.tv_fuelextax_pricing_use_extax;
      CustomTextView tvFuelextaxPricingUseExtax = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelextaxPricingUseExtax == null) {
        break missingId;
      }

      id = R.id.tv_fuelextax_pricing_view_extax;
      CustomTextView tvFuelextaxPricingViewExtax = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelextaxPricingViewExtax == null) {
        break missingId;
      }

      // A root that is a ViewGroup other than LinearLayout passes every lookup and then fails here
      // with ClassCastException.
      return new FragmentFuelFinderLandingpageBinding((LinearLayout) rootView,
          btnFuelextaxPricingProcced, binding_header, tvFuelextaxPricingAnswerOne,
          tvFuelextaxPricingUseExtax, tvFuelextaxPricingViewExtax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
