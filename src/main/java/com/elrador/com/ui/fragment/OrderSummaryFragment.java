/*
 * Shows a supply order (card and check counts for one account) for confirmation, loads the user's
 * name, phone and address from the server, and submits the order. onCreate reads the counts,
 * instructions and account from the arguments and starts a chained pair of requests: the
 * name-and-phone response starts the address request, and each response is put into the views on
 * the UI thread once the fragment is available. onCreateView binds the views and fills them from
 * whatever has already loaded. Placing an order checks the name and phone, then builds the request
 * from the fields and the loaded address. The edit-address screen writes changes back through
 * updateDetails.
 */
package com.elrador.com.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetUserAddressRequest;
import com.elrador.com.gateway.request.GetUserNameandPhoneRequest;
import com.elrador.com.gateway.request.PlaceOrderSupplyRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.AddressDTO;
import com.elrador.com.model.ContactDTO;
import com.elrador.com.model.OrderSupplyAddressDTO;
import com.elrador.com.model.PlaceOrderSupplyRequestDTO;
import com.elrador.com.model.ProductsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.UserAddressDTO;
import com.elrador.com.model.UserNameandPhoneDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;

/**
 * Implements the callback the edit-address fragment uses to return edited details;
 * onEditAddressClick registers this instance in that fragment's static updateAddress field.
 */
public class OrderSummaryFragment extends BaseFragment implements OrderEditAddressFragment.IUpdateAddress {

    @SuppressWarnings("unused")
    protected static final String TAG = OrderSummaryFragment.class.getSimpleName();

