/*
 * Shows one rejected card transaction: the truck stop name, location and phone, the date, the
 * error description, the card's last four digits and up to four card prompts (unit, employee,
 * trailer and mileage). Arguments read in onCreate pick the source. Either an entry of
 * ElraDorApplication's cached rejected-transaction list is taken by position, or, when a flag is
 * set, a server request is made by item id. initTransactionDetailUI binds the views and starts one
 * of these paths, and both end in setUiForRejectedTransaction. The phone line opens a confirmation
 * dialog before a call is placed.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.PhoneUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetRecentRejectedTransactionsDetails;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.RejectedTransactionsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.TransactionAccountItem;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.List;

public class RejectedTransationDetailFragment extends BaseFragment {

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;

    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    @BindView(R.id.sv_transDetails)
    ScrollView mSvTransDetails;

    @BindView(R.id.tv_street_addrs)
    TextView mTVStreetAddrs;

    @BindView(R.id.tv_city_state)
    TextView mTVCityState;

    @BindView(R.id.tv_date)
    TextView mTVDate;

    @BindView(R.id.tv_phone)
    TextView mTVPhone;

    @BindView(R.id.tv_rejected_transaction_errors)
    TextView mTVerrorMessage;

    @BindView(R.id.line_below_addrs)
    View mLBelowaddrs;

    @BindView(R.id.ll_account_row_one)
    LinearLayout mLLAccountRowOne;
    @BindView(R.id.ll_account_row_two)
    LinearLayout mLLAccountRowTwo;

    @BindView(R.id.rl_account_no_heading)
    RelativeLayout mRLAccountHeading;

    @BindView(R.id.tv_account_no_lbl)
    TextView mTVAccountValue;

    /**
     * setUiForRejectedTransaction fills the four item slots in order. Slots one and two sit in row
     * one and slots three and four in row two, as its row-visibility checks assume.
     */
    @BindView(R.id.rl_account_item_one)
    RelativeLayout mRLAccountItemOne;

    @BindView(R.id.rl_account_item_two)
    RelativeLayout mRLAccountItemTwo;

    @BindView(R.id.rl_account_item_three)
    RelativeLayout mRLAccountItemThree;

    @BindView(R.id.rl_account_item_four)
    RelativeLayout mRLAccountItemFour;

    @BindView(R.id.tv_item_one_type_lbl)
    TextView mTVItemOneLbl;

    @BindView(R.id.tv_item_one_type_no)
    TextView mTVItemOneValue;

    @BindView(R.id.tv_item_two_type_lbl)
    TextView mTVItemTwoLbl;

    @BindView(R.id.tv_item_two_type_no)
    TextView mTVItemTwoValue;

    @BindView(R.id.tv_item_three_type_lbl)
    TextView mTVItemThreeLbl;

    @BindView(R.id.tv_item_three_type_no)
    TextView mTVItemThreeValue;

    @BindView(R.id.tv_item_four_type_lbl)
    TextView mTVItemFourLbl;

    @BindView(R.id.tv_item_four_type_no)
    TextView mTVItemFourValue;

    /**
     * Position in ElraDorApplication's rejected-transaction list, read from the arguments; it is 0
     * if the key is absent.
     */
    private int clickedItemPosition;
    /**
     * When true, details come from the server using mItemID instead of from the cached list.
     */
    private boolean loadFromServer;
    private String mItemID;

    protected static final String TAG = "RejectedTransationDetailFragment";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with an argument
        // bundle.
        clickedItemPosition = getArguments().getInt("INTENT_EXTRA_FRAGMENT_TRANSCATION_ID");
        loadFromServer = getArguments().getBoolean("INTENT_EXTRA_FROM_NOTIFICATION_CLICK",false);
        if(loadFromServer) {
            // The id is read only on the server path and stays null otherwise.
            mItemID = getArguments().getString("INTENT_EXTRA_REJECTED_TRANS_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rejected_transation_details, container, false);
        initTransactionDetailUI(view);

        return view;
    }

    private void initTransactionDetailUI(View view) {
        // Binding happens on every call, including after the layout is re-inflated on a
        // configuration change, so the fields always point at the current views.
        ButterKnife.bind(this, view);
        mTxtHeaderLable.setText(R.string.lbl_rejected_transaction_details);

        if(loadFromServer) {
            // On this path a new request is sent each time the UI is rebuilt, including after a
            // configuration change.
            loadFromServer();
        } else {
            try{
                // A position past the end of the cached list is caught and only printed, so the
                // detail fields are left unfilled.
                RejectedTransactionsDTO rejectedTransactionsDTO = ElraDorApplication.getRejectedTransactionArray().get(clickedItemPosition);

                setUiForRejectedTransaction(rejectedTransactionsDTO);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void loadFromServer() {

        // Without a network connection, an error dialog is shown and no request is made.
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            // Once the idle limit has passed, the timeout dialog replaces the request. Otherwise
            // the last access time is refreshed first, so this call counts as activity.
            if(TimeUtility.isDeviceIdleTimeExceeded(preferences)){
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                showLoader();
                new GetRecentRejectedTransactionsDetails(mItemID,
                        preferences.getKeyString("AUTHTOKEN"),
                        new RequestCallbackListener() {
                            @Override
                            public void onResponseReceived(final ResponseDTO responseData) {
                                hideLoader();
                                if (isFragmentAvailable()) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try{
                                                // Any exception from the cast or from filling the
                                                // views, such as a null response object, lands in
                                                // the catch below.
                                                RejectedTransactionsDTO rejectedTransactionsDTO =
                                                        (RejectedTransactionsDTO) responseData.getResponseObj();

                                                setUiForRejectedTransaction(rejectedTransactionsDTO);
                                            } catch (Exception ex) {
                                                //if the response can't be shown, fall back to the home screen
                                                ((HomeActivity) getActivity()).loadHomeScreen();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(int errorCode, Boolean showServerError, String errorMessageShow, String errorMsgGoogleAnalytics) {
                                // Error codes and messages are passed unchanged to
                                // handleRequestError.
                                handleRequestError(errorCode, showServerError, errorMessageShow, errorMsgGoogleAnalytics);
                            }

                            @Override
                            public void onError(String errorCode, String errDescription, ResponseDTO object) {
                            }
                        }).execute();
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data,R.string.err_msg_a1_no_data,R.string.err_code_a1_no_data);
        }

    }

    private void setUiForRejectedTransaction(RejectedTransactionsDTO rejectedTransactionsDTO) {
        // The scroll view is made visible only when there is data to put in it.
        mSvTransDetails.setVisibility(View.VISIBLE);
        // With no truck stop, the name, city and phone views keep whatever state the layout or an
        // earlier call left.
        if(rejectedTransactionsDTO.getTruckstop() != null) {
            mTVStreetAddrs.setText(rejectedTransactionsDTO.getTruckstop().getName());
            if(rejectedTransactionsDTO.getTruckstop().getLocation()!= null){
                mTVCityState.setText(rejectedTransactionsDTO.getTruckstop().getLocation());
            } else {
                mTVCityState.setText("");
            }
            // The phone line is hidden for a null, empty or "N/A" value in any letter case (so
            // "n/a" also hides it), which means callPhone can only be reached while a number is
            // shown.
            if(rejectedTransactionsDTO.getTruckstop().getPhone()!=null &&
                    !rejectedTransactionsDTO.getTruckstop().getPhone().isEmpty() &&
                    !rejectedTransactionsDTO.getTruckstop().getPhone().equalsIgnoreCase("N/A")) {
                mTVPhone.setVisibility(View.VISIBLE);
                mTVPhone.setText(rejectedTransactionsDTO.getTruckstop().getPhone());
            } else {
                mTVPhone.setVisibility(View.GONE);
            }
        }

        // The error text is set only when the description is non-empty; otherwise the view keeps
        // its earlier text.
        if((rejectedTransactionsDTO.getError().getDescription() != null && !rejectedTransactionsDTO.getError().getDescription().isEmpty())){
            if(rejectedTransactionsDTO.getError().getAdditionalInfo() != null && !rejectedTransactionsDTO.getError().getAdditionalInfo().isEmpty()){
                mTVerrorMessage.setText(rejectedTransactionsDTO.getError().getDescription());
            } else {
                mTVerrorMessage.setText(rejectedTransactionsDTO.getError().getDescription());
            }
        }

        mTVDate.setText(TimeUtility.formatDateTime(rejectedTransactionsDTO.getTransactionDate()));
        mTVAccountValue.setText(rejectedTransactionsDTO.getLast4CardNumbers());

        // Holds each slot's container, label and value together, so that the prompts below can be
        // placed by position instead of into fixed views.
        List<TransactionAccountItem> list = new ArrayList<>();

        list.add(new TransactionAccountItem(mRLAccountItemOne,mTVItemOneLbl,mTVItemOneValue));
        list.add(new TransactionAccountItem(mRLAccountItemTwo,mTVItemTwoLbl,mTVItemTwoValue));
        list.add(new TransactionAccountItem(mRLAccountItemThree,mTVItemThreeLbl,mTVItemThreeValue));
        list.add(new TransactionAccountItem(mRLAccountItemFour,mTVItemFourLbl,mTVItemFourValue));
        // index counts the slots filled so far and picks the next free one, so missing prompts
        // leave no gaps. For example, with no employee number, unit takes slot 0 and trailer takes
        // slot 1.
        int index = 0;
        if(rejectedTransactionsDTO.getCard().getUnitNumber() != null) {
            mLLAccountRowOne.setVisibility(View.VISIBLE);
            list.get(index).getRlItem().setVisibility(View.VISIBLE);
            list.get(index).getTvTypeLbl().setText(R.string.lbl_unit);
            list.get(index).getTvTypeValue().setText(rejectedTransactionsDTO.getCard().getUnitNumber());
            index++;
        }

        if (rejectedTransactionsDTO.getCard().getEmployeeNumber() != null) {
            mLLAccountRowOne.setVisibility(View.VISIBLE);
            list.get(index).getRlItem().setVisibility(View.VISIBLE);
            list.get(index).getTvTypeLbl().setText(R.string.lbl_employee);
            list.get(index).getTvTypeValue().setText(rejectedTransactionsDTO.getCard().getEmployeeNumber());
            index++;
        }
        if(rejectedTransactionsDTO.getCard().getTrailerNumber() != null ){

            // Slots 0 and 1 are in row one and slots 2 and 3 in row two. Trailer can land at index
            // 0, 1 or 2, so only index 2 needs row two.
            if(index == 2){
                mLLAccountRowTwo.setVisibility(View.VISIBLE);
            } else {
                mLLAccountRowOne.setVisibility(View.VISIBLE);
            }
            list.get(index).getRlItem().setVisibility(View.VISIBLE);
            list.get(index).getTvTypeLbl().setText(R.string.lbl_trailer);
            list.get(index).getTvTypeValue().setText(rejectedTransactionsDTO.getCard().getTrailerNumber());
            index++;

        }
        // Mileage can land anywhere from 0 to 3. With all four prompts, unit gets 0, employee 1,
        // trailer 2 and mileage 3 in row two. With only unit and mileage, mileage gets 1 in row
        // one.
        if(rejectedTransactionsDTO.getCard().getMileage() != null){
            if(index >= 2){
                mLLAccountRowTwo.setVisibility(View.VISIBLE);
            } else {
                mLLAccountRowOne.setVisibility(View.VISIBLE);
            }
            list.get(index).getRlItem().setVisibility(View.VISIBLE);
            list.get(index).getTvTypeLbl().setText(R.string.lbl_mileage);
            // index is not advanced because no later prompt reads it.
            list.get(index).getTvTypeValue().setText(rejectedTransactionsDTO.getCard().getMileage());
        }
    }

    @OnClick(R.id.img_header_back)
    void onBackClick(){
        removeBackStack();
    }

    //on call button click
    @OnClick(R.id.tv_phone)
    void callPhone(){
        //call function to check weather call feature is available or not.
        String callFeatureAvailable = PhoneUtility.isCallFeatureAvailable(getActivity());
        // isCallFeatureAvailable returns "YES" when calls are possible; any other returned string
        // is shown as the message in the else branch.
        if ("YES".equals(callFeatureAvailable)) {


            // The dialog text joins the call prompt with the number currently shown, and the
            // number is read again when the call button is pressed.
            showAlertDialog(getString(R.string.stop_detail_call_tcs_number) + " " + mTVPhone.getText().toString(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // btn_right places the call and btn_left only closes the dialog. The dialog
                    // closes in both cases, even if placing the call throws.
                    if(view.getId() == R.id.btn_right){
                        try {
                            PhoneUtility.makeCall(getActivity(), mTVPhone.getText().toString());
                        } catch (Exception e) {
                        }
                        dialog.dismiss();
                    } else if(view.getId() == R.id.btn_left){
                        dialog.dismiss();
                    }

                }
            }, R.drawable.call_big_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_call));
        } else {
            //error message to show
            showAlertDialog(R.string.We_tried_everything, callFeatureAvailable, null, true, R.drawable.erorr_ico_mp);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps clickedItemPosition, loadFromServer and mItemID when the
        // activity is recreated.
        setRetainInstance(true);
    }

    //on resume
    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen becomes visible, it is reported to analytics and the tab bar is
        // reset to the default tab.
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.REJECTED_TRANSACTION_DETAILS);

        updateTab();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the content inside the existing root so that the layout for the new
        // configuration is used; getView() must be a ViewGroup.
        populateViewForOrientation(LayoutInflater.from(getActivity()),
                (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater,
                                            ViewGroup viewGroup) {
        // removeAllViewsInLayout drops the old children without requesting a layout pass; the
        // inflate below adds the new ones.
        viewGroup.removeAllViewsInLayout();
        // When a root is given, inflate attaches the layout to viewGroup and returns viewGroup
        // itself, so binding searches the whole root again.
        View subview = inflater.inflate(
                R.layout.fragment_rejected_transation_details, viewGroup);
        initTransactionDetailUI(subview);

    }

    //UpdateTab for tab bar
    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }
}
