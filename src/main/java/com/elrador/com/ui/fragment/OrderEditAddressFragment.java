/*
 * Shows a form pre-filled with an order's supply address, lets the user edit name, phone, street,
 * city/state and ZIP, and hands the result back through the static IUpdateAddress callback.
 * onCreate copies the incoming arguments into fields. onCreateView inflates and binds the layout,
 * then writes those fields into the inputs. The Save handler reads the inputs back, validates
 * them, splits the city text, calls the callback and then pops the back stack. Picking a city
 * suggestion stores a CityDTO that Save prefers over the typed text while the field still matches
 * it; Back and Cancel pop the back stack without calling the callback.
 */
package com.elrador.com.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.model.CityDTO;
import com.elrador.com.model.OrderSupplyAddressDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.PlacesAutoCompleteAdapter;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

/**
 * Edits an order supply address
 */
public class OrderEditAddressFragment extends BaseFragment {

    protected static final String TAG = "OrderEditAddressFragment";

    /*
    Layout header
    */
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    /*
    layout child view
     */
    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_contact_no)
    EditText mEtContactNo;

    @BindView(R.id.et_addrs_line_one)
    EditText mEAdressLineOne;

    @BindView(R.id.et_addrs_line_two)
    EditText mEAdressLineTwo;

    @BindView(R.id.tv_city_state)
    AutoCompleteTextView mEtCityState;

    @BindView(R.id.et_zip_code)
    EditText mEtZipCode;

    @BindView(R.id.tv_name_lbl)
    TextView mTxtNameLabl;
    @BindView(R.id.tv_street_address_lbl)
    TextView mTxtStreetAdressLable;
    @BindView(R.id.tv_city_state_lbl)
    TextView mTxtCityStateLable;
    @BindView(R.id.tv_zip_lbl)
    TextView mTxtZipLable;

    @BindView(R.id.tv_contact_lbl)
    TextView mTvContactLbl;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R.id.btn_save)
    Button mBtnPlaceOrder;


    private String name, phone, addressOne, addressTwo, location, zipcode;
    private CityDTO selectedCityDto;
    /**
     * Receiver of the saved address. It is static, so whatever value was assigned before Save is
     * pressed is shared by every instance, and onSaveClick calls it without a null check.
     */
    static IUpdateAddress updateAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here or this line throws; keys absent from the Bundle
        // leave the matching field null.
        this.name = getArguments().getString("INTENT_EXTRA_ADDRESS_NAME");
        this.phone = getArguments().getString("INTENT_EXTRA_ADDRESS_PHONE_NO");
        this.location =  getArguments().getString("INTENT_EXTRA_ADDRESS_LOCATION");
        OrderSupplyAddressDTO orderSupplyAddressDTO = getArguments().getParcelable("INTENT_EXTRA_ADDRESS_DETAIL");
        // Without an address parcel the street lines and ZIP stay null, so those inputs start
        // empty.
        if (orderSupplyAddressDTO != null){
            this.addressOne = orderSupplyAddressDTO.getStreetLine1();
            this.addressTwo = orderSupplyAddressDTO.getStreetLine2();
            this.zipcode = orderSupplyAddressDTO.getZip();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_order_addrs_edit, container, false);
        //init UI
        initOrderSupplyUI(v);

        return v;
    }

    /**
     * On back click click back
     *
     * @param v view
     */
    @OnClick(R.id.img_header_back)
    protected void onBackClick(View v) {
        CommonUtility.hideSoftKeyboard(getActivity(), v);
        // Pops this fragment without calling updateAddress, so edits are discarded; unlike Cancel,
        // no analytics event is logged.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * On Cancel click close
     *
     * @param v view
     */
    @OnClick(R.id.btn_cancel)
    protected void onCancelClick(View v) {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.EDIT_ADDRESS_CANCELLED);
        CommonUtility.hideSoftKeyboard(getActivity(), v);
        getActivity().getSupportFragmentManager().popBackStack();
    }
    /**
     * On Save click save
     */
    @OnClick(R.id.btn_save)
    protected void onSaveClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SAVE_ADDRESS);
        // order details
        String name = mEtName.getText().toString().trim();
        // Phone is not trimmed; only digits and x/X survive the next line, so "(512) 555-1234"
        // becomes "5125551234".
        String contactNo = mEtContactNo.getText().toString();
        String phoneUnformatted = contactNo.replaceAll("[^xX0-9]","");
        String addressLine1 = mEAdressLineOne.getText().toString().trim();
        String addressLine2 = mEAdressLineTwo.getText().toString().trim();

        String city = mEtCityState.getText().toString().trim();
        String cityFormat = city;
        String state = "";
        try {
            // Takes the text before the first comma as the city. With no comma, indexOf returns
            // -1, substring(0, -1) throws, and cityFormat keeps the whole text, so "Austin" stays
            // "Austin".
            cityFormat = city.substring(0, city.indexOf(","));
        } catch (IndexOutOfBoundsException e) {
            // do nothing.
        }
        try {
            // Everything after the first comma becomes the state, leading space included: "Austin,
            // TX" gives " TX". Without a comma, state stays empty.
            if (city.contains(",")) {
                state = city.substring(city.indexOf(",") + 1);
            }
        } catch (IndexOutOfBoundsException e) {
            // do nothing.
        }
        // ZIP is not trimmed, so surrounding spaces count toward the five-character check below.
        String zip = mEtZipCode.getText().toString();

        // Resets every required label to the normal color first, so a red highlight left by an
        // earlier failed save clears once that field is valid.
        mTxtNameLabl.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTxtStreetAdressLable.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTxtCityStateLable.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTxtZipLable.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));

        // Required fields are the name, the first street line, the city part and a ZIP of exactly
        // five characters. Each failing field's label turns red in the same pass, then one dialog
        // is shown and nothing is saved.
        if ((name.isEmpty()) || (addressLine1.isEmpty()) || (cityFormat.isEmpty()) || (zip.isEmpty()) || ((!zip.isEmpty() && zip.length() != 5))) {

            if (name.isEmpty()) {
                mTxtNameLabl.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
            }
            if (addressLine1.isEmpty()) {
                mTxtStreetAdressLable.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
            }
            if (cityFormat.isEmpty()) {
                mTxtCityStateLable.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
            }
            if (zip.isEmpty() || (!zip.isEmpty() && zip.length() != 5)) {
                mTxtZipLable.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
            }

            String message = getActivity().getString(R.string.Please_complete_all_mandatory_fields);
            showErrorDialog(message);
            return;
        }
        // Phone is optional and is checked only after the required fields pass. An empty value is
        // accepted; anything else must reduce to exactly ten digit or x characters.
        if (!phoneUnformatted.isEmpty() && phoneUnformatted.length() != 10)

        {
            mTvContactLbl.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
            /*@formatter:off*/
            showAlertDialog(R.string.This_phone_number_format_is_not_recognized,
                    getActivity().getString(R.string.Hmm_that_doesn_look_right_please_check),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }, true, R.drawable.erorr_ico_mp);
            /*@formatter:on*/
            return;
        } else {

            OrderSupplyAddressDTO orderSupplyAddressDTO = new OrderSupplyAddressDTO();
            orderSupplyAddressDTO.setStreetLine1(addressLine1);
            orderSupplyAddressDTO.setStreetLine2(addressLine2);
            orderSupplyAddressDTO.setZip(zip);
            // A city picked from the suggestions wins over the typed text for city and state while
            // the field still shows it. The full typed text is still passed as the description argument.
            if (selectedCityDto != null && !city.equals((selectedCityDto.getCity() + ", " + selectedCityDto.getState()).trim())) {
                // For example, picking Austin/TX sets the text to "Austin, TX"; if the user then
                // edits it to "Austin, T", the strings differ, the pick is dropped and the typed
                // split is used.
                selectedCityDto = null;
            }
            // Sends the cleaned phone, the full city text as the description, and the resolved
            // city and state; the fragment closes only after the callback returns.
            updateAddress.updateDetails(name, phoneUnformatted, city, (selectedCityDto == null) ? cityFormat : selectedCityDto.getCity(), (selectedCityDto == null) ? state : selectedCityDto.getState(), orderSupplyAddressDTO);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Shows error dialog
     *
     * @param message Error message
     */
    private void showErrorDialog(String message) {
     /*@formatter:off*/
        showAlertDialog(R.string.You_cant_leave_that_blank,
                message,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, true, R.drawable.erorr_ico_mp);
      /*@formatter:on*/
    }

    /**
     * Binds the views, sets up phone formatting and city suggestions and fills in the current address.
     *
     * @param v root view
     */
    private void initOrderSupplyUI(View v) {
        //Bind Ui
        ButterKnife.bind(this, v);
        mTxtHeaderLable.setText(R.string.edit_address);

        mEtContactNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                // Strips formatting, reformats the remaining digits, and caps the result at 14
                // characters.
                String uphone = phone.replaceAll("[^xX0-9]", "");
                String formatedPhone = CommonUtility.formatMobileNumberInUSFormat(uphone);

                if (formatedPhone.length() > 14) {
                    formatedPhone = formatedPhone.substring(0, 14);
                }
                // The listener is removed around setText because setText fires onTextChanged
                // again, which would otherwise re-enter this method without end. The cursor is
                // then moved to the end of the reformatted text.
                mEtContactNo.removeTextChangedListener(this);
                mEtContactNo.setText(formatedPhone);
                mEtContactNo.setSelection(formatedPhone.length());
                mEtContactNo.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        PlacesAutoCompleteAdapter adapter = new PlacesAutoCompleteAdapter(getActivity(), R.layout.place_list, false);
        mEtCityState.setAdapter(adapter);
        mEtCityState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View mView, int position, long id) {
                // Stored for use at save time. It is only used while the field text still matches
                // the picked city and state.
                selectedCityDto = (CityDTO) adapterView.getItemAtPosition(position);
                if (selectedCityDto != null) {
                    // Writes "City, State" into the field; onSaveClick compares against exactly
                    // this string to decide whether the pick still applies.
                    mEtCityState.setText(selectedCityDto.getCity() + ", " + selectedCityDto.getState());
                }
            }
        });
        // The inputs are filled after the phone watcher is attached, so the initial phone value is
        // reformatted too.
        mEtName.setText(name);
        mEtContactNo.setText(phone);
        mEAdressLineOne.setText(addressOne);
        mEAdressLineTwo.setText(addressTwo);
        mEtCityState.setText(location);
        mEtZipCode.setText(zipcode);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance across configuration changes, so selectedCityDto and the values read
        // in onCreate survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    /****************
     * Callback Interface to delegate all the events generating from this fragment
     ***************/
    interface IUpdateAddress {

        /**
         * Delivers the edited address details
         *
         * @param orderSupplyAddressDTO {@link OrderSupplyAddressDTO}
         */
        void updateDetails(String namex, String phonex, String descx, String cityx, String statex, OrderSupplyAddressDTO orderSupplyAddressDTO);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the screen view on every resume, including a return from the background.
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.EDIT_ORDER);
    }
}