    /**
     * ButterKnife.bind in initOrderSupplyUI fills these views, so they are null until onCreateView
     * has run; the request callbacks post their view updates only when isFragmentAvailable is
     * true.
     */
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.tv_order_summary_header)
    TextView mTvOrderSummaryHeader;
    @BindView(R.id.rl_cards)
    RelativeLayout mRlCards;
    @BindView(R.id.tv_card_value)
    TextView mTvCardValue;
    @BindView(R.id.tv_check_value)
    TextView mTvCheckValue;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_contact_no)
    EditText mEtContactNo;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_contact_lbl)
    TextView mTvContactLbl;
    @BindView(R.id.tv_name_lbl)
    TextView mTvName;

    /**
     * Counts taken from the arguments; a count of 0 leaves that product out of the order request.
     */
    private int mCardValue, mCheckValue;
    private String mAccountNo = "", instructions;
    /**
     * Both DTOs stay null until their responses arrive. Placing an order and editing the address
     * wait on userAddressDTO, and updateDetails changes these objects in place.
     */
    private UserNameandPhoneDTO nameandPhoneDTO;
    private UserAddressDTO userAddressDTO;
    private ArrayList<ProductsDTO> products = new ArrayList<>();
    /**
     * Static, so it is shared by all instances and can be read through isOderMoreClick after this
     * fragment has been popped. It is set when the user picks the order-more button on the success
     * dialog and reset each time a view is built.
     */
    private static boolean orderMoreClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here. A missing int key reads as 0 and a missing string
        // key as null, following the Bundle getters.
        mCardValue = getArguments().getInt("INTENT_EXTRA_NO_OF_CARDS");
        mCheckValue = getArguments().getInt("INTENT_EXTRA_NO_OF_CHECKS");
        instructions = getArguments().getString("INTENT_EXTRA_INSTRUCTIONS");
        mAccountNo = getArguments().getString("INTENT_EXTRA_SELECTED_ACCOUNT");
        // Starts loading before the view exists; results are held in fields and applied either
        // when the view is built or, if it already exists, through runOnUiThread.
        fetchName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_order_summary, container, false);
        // Resets per-view state, so a view rebuilt after returning from another screen starts with
        // an empty product list and the order-more flag false.
        products.clear();
        orderMoreClick = false;
        initOrderSupplyUI(mView);
        return mView;
    }

    @OnClick(R.id.img_header_back)
    protected void onBackClick(View view) {
        CommonUtility.hideSoftKeyboard(getActivity(), view);
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_order_cancel)
    protected void onCancelClick(View view) {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ORDER_SUPPLIES_CANCELLED);
        CommonUtility.hideSoftKeyboard(getActivity(), view);
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_order_place)
    protected void onPlaceOrderClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ORDER_SUPPLIES_CONFIRMED);
        // The name is required: an empty name turns its label to the error colour and shows a
        // dialog instead of placing the order.
        if (mEtName.getText().toString().isEmpty()) {
            mTvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
            showAlertDialog(R.string.Who_are_we_sending_this_order_to, getActivity().getString(R.string.please_enter_your_name), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }, true, R.drawable.erorr_ico_mp);
        } else {
            // Keeps only digits and x/X, then accepts an empty number or one of exactly 10
            // characters. Example: "(555) 123-4567" becomes "5551234567" (10, accepted);
            // "555-1234" becomes "5551234" (7, rejected).
            String phoneNo = mEtContactNo.getText().toString().replaceAll("[^xX0-9]", "");
            if (!phoneNo.isEmpty() && phoneNo.length() != 10) {
                mTvContactLbl.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                showAlertDialog(R.string.This_phone_number_format_is_not_recognized, getActivity().getString(R.string.Hmm_that_doesn_look_right_please_check), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, true, R.drawable.erorr_ico_mp);
            } else {
                placeOrderRequest();
            }
        }
    }

    /**
     * Does nothing until userAddressDTO is loaded, because its address fields are needed for the
     * order.
     */
    private void placeOrderRequest() {
        // shouldCallApi shows its own dialog when offline or after the idle timeout, so a false
        // result needs no further handling here.
        if (userAddressDTO != null && shouldCallApi()) {
            // Stamps the last service-access time before the call, as each request in this class
            // does before it executes.
            TimeUtility.updateLastWsAccessTime(preferences);
            showLoader();
            PlaceOrderSupplyRequestDTO placeOrderSupplyRequestDTO = new PlaceOrderSupplyRequestDTO();
            placeOrderSupplyRequestDTO.setAccountId(mAccountNo);
            ContactDTO contactDTO = new ContactDTO();
            contactDTO.setName(mEtName.getText().toString());
            // Sends the number with the same filtering used by the check in onPlaceOrderClick, so
            // "(555) 123-4567" is sent as "5551234567".
            contactDTO.setNumber(mEtContactNo.getText().toString().replaceAll("[^xX0-9]", ""));
            placeOrderSupplyRequestDTO.setContact(contactDTO);
            placeOrderSupplyRequestDTO.setInstructions(instructions);
            AddressDTO addressDTO = new AddressDTO();
            // Copies the address into a new AddressDTO field by field; the location string shown
            // in the summary is not part of the request.
            addressDTO.setCity(userAddressDTO.getAddress().getCity());
            addressDTO.setState(userAddressDTO.getAddress().getState());
            addressDTO.setStreetLine1(userAddressDTO.getAddress().getStreetLine1());
            addressDTO.setStreetLine2(userAddressDTO.getAddress().getStreetLine2());
            addressDTO.setZip(userAddressDTO.getAddress().getZip());

            placeOrderSupplyRequestDTO.setAddress(addressDTO);
            // Start from an empty list so a retried order does not repeat products
            products.clear();
            // Example: 3 cards and 0 checks give one product with count "3" and name "Cards"; both
            // counts at zero give an empty product list.
            if (mCardValue > 0) {
                ProductsDTO productsCardDTO = new ProductsDTO();
                productsCardDTO.setCount(String.valueOf(mCardValue));
                productsCardDTO.setName("Cards");
                productsCardDTO.setDetail("Act #1");
                products.add(productsCardDTO);
            }
            if (mCheckValue > 0) {
                ProductsDTO productsCheckDTO = new ProductsDTO();
                productsCheckDTO.setCount(String.valueOf(mCheckValue));
                productsCheckDTO.setName("Checks");
                productsCheckDTO.setDetail("ComChecks");
                products.add(productsCheckDTO);
            }
            placeOrderSupplyRequestDTO.setProducts(products);
            orderSupplyApiCall(placeOrderSupplyRequestDTO);
        }
    }

    private void orderSupplyApiCall(PlaceOrderSupplyRequestDTO placeOrderSupplyRequestDTO) {
        // Uses the stored auth token. The success path hides the loader and shows the success
        // dialog on the UI thread, while the four-argument error path goes through
        // handleRequestError.
        new PlaceOrderSupplyRequest(placeOrderSupplyRequestDTO, preferences.getKeyString("AUTHTOKEN"), new RequestCallbackListener() {
            @Override
            public void onResponseReceived(final ResponseDTO responseDTO) {
                hideLoader();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialogForSuccuess();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage, ResponseDTO responseDTO) {
            }

            @Override
            public void onError(int header, Boolean iconVisible, String errorCode, String errorMessage) {
                handleRequestError(header, iconVisible, errorCode, errorMessage);
            }
        }).execute();
    }

    /**
     * Two-button success dialog. btn_right logs the continue event and returns home through
     * HomeActivity; btn_left logs the order-more event, sets orderMoreClick and pops this fragment
     * so the previous screen can read the flag.
     */
    protected void showDialogForSuccuess() {
        showAlertDialog(getString(R.string.lbl_success), getActivity().getString(R.string.your_order_has_been_placed),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_right) {
                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ORDER_SUPPLIES_AND_CONTINUE);
                            dialog.dismiss();
                            ((HomeActivity) getActivity()).onHomeClick();
                        } else if (v.getId() == R.id.btn_left) {
                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ORDER_SUPPLIES_AND_ORDER_MORE);
                            dialog.dismiss();
                            orderMoreClick = true;
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }
                }, R.drawable.success_icon, getActivity().getString(R.string.order_more_),
                getActivity().getString(R.string.btn_ok));
    }

    @OnClick(R.id.iv_addrs_edit)
    protected void onEditAddressClick(View view) {
        // Registered before the null check, so the edit fragment's callback points at this
        // instance even when the tap is ignored.
        OrderEditAddressFragment.updateAddress=OrderSummaryFragment.this;
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.EDIT_ADDRESS);
        CommonUtility.hideSoftKeyboard(getActivity(), view);
        if (userAddressDTO == null) {
            return;
        }
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            Bundle bundle = new Bundle();
            // Passes the current text of the name and phone fields, including unsaved edits, along
            // with the address parts; the edit screen returns them through updateDetails.
            bundle.putString("INTENT_EXTRA_ADDRESS_NAME", mEtName.getText().toString());
            bundle.putString("INTENT_EXTRA_ADDRESS_PHONE_NO", mEtContactNo.getText().toString());
            // Needs userAddressDTO loaded; tapping edit before the address response arrives
            // does nothing.
            bundle.putString("INTENT_EXTRA_ADDRESS_LOCATION", userAddressDTO.getLocation());
            bundle.putString("INTENT_EXTRA_ADDRESS_CITY", userAddressDTO.getAddress().getCity());
            bundle.putString("INTENT_EXTRA_ADDRESS_STATE", userAddressDTO.getAddress().getState());
            bundle.putParcelable("INTENT_EXTRA_ADDRESS_DETAIL", userAddressDTO.getAddress());
            ((HomeActivity) getActivity()).onOrderEditAddressClick(bundle);
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    @SuppressLint("DefaultLocale")
    private void initOrderSupplyUI(View view) {
        ButterKnife.bind(this, view);
        mTxtHeaderLable.setText(R.string.order_supplies);
        // Shows the account number as given in the arguments; the DefaultLocale suppression on
        // this method covers this String.format.
        mTvOrderSummaryHeader.setText(String.format("Order Summary for %s", mAccountNo));
        mTvCardValue.setText(String.valueOf(mCardValue));
        mTvCheckValue.setText(String.valueOf(mCheckValue));
        mEtContactNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats on every change: strips the text to digits and x/X, formats it through
                // formatMobileNumberInUSFormat and caps the result at 14 characters.
                String mobileNo = s.toString();
                mobileNo = CommonUtility.formatMobileNumberInUSFormat(mobileNo.replaceAll("[^xX0-9]", ""));
                if (mobileNo.length() > 14) {
                    mobileNo = mobileNo.substring(0, 14);
                }
                // Detach while reformatting so setText does not re-enter this watcher
                mEtContactNo.removeTextChangedListener(this);
                mEtContactNo.setText(mobileNo);
                // The whole text is replaced, so the cursor is moved to the end; an edit in the
                // middle of the number puts the cursor at the end.
                mEtContactNo.setSelection(mobileNo.length());
                mEtContactNo.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Fills the address and name/phone from responses that arrived before the view existed;
        // each call does nothing while its DTO is still null.
        updateAddress();
        updateNameAndPhone();
    }

    /**
     * Returns true only when the network is available and the idle time has not been exceeded. On
     * timeout it shows a dialog whose dismissal logs out; when offline it shows the no-data error
     * dialog.
     */
    private boolean shouldCallApi() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtility.logout(getActivity(), preferences);
                            }
                        }, true, R.drawable.erorr_ico_mp);
                return false;
            } else {
                return true;
            }

        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
        return false;
    }

    /**
     * Gates only the first request; getAddressForUser repeats the network and idle checks for the
     * second.
     */
    private void fetchName() {
        if (shouldCallApi()) {
            apiCallToGetUserName();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.ORDER_SUMMARY);
    }

    /**
     * The loader shown here is hidden by the address response, not by this one, so it stays up
     * across both chained requests.
     */
    private void apiCallToGetUserName() {
        TimeUtility.updateLastWsAccessTime(preferences);
        showLoader();
        GetUserNameandPhoneRequest userNameRequest = new GetUserNameandPhoneRequest(new RequestCallbackListener() {
            @Override
            public void onResponseReceived(ResponseDTO response) {
                nameandPhoneDTO = (UserNameandPhoneDTO) response.getResponseObj();
                // Chains the address request from this callback, so the two loads run one after
                // the other.
                getAddressForUser();
                if (isFragmentAvailable()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateNameAndPhone();
                        }
                    });

                }
            }

            @Override
            public void onError(String title, String message, ResponseDTO responseDTO) {

            }

            @Override
            public void onError(int header, Boolean iconVisible, String errorCode, String errorMessage) {
                handleRequestError(header, iconVisible, errorCode, errorMessage);
            }
        }, preferences.getKeyString("AUTHTOKEN"));
        userNameRequest.execute();
    }

    protected void updateNameAndPhone() {
        // Runs after a 100 ms delay on the Handler of the calling thread, which is the UI thread
        // for both callers. Setting the contact text also fires the phone watcher, which reformats
        // the stored phone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (nameandPhoneDTO != null) {
                    mEtName.setText(nameandPhoneDTO.getName());
                    mEtContactNo.setText(nameandPhoneDTO.getPhone());
                }
            }
        }, 100);
    }

    /**
     * Repeats the checks of shouldCallApi. On timeout only the dialog is shown and no request is
     * sent, so userAddressDTO stays null and ordering and address editing do nothing.
     */
    private void getAddressForUser() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtility.logout(getActivity(), preferences);
                            }
                        }, true, R.drawable.erorr_ico_mp);
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                GetUserAddressRequest userAddressRequest = new GetUserAddressRequest(new RequestCallbackListener() {
                    @Override
                    public void onResponseReceived(ResponseDTO response) {
                        // Hides the loader that apiCallToGetUserName showed.
                        hideLoader();
                        userAddressDTO = (UserAddressDTO) response.getResponseObj();
                        if (isFragmentAvailable()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateAddress();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String title, String message, ResponseDTO responseDTO) {

                    }

                    @Override
                    public void onError(int header, Boolean iconVisible, String errorCode, String errorMessage) {
                        handleRequestError(header, iconVisible, errorCode, errorMessage);
                    }
                }, preferences.getKeyString("AUTHTOKEN"));
                userAddressRequest.execute();
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    protected void updateAddress() {
        if (userAddressDTO != null) {
            String address = userAddressDTO.getAddress().getStreetLine1() + "\n"
                    + userAddressDTO.getAddress().getStreetLine2() + "\n" + userAddressDTO.getLocation() + " " + userAddressDTO.getAddress().getZip();
            mTvAddress.setText(address);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instance is retained across configuration changes, so the loaded DTOs and counts
        // survive, and onCreate, with the requests it starts, does not run again.
        setRetainInstance(true);
    }

    /**
     * Lets other code learn that this fragment was left through the order-more button;
     * setOrderMoreClick lets that code clear the flag.
     */
    public static boolean isOderMoreClick() {
        return orderMoreClick;
    }

    public static void setOrderMoreClick(boolean orderMoreClick) {
        OrderSummaryFragment.orderMoreClick = orderMoreClick;
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    @Override
    public void updateDetails(String name, String phone, String location, String city, String state, OrderSupplyAddressDTO address) {
        if (nameandPhoneDTO != null) {
            nameandPhoneDTO.setName(name);
            nameandPhoneDTO.setPhone(phone);
        }
        if (userAddressDTO != null) {
            userAddressDTO.getAddress().setStreetLine1(address.getStreetLine1());
            userAddressDTO.getAddress().setStreetLine2(address.getStreetLine2());
            userAddressDTO.getAddress().setZip(address.getZip());
            userAddressDTO.getAddress().setCity(city);
            userAddressDTO.getAddress().setState(state);
            userAddressDTO.setLocation(location);
        }
    }
}
