/*
 * Lets the user pick transaction filters and hands them back through the static
 * sendFilterDetailsBack callback. onCreate reads the current values from the arguments and starts
 * the filters request, and onCreateView fills the fields from the same arguments. setAdapters runs
 * once from onCreateView and again on the main thread when the response arrives, rebuilding the
 * autocomplete lists and the product grid. Product ticks are held in mSelectedProducts until the
 * grid has entries; after that the grid entries themselves hold them. Apply reads every field,
 * pops this screen and then calls the callback.
 */
package com.elrador.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetFiltersRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.FilterProductSelectionDTO;
import com.elrador.com.model.FiltersDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.AutoCompleteAdapter;
import com.elrador.com.ui.adapter.ProductGridAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;
import com.pelvenex.clientApp.databinding.FragmentFilterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter screen for transactions: card, unit, employee, trailer and state, plus product codes to
 * tick, all offered from accounts/{account}/filters, and a time period or date range, handed back
 * through sendFilterDetailsBack.
 */
public class FilterTransationsFragment extends BaseFragment {
  /** Set by RecentTransactionsListFragment before this screen opens. */
  static ISendFilterDetailsBack sendFilterDetailsBack;
  /**
   * Set in onCreateView; setAdapters and the click handlers read it, so it must exist before
   * setAdapters runs.
   */
  private FragmentFilterBinding mBinding;
  /**
   * Reads its starting values from the arguments in onCreate and is bound to the period spinner
   * and the two date texts in onCreateView; Apply reads fromDate, toDate and getPeriod from it.
   */
  private FilterStatementsReportFragment.DateRange mDateRange;
  private String mAccountId;
  /**
   * Product codes ticked when the screen opened. setAdapters overwrites it with the live ticks and
   * Clear empties it; Apply uses it only while the grid is still empty.
   */
  private ArrayList<String> mSelectedProducts;
  /**
   * Final because the grid adapter is built on this same list object; setAdapters clears and
   * refills it rather than replacing it, so notifyDataSetChanged shows the new entries.
   */
  private final ArrayList<FilterProductSelectionDTO> mProducts = new ArrayList<>();
  private ProductGridAdapter mProductAdapter;
  /**
   * Starts as an empty FiltersDTO so the first setAdapters call in onCreateView has something to
   * read before the response arrives; the response replaces it.
   */
  private FiltersDTO mFiltersDTO = new FiltersDTO();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDateRange = new FilterStatementsReportFragment.DateRange(getArguments());
    mAccountId = getArguments().getString("INTENT_EXTRA_FRAGMENT_PROFILE_ID");
    mSelectedProducts = getArguments().getStringArrayList("INTENT_EXTRA_FRAGMENT_FILTERPRODUCTS");
    // No product list was passed in, so an empty list keeps the contains() check in setAdapters
    // working.
    if (mSelectedProducts == null) {
      mSelectedProducts = new ArrayList<>();
    }
    // The request starts before the view exists; setAdapters runs again once the response arrives.
    getFilterData();
  }

  private void getFilterData() {
    // Without a network connection an error dialog is shown and no request is sent, so the fields
    // offer no suggestions.
    if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
      showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
          R.string.err_code_a1_no_data);
    } else if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
      // Past the idle limit the time-out dialog is shown instead of calling the service.
      showTimeOutDialog();
    } else {
      // Records this call as the last service access, which restarts the idle timer checked above.
      TimeUtility.updateLastWsAccessTime(preferences);
      showLoader();
      new GetFiltersRequest(mAccountId, preferences.getKeyString("AUTHTOKEN"),
          new RequestCallbackListener() {

            @Override
            public void onResponseReceived(ResponseDTO response) {
              // The loader is hidden even when the fragment is no longer available.
              hideLoader();
              mFiltersDTO = (FiltersDTO) response.getResponseObj();
              // If the fragment has gone, the new data is kept in mFiltersDTO but not shown;
              // runOnUiThread keeps the adapter work on the main thread whichever thread delivers
              // the response.
              if (isFragmentAvailable()) {
                getActivity().runOnUiThread(new Runnable() {

                  @Override
                  public void run() {
                    setAdapters();
                  }
                });
              }
            }

            @Override
            public void onError(int code, Boolean accessDenied, String title, String message) {
              handleRequestError(code, accessDenied, title, message);
            }

            @Override
            public void onError(String title, String message, ResponseDTO responseDTO) {
            }
          }).execute();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = FragmentFilterBinding.inflate(inflater, container, false);
    mBinding.header.txtHeaderTittle.setText(R.string.filter);
    // The DateRange shows its period and dates in these three views.
    mDateRange.bind(getActivity(), mBinding.spTimePeriod, mBinding.tvFromDate, mBinding.tvToDate);
    // Prefills each field with the value passed in; a missing argument leaves the field empty.
    mBinding.etCard.setText(getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTERCARD"));
    mBinding.etState.setText(getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTERSTATE"));
    mBinding.etUnit.setText(getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTERUNITS"));
    mBinding.etEmployee.setText(getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTEREMPLOYEE"));
    mBinding.etTrailer.setText(getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTERTRAILER"));
    mProductAdapter = new ProductGridAdapter(getActivity(), R.layout.product_grid_item, mProducts);
    mBinding.gvRelatedToProduct.setExpanded(true);
    mBinding.gvRelatedToProduct.setAdapter(mProductAdapter);
    mBinding.gvRelatedToProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mProducts directly because the adapter was built on that same list.
        FilterProductSelectionDTO product = mProducts.get(position);
        product.setmSelected(!product.ismSelected());
        mProductAdapter.notifyDataSetChanged();
      }
    });
    mBinding.tvSelectAllLbl.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Ticks every product, or unticks them all when all are already ticked.
        boolean selectAll = getSelectedProducts().size() < mProducts.size();
        // Example: with 3 of 5 ticked, 3 < 5 so all five are ticked; with 5 of 5, every tick is
        // cleared; with no products, nothing changes.
        for (FilterProductSelectionDTO product : mProducts) {
          product.setmSelected(selectAll);
        }
        mProductAdapter.notifyDataSetChanged();
      }
    });
    mBinding.header.imgHeaderBack.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        removeBackStack();
      }
    });
    mBinding.tvFromDate.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        mDateRange.pickDate(getActivity(), true);
      }
    });
    mBinding.tvToDate.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        mDateRange.pickDate(getActivity(), false);
      }
    });
    mBinding.mainLl.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtility.hideSoftKeyboard(getActivity(), v);
      }
    });
    mBinding.btnFilterClear.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        onClearData();
      }
    });
    mBinding.btnFilterApply.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        onApplyFilter();
      }
    });
    // Fills the fields and the grid from whatever mFiltersDTO holds now: the empty starting object
    // or an already received response.
    setAdapters();
    return mBinding.getRoot();
  }

  /**
   * Gives each of the five fields its own suggestion list and rebuilds the product grid, keeping
   * the ticks.
   */
  private void setAdapters() {
    setAutoCompleteAdapter(mBinding.etCard, mFiltersDTO.getCardNumber());
    setAutoCompleteAdapter(mBinding.etState, mFiltersDTO.getState());
    setAutoCompleteAdapter(mBinding.etUnit, mFiltersDTO.getUnitNumber());
    setAutoCompleteAdapter(mBinding.etEmployee, mFiltersDTO.getEmployeeNumber());
    setAutoCompleteAdapter(mBinding.etTrailer, mFiltersDTO.getTrailerNumber());
    // Ticks already on screen are kept when the product codes arrive.
    if (!mProducts.isEmpty()) {
      // Example: arguments tick ["A"] and the codes are ["A","B"]; on the first build mProducts is
      // empty, so A comes out ticked and B unticked. Codes that were passed in but are not offered
      // drop out of the grid.
      mSelectedProducts = getSelectedProducts();
    }
    mProducts.clear();
    for (String productCode : mFiltersDTO.getProductCode()) {
      mProducts.add(new FilterProductSelectionDTO(productCode, mSelectedProducts.contains(productCode)));
    }
    mProductAdapter.notifyDataSetChanged();
  }

  /**
   * A click opens the drop-down even when the field already has text; choosing a suggestion hides
   * the keyboard.
   */
  private void setAutoCompleteAdapter(final AutoCompleteTextView field, List<String> values) {
    field.setAdapter(new AutoCompleteAdapter(getActivity(), R.layout.auto_complete_list, values));
    field.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtility.showSoftKeyboard(getActivity());
        field.showDropDown();
      }
    });
    field.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonUtility.hideSoftKeyboard(getActivity(), field);
      }
    });
  }

  /**
   * Returns the names of the ticked products in grid order; returns an empty list when the grid is
   * empty.
   */
  private ArrayList<String> getSelectedProducts() {
    ArrayList<String> selected = new ArrayList<>();
    for (FilterProductSelectionDTO product : mProducts) {
      if (product.ismSelected()) {
        selected.add(product.getmName());
      }
    }
    return selected;
  }

  private void onClearData() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CLEAR_FILTER);
    mDateRange.clear();
    mBinding.etCard.setText("");
    mBinding.etState.setText("");
    mBinding.etUnit.setText("");
    mBinding.etEmployee.setText("");
    mBinding.etTrailer.setText("");
    // Emptied as well, so a response that arrives after Clear, while the grid is still empty, does
    // not tick the codes that were passed in.
    mSelectedProducts = new ArrayList<>();
    for (FilterProductSelectionDTO product : mProducts) {
      product.setmSelected(false);
    }
    mProductAdapter.notifyDataSetChanged();
  }

  private void onApplyFilter() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.APPLY_FILTER);
    CommonUtility.hideSoftKeyboard(getActivity(), mBinding.mainLl);
    // Before the product codes arrive, the ticks passed in are handed back unchanged.
    ArrayList<String> products = mProducts.isEmpty() ? mSelectedProducts : getSelectedProducts();
    // The screen is popped before the callback receives the values, which it reads from the fields
    // still held in mBinding.
    removeBackStack();
    sendFilterDetailsBack.filterDetails(mBinding.etCard.getText().toString(),
        mBinding.etState.getText().toString(), mBinding.etUnit.getText().toString(),
        mBinding.etEmployee.getText().toString(), mBinding.etTrailer.getText().toString(),
        products, mDateRange.fromDate, mDateRange.toDate, mDateRange.getPeriod());
  }

  /**
   * Receives the five field texts, the ticked product codes, the two date strings and the period
   * from the DateRange.
   */
  interface ISendFilterDetailsBack {
    void filterDetails(String filterSelectedCard, String filterSelectedState,
        String filterSelectedUnits, String filterSelectedEmployee, String filterSelectedTrailer,
        ArrayList<String> filterSelectedProducts, String filterSelectedFromDate,
        String filterSelectedToDate, String filterSelectedTimePicker);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logged on each resume, including a return from another screen.
    ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.RECENT_TRANSACTIONS_FILTER);
    updateTab();
  }

  /**
   * Shows the default tab as the selected tab while this screen is visible.
   */
  @Override
  public void updateTab() {
    ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
  }
}
