/*
 * Lets the user narrow a card list by card, status, unit, employee and trailer, then returns the
 * five choices through the static ISendFilterDetailsBack receiver. onCreate reads earlier
 * selections from the arguments and starts a request for suggestion lists. initFilterUI binds the
 * views, restores those selections and builds adapters from mfFiltersDTO; the response later
 * replaces mfFiltersDTO and rebuilds the four autocomplete adapters on the UI thread. The
 * mSelected fields are the shared state: item picks, addFieldsToStrings and onClearData write
 * them, and initFilterUI copies them back into the views. With a network, apply, the header back
 * button and onBackPressed all end in allowFilter, which copies the fields, pops the screen and
 * calls back.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetCardFilterRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.CardFilterDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.AutoCompleteAdapter;
import com.elrador.com.ui.adapter.StringDropDownAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

public class FilterCardsFragment extends BaseFragment {
  protected static final String TAG = "FilterCardsFragment";
  @BindView(R.id.txt_header_tittle)
  TextView mTxtHeaderLable;
  @BindView(R.id.img_header_back)
  ImageView mImgHeaderBack;
  @BindView(R.id.et_card)
  AutoCompleteTextView mACTVSCards;
  @BindView(R.id.et_employee)
  AutoCompleteTextView mACTVSEmployee;
  @BindView(R.id.et_trailer)
  AutoCompleteTextView mACTVSTrailer;
  @BindView(R.id.et_unit)
  AutoCompleteTextView mACTVUnit;
  @BindView(R.id.et_status)
  Spinner mSpinnerStatus;
  @BindView(R.id.ll_card_filter)
  LinearLayout mLLCardFilter;
  /**
   * Static, so one receiver is shared by every instance. It must be non-null when allowFilter
   * runs, or the callback call throws a NullPointerException.
   */
  static ISendFilterDetailsBack sendFilterDetailsBack;
  /**
   * Current selections: null when the argument key was absent, and empty strings after
   * onClearData.
   */
  private String mSelectedCards;
  private String mSelectedStatus;
  private String mSelectedUnits;
  private String mSelectedEmployee;
  private String mSelectedTrailer;
  /**
   * Starts empty so that initFilterUI can build adapters before the request answers; the response
   * replaces it.
   */
  private CardFilterDTO mfFiltersDTO = new CardFilterDTO();
  private String mAccountId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments must be non-null. A missing key leaves the matching field null, which setText
    // later shows as empty text.
    mAccountId = getArguments().getString("INTENT_EXTRA_FRAGMENT_PROFILE_ID");
    mSelectedCards = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTERCARD");
    mSelectedStatus = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTERSTATE");
    mSelectedUnits = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTERUNITS");
    mSelectedEmployee = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTEREMPLOYEE");
    mSelectedTrailer = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTERTRAILER");

    // The request starts here rather than in onCreateView. Because the instance is retained, it
    // runs once per fragment and not again when the activity is recreated.
    getFilterData();
  }

  private void getFilterData() {
    if (ConnectionUtility.isNetworkAvailable(getActivity())) {
      // If the device has been idle too long, no request is sent; the alert's button dismisses the
      // dialog and logs the user out.
      if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
        showAlertDialog(getResources().getString(R.string.lbl_oops),
            getResources().getString(R.string.server_timeout_error), new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                dialog.dismiss();
                CommonUtility.logout(getActivity(), preferences);
              }
            }, true, R.drawable.erorr_ico_mp);
      } else {
        // Refreshes the stored access time so that the next idle check measures from this call.
        TimeUtility.updateLastWsAccessTime(preferences);
        showLoader();
        GetCardFilterRequest request = new GetCardFilterRequest(mAccountId,
            new RequestCallbackListener() {

              @Override
              public void onResponseReceived(ResponseDTO response) {
                // The loader is hidden before the availability check, so it also goes away if the
                // fragment has already left.
                hideLoader();
                mfFiltersDTO = (CardFilterDTO) response.getResponseObj();
                if (isFragmentAvailable()) {
                  // Adapters and listeners touch views, so they are rebuilt through runOnUiThread
                  // regardless of which thread delivers the response.
                  getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                      setCardsAdapterAndListner();
                      setUnitsAdapterAndListner();
                      setEmployeeAdapterAndListner();
                      setTrailerAdapterAndListner();
                    }
                  });
                }
              }

              @Override
              public void onError(String errorCODE, String jsonObj, ResponseDTO response) {}

              @Override
              public void onError(int nServiceId, Boolean isHttpError, String errorCode,
                  String errorMessage) {
                // Failures go to the base class handler together with the service id and the HTTP
                // flag.
                handleRequestError(nServiceId, isHttpError, errorCode, errorMessage);
              }
            }, preferences.getKeyString("AUTHTOKEN"));
        request.execute();
      }
    } else {
      // With no network nothing is fetched, so the adapters keep the lists from the empty DTO.
      showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
          R.string.err_code_a1_no_data);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the container adds the returned view itself.
    View mView = inflater.inflate(R.layout.fragment_card_filter, container, false);
    initFilterUI(mView);
    return mView;
  }

  private void initFilterUI(View fragView) {
    // Binding must come first because every later line uses the bound fields. This also runs after
    // a configuration change and rebinds to the new layout.
    ButterKnife.bind(this, fragView);
    updateTab();
    mTxtHeaderLable.setText(R.string.filter);
    int number = 0;
    String[] status = getResources().getStringArray(R.array.card_status);

    // Finds the spinner position of the saved status, ignoring case; the last match wins. A null
    // or unmatched status leaves 0, the first item. For example, items {"All","Active"} with saved
    // "active" give 1.
    for (int i = 0; i < status.length; i++) {
      if (status[i].equalsIgnoreCase(mSelectedStatus)) {
        number = i;
      }
    }

    // The text comes from the mSelected fields. After a configuration change those fields must
    // first be refreshed from the views, or typed text would be lost.
    mACTVSCards.setText(mSelectedCards);
    mACTVSEmployee.setText(mSelectedEmployee);
    mACTVUnit.setText(mSelectedUnits);
    mACTVSTrailer.setText(mSelectedTrailer);

    setStatusAdapterAndListner(status);
    setCardsAdapterAndListner();
    setUnitsAdapterAndListner();
    setEmployeeAdapterAndListner();
    setTrailerAdapterAndListner();
    // Set after setStatusAdapterAndListner so that the index refers to the new adapter's items.
    mSpinnerStatus.setSelection(number);
  }

  /**
   * Suggestions come from mfFiltersDTO.getCardNumber(), so calling this again after the response
   * swaps in the fetched list. Focus changes and taps open the drop-down, and picking an item
   * hides the keyboard.
   */
  private void setCardsAdapterAndListner() {
    AutoCompleteAdapter adapter = new AutoCompleteAdapter(getActivity(),
        R.layout.auto_complete_list, mfFiltersDTO.getCardNumber());
    mACTVSCards.setAdapter(adapter);
    mACTVSCards.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so the drop-down is asked to show both when focus is lost and
        // when it is gained.
        mACTVSCards.showDropDown();
      }
    });

    mACTVSCards.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtility.showSoftKeyboard(getActivity());
        mACTVSCards.showDropDown();
      }
    });
    mACTVSCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // After a pick the field holds the chosen suggestion. Text typed without picking reaches
        // mSelectedCards only through addFieldsToStrings.
        mSelectedCards = mACTVSCards.getText().toString();
        CommonUtility.hideSoftKeyboard(getActivity(), mACTVSCards);
      }
    });
  }

  /**
   * The spinner gets the fixed status strings from resources, not from the fetched DTO.
   */
  private void setStatusAdapterAndListner(String... statusName) {
    StringDropDownAdapter adapterForSpiner =
        new StringDropDownAdapter(getActivity(), R.layout.spinner_item_for_order, statusName);
    mSpinnerStatus.setAdapter(adapterForSpiner);
  }

  /**
   * Same pattern as the card field, with getUnitNumber() feeding mACTVUnit and mSelectedUnits.
   */
  private void setUnitsAdapterAndListner() {

    AutoCompleteAdapter adapter = new AutoCompleteAdapter(getActivity(),
        R.layout.auto_complete_list, mfFiltersDTO.getUnitNumber());
    mACTVUnit.setAdapter(adapter);
    mACTVUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        mACTVUnit.showDropDown();
      }
    });
    mACTVUnit.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtility.showSoftKeyboard(getActivity());
        mACTVUnit.showDropDown();
      }
    });

    mACTVUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mSelectedUnits = mACTVUnit.getText().toString();
        CommonUtility.hideSoftKeyboard(getActivity(), mACTVUnit);
      }
    });
  }

  /**
   * Same pattern with getEmployeeNumber(). It also makes a tap on the mLLCardFilter container hide
   * the keyboard, and that listener is reset each time this runs.
   */
  private void setEmployeeAdapterAndListner() {
    AutoCompleteAdapter adapter = new AutoCompleteAdapter(getActivity(),
        R.layout.auto_complete_list, mfFiltersDTO.getEmployeeNumber());
    mACTVSEmployee.setAdapter(adapter);
    mACTVSEmployee.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        mACTVSEmployee.showDropDown();
      }
    });

    mLLCardFilter.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtility.hideSoftKeyboard(getActivity(), v);
      }
    });

    mACTVSEmployee.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtility.showSoftKeyboard(getActivity());
        mACTVSEmployee.showDropDown();
      }
    });

    mACTVSEmployee.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mSelectedEmployee = mACTVSEmployee.getText().toString();
        CommonUtility.hideSoftKeyboard(getActivity(), mACTVSEmployee);
      }
    });
  }

  /**
   * Same pattern with getTrailerNumber() feeding mSelectedTrailer.
   */
  private void setTrailerAdapterAndListner() {
    AutoCompleteAdapter adapter = new AutoCompleteAdapter(getActivity(),
        R.layout.auto_complete_list, mfFiltersDTO.getTrailerNumber());
    mACTVSTrailer.setAdapter(adapter);
    mACTVSTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        mACTVSTrailer.showDropDown();
      }
    });
    mACTVSTrailer.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtility.showSoftKeyboard(getActivity());
        mACTVSTrailer.showDropDown();
      }
    });

    mACTVSTrailer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        mSelectedTrailer = mACTVSTrailer.getText().toString();
        CommonUtility.hideSoftKeyboard(getActivity(), mACTVSTrailer);
      }
    });
  }

  @OnClick(R.id.img_header_back)
  protected void onBackClick() {

    // Back is treated like apply: the flag marks the back route, then the current fields are still
    // sent. Without a network the screen just closes.
    preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS", true);
    if (ConnectionUtility.isNetworkAvailable(getActivity())) {
      allowFilter();
    } else {
      removeBackStack();
    }
  }

  @OnClick(R.id.btn_filter_clear)
  public void onClearData() {
    // The mSelected fields are emptied but nothing is sent; the cleared form takes effect only
    // when the user applies or goes back.
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CLEAR_FILTER);
    mSelectedCards = "";
    mSelectedEmployee = "";
    mSelectedStatus = "";
    mSelectedTrailer = "";
    mSelectedUnits = "";
    mACTVSCards.setText("");
    // Text fields drop focus after clearing and are then made focusable again for new input.
    mACTVSCards.setFocusable(false);
    mACTVSCards.setFocusableInTouchMode(true);
    // Index 0 is the first status entry, the same default that initFilterUI uses when nothing
    // matches.
    mSpinnerStatus.setSelection(0);
    mSpinnerStatus.setFocusable(false);
    mACTVUnit.setText("");
    mACTVUnit.setFocusable(false);
    mACTVUnit.setFocusableInTouchMode(true);
    mACTVSEmployee.setText("");
    mACTVSEmployee.setFocusable(false);
    mACTVSEmployee.setFocusableInTouchMode(true);
    mACTVSTrailer.setText("");
    mACTVSTrailer.setFocusable(false);
    mACTVSTrailer.setFocusableInTouchMode(true);
  }

  @OnClick(R.id.btn_filter_apply)
  public void onApplyFilter() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.APPLY_FILTER);
    allowFilter();
  }

  /**
   * The order matters: the fields are read while the views still exist, then the screen is popped,
   * then the receiver gets all five values. Without a network nothing is sent and the screen stays
   * open.
   */
  private void allowFilter() {
    if (ConnectionUtility.isNetworkAvailable(getActivity())) {

      // Clears the reports flag in preferences before the filter is returned.
      preferences.addOrUpdateBoolean("pref_key_IS_FROM_REPORTS", false);
      addFieldsToStrings();
      removeBackStack();

      sendFilterDetailsBack.filterDetails(mSelectedCards, mSelectedStatus,
          mSelectedUnits, mSelectedEmployee, mSelectedTrailer);
    } else {
      showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
          R.string.err_code_a1_no_data);
    }
  }

  private void addFieldsToStrings() {
    mSelectedCards = mACTVSCards.getText().toString();
    mSelectedEmployee = mACTVSEmployee.getText().toString();
    // Status comes from the spinner's selected item, not from text. The cast expects the adapter's
    // items to be Strings, and an empty adapter would give null.
    mSelectedStatus = (String) mSpinnerStatus.getSelectedItem();
    mSelectedTrailer = mACTVSTrailer.getText().toString();
    mSelectedUnits = mACTVUnit.getText().toString();
  }

  /**
   * Package-private, so only classes in this package can implement it. Cleared fields arrive as
   * empty strings.
   */
  interface ISendFilterDetailsBack {
    public void filterDetails(String mSelectedCards, String mSelectedStatus, String mSelectedUnits,
        String mSelectedEmployee, String mSelectedTrailer);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Because the instance is retained, onCreate and its filter request are not repeated when the
    // activity is recreated, and the fields keep their values.
    setRetainInstance(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Screen tracking and the tab highlight repeat on every resume, not only on first display.
    ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.CARDS_FILTER);
    updateTab();
  }

  @Override
  public void onConfigurationChanged(final Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Typed text is saved first, because initFilterUI rewrites every field from the mSelected
    // strings.
    addFieldsToStrings();
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // getView is the root returned by onCreateView, and it must be a ViewGroup for this cast.
    populateViewForOrientation(inflater, (ViewGroup) getView());
  }

  private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
    // The old layout is cleared without requesting a layout pass. Inflating with a root attaches
    // the new layout and returns that root, so initFilterUI binds against the same container.
    viewGroup.removeAllViewsInLayout();
    View subview = inflater.inflate(R.layout.fragment_card_filter, viewGroup);
    initFilterUI(subview);
  }

  @Override
  public void updateTab() {
    // The delay lets the activity finish its own layout first; the tab is not set if the
    // fragment is detached after 100 ms.
    new Handler().postDelayed(new Runnable() {

      @Override
      public void run() {
        // Skipped when the fragment is detached; otherwise the host must be a HomeActivity for the
        // cast to succeed.
        if (getActivity() != null) {
          ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_CARDS);
        }

      }
    }, 100);
  }

  /**
   * Repeats onBackClick: the flag is set, then the fields are sent when a network is available, or
   * the screen is popped without one.
   */
  public void onBackPressed() {
    preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS", true);
    if (ConnectionUtility.isNetworkAvailable(getActivity())) {
      allowFilter();
    } else {
      removeBackStack();
    }
  }

}
