/*
 * Shows the delivery methods for one notification type, lets the user switch each method on or
 * off, and saves the choice to the server. onCreateView reads the argument bundle: the type label,
 * the ID, the current status, an optional low-balance amount, the stored phone number and the
 * method list. initChooseNotificationTCSUI then binds the views, fills the optional low-balance
 * row and handles taps on list items. Turning on "Text Message" with no stored phone number opens
 * a dialog that first sends a number to the server. The low-balance icon opens a dialog that edits
 * notificationsFieldAmount. onSaveClick builds a settings request from the selected method names
 * and that amount; when it succeeds, it sets a status flag in preferences and pops the fragment.
 */
package com.elrador.com.ui.fragment;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.NumberFormatter;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.gateway.request.SendNotificationsPhoneNumberRequest;
import com.elrador.com.gateway.request.SendNotificationsSettingsRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ChooseNotificationItemDTO;
import com.elrador.com.model.NotificationsFieldsDTO;
import com.elrador.com.model.NotificationsSettingsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.ChooseNotificationAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChooseNotificationScreen extends BaseFragment {

    protected static final String TAG = ChooseNotificationScreen.class.getSimpleName();

    // var
    private boolean isPhone;
    private boolean isScreenVisible;
    private boolean isLowBalance;
    private boolean notificationStatus;
    /**
     * Passed to SendNotificationsSettingsRequest by onSaveClick, along with the profile ID and
     * auth token read from preferences.
     */
    private String notificationsId;
    private ChooseNotificationAdapter adapter;
    /**
     * Replaced in onCreateView by the list from the arguments. onSaveClick reads each item's
     * selected flag from this list.
     */
    private ArrayList<ChooseNotificationItemDTO> chooseNotificationItemDTOs = new ArrayList<>();
    /**
     * Kept as a plain numeric string because Double.parseDouble parses it for display. The
     * low-balance dialog replaces it, and onSaveClick sends it as the "Amount" field.
     */
    private String notificationsFieldAmount;
    private String notificationsType;
    /**
     * While this is empty, tapping an unselected "Text Message" opens the phone dialog instead of
     * selecting the item. A successful phone request stores the sent digits here.
     */
    private String notificationPhoneno;
    private ElraDorPreferences preferences;

    // ui
    @BindView(R.id.header)
    RelativeLayout mRLHeader;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.lv_notification)
    ListView mListView;
    @BindView(R.id.rl_notifications_low_balance_type)
    RelativeLayout mRlayoutLowBalance;
    @BindView(R.id.tv_notifications_low_balance_type)
    TextView mTvLowBalance;
    @BindView(R.id.iv_notifications_low_balance_type)
    ImageView mIvLowBalance;
    @BindView(R.id.lv_notifications_low_balance_type)
    View mVLowBalance;
    @BindView(R.id.btn_choose_method_cancel)
    Button mBCancel;
    @BindView(R.id.btn_choose_method_save)
    Button mBSave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences object supplies the auth token and profile ID and the idle-time checks,
        // and it receives the status flag after a successful request.
        this.preferences = ElraDorPreferences.getInstance(getActivity());
        // Chooses between the phone and non-phone drawable variants for the low-balance icon.
        this.isPhone = getResources().getBoolean(R.bool.isPhone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifications_choose_method, container, false);
        // The caller must pass these exact keys. When the low-balance row is shown, the amount
        // must be a string that Double.parseDouble accepts.
        notificationsType = getArguments().getString("INTENT_EXTRA_NOTIFICATION_TYPE");
        notificationsId = getArguments().getString("INTENT_EXTRA_NOTIFICATION_ID");
        isLowBalance = getArguments().getBoolean("INTENT_EXTRA_NOTIFICATION_ISLOW_BALANCE");
        notificationStatus = getArguments().getBoolean("INTENT_EXTRA_NOTIFICATION_STATUS");
        notificationsFieldAmount = getArguments().getString("INTENT_EXTRA_NOTIFICATION_FILED_AMOUNT");
        notificationPhoneno = getArguments().getString("INTENT_EXTRA_NOTIFICATION_PHONE_NO");
        chooseNotificationItemDTOs = getArguments().getParcelableArrayList("INTENT_EXTRA_NOTIFICATION_COOSE");

        // populateViewForOrientation also calls this after a configuration change, so it must work
        // again on a freshly inflated layout with the state already held in the fields.
        initChooseNotificationTCSUI(rootView);

        return rootView;
    }

    private void initChooseNotificationTCSUI(View rootView) {

        // Rebinding points every annotated field at views under this root, which replaces any
        // earlier binding.
        ButterKnife.bind(this, rootView);

        mTxtHeaderLable.setText(notificationsType);

        // The row and its view are shown only for low-balance notifications. The amount is
        // formatted as a US price from the stored string.
        if (isLowBalance) {
            mRlayoutLowBalance.setVisibility(View.VISIBLE);
            mTvLowBalance.setText(CommonUtility.getDoubleUSPriceFormat(Double.parseDouble(notificationsFieldAmount)));
            mVLowBalance.setVisibility(View.VISIBLE);
            // When notifications are enabled, the row uses the normal dollar icon and dark text.
            // Otherwise it uses the disabled icon and grey text.
            if (notificationStatus) {
                mTvLowBalance.setCompoundDrawablesWithIntrinsicBounds((isPhone) ? R.drawable.dollar_small_mp : R.drawable.dollar_small_tpl, 0, 0, 0);
            } else {
                mTvLowBalance.setCompoundDrawablesWithIntrinsicBounds((isPhone) ? R.drawable.dollar_small_disable_mp : R.drawable.dollar_small_disable_tpl, 0, 0, 0);
            }
            if (notificationStatus) {
                mTvLowBalance.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
            } else {
                mTvLowBalance.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_c2c2c2));
            }
        } else {
            mRlayoutLowBalance.setVisibility(View.GONE);
            mVLowBalance.setVisibility(View.GONE);
        }

        adapter = new ChooseNotificationAdapter(getActivity(), R.layout.choose_notification_item_row,
                chooseNotificationItemDTOs, notificationStatus);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Tapping a selected item deselects it. Tapping an unselected item selects it,
                // except "Text Message" (compared ignoring case) while no phone number is stored.
                // In that case the item stays unselected and the number dialog opens.
                final ChooseNotificationItemDTO mChooseNotificationItemDTO = adapter.getItem(position);
                if (mChooseNotificationItemDTO.isSelected()) {
                    mChooseNotificationItemDTO.setSelected(false);
                } else {
                    if (mChooseNotificationItemDTO.getName().equalsIgnoreCase("Text Message")) {
                        // Even after the number is sent successfully, the item is not selected for
                        // the user. The success handler only stores the number, so a second tap
                        // finds it non-empty and selects the item.
                        if (notificationPhoneno.isEmpty()) {
                            dialog = new Dialog(getActivity());
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.notifications_mobile_number_edit_dialog);
                            dialog.setCanceledOnTouchOutside(false);
                            final EditText phoneNumber = (EditText) dialog.findViewById(R.id.et_notifications_settings_mobile_number_edit);
                            phoneNumber.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    // Only digits and x/X are kept before formatting, and the
                                    // result is capped at 14 characters.
                                    String phoneNumberText = s.toString().replaceAll("[^xX0-9]", "");
                                    phoneNumberText = CommonUtility.formatMobileNumberInUSFormat(phoneNumberText);

                                    if (phoneNumberText.length() > 14) {
                                        phoneNumberText = phoneNumberText.substring(0, 14);
                                    }

                                    // remove listener while editing the text
                                    phoneNumber.removeTextChangedListener(this);
                                    phoneNumber.setText(phoneNumberText);
                                    phoneNumber.setSelection(phoneNumberText.length());
                                    // set the listener again
                                    phoneNumber.addTextChangedListener(this);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });

                            if (notificationPhoneno != null) {
                                if (notificationPhoneno.isEmpty()) {
                                    phoneNumber.setText(notificationPhoneno);
                                }
                            }
                            final TextView inLineMessage = (TextView) dialog.findViewById(R.id.tv_inline_msg);
                            // These local buttons belong to the dialog and hide the fragment's
                            // fields of the same names inside this block.
                            final Button mBSave = (Button) dialog.findViewById(R.id.btn_notifications_settings_mobile_number_save);
                            final Button mBCancel = (Button) dialog.findViewById(R.id.btn_notifications_settings_mobile_number_cancel);

                            mBSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The number is valid only if exactly 10 characters remain
                                    // after stripping. For example, "(555) 123-4567" becomes
                                    // "5551234567", which passes. A shorter entry shows an inline
                                    // prompt and keeps the dialog open.
                                    final String phoneToSend = phoneNumber.getText().toString().replaceAll("[^xX0-9]", "");
                                    if (phoneToSend.length() == 10) {
                                        inLineMessage.setVisibility(View.GONE);
                                        // With no network, the dialog stays open and shows an
                                        // inline error, so the user can retry without re-entering
                                        // the number.
                                        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
                                            dialog.dismiss();
                                            // If the device has been idle too long, the user gets
                                            // an alert whose button logs them out. Otherwise the
                                            // access time is refreshed before the request, so the
                                            // next idle check counts from now.
                                            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                                                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        CommonUtility.logout(getActivity(), preferences);
                                                    }
                                                }, true, R.drawable.erorr_ico_mp);
                                            } else {
                                                TimeUtility.updateLastWsAccessTime(preferences);
                                                showLoader();
                                                requestToSendNotificationPhone(phoneToSend);
                                            }
                                        } else {
                                            inLineMessage.setVisibility(View.VISIBLE);
                                            inLineMessage.setText(getResources().getString(R.string.err_msg_unable_to_reach_server));
                                        }
                                    } else {
                                        inLineMessage.setVisibility(View.VISIBLE);
                                        inLineMessage.setText(getResources().getString(R.string.please_enter_the_phone_no));
                                    }
                                }
                            });
                            mBCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(true);
                            dialog.show();
                        } else {
                            mChooseNotificationItemDTO.setSelected(true);
                        }
                    } else {
                        mChooseNotificationItemDTO.setSelected(true);
                    }
                }

                // The event uses the item's state after the tap, and the list is redrawn so the
                // row shows the new selection.
                trackAnalyticEvents(position, mChooseNotificationItemDTO.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the number with the stored auth token. On success it updates the fields on the UI
     * thread, and only while the fragment is still attached to an activity.
     */
    private void requestToSendNotificationPhone(final String phone) {
        final SendNotificationsPhoneNumberRequest mSendNotificationsPhoneNumberRequest
                = new SendNotificationsPhoneNumberRequest(phone, preferences.getString("AUTHTOKEN"), new RequestCallbackListener() {

            @Override
            public void onResponseReceived(ResponseDTO responseDTO) {
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoader();
                            // Storing the number lets the next "Text Message" tap select the item
                            // directly. The preference flag records that notification data has
                            // changed.
                            notificationPhoneno = phone;
                            preferences.addOrUpdateBoolean("UPDATE_NOTIFICATION_STATUS", true);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorID, Boolean flag, String tittle, String message) {
                // Errors identified by a numeric ID go to the shared handleRequestError of the
                // base fragment.
                handleRequestError(errorID, flag, tittle, message);
            }

            @Override
            public void onError(final String title, final String message, ResponseDTO responseDTO) {
                // The loader is hidden before the attachment check. The alert itself is shown only
                // if the fragment still has an activity.
                hideLoader();
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlertDialog(title, message,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }, true, R.drawable.erorr_ico_mp);
                        }
                    });
                }
            }
        });
        mSendNotificationsPhoneNumberRequest.execute();
    }

    /**
     * Track Analytic Events
     *
     * @param position position of the clicked item
     * @param selected is selected item
     */
    private void trackAnalyticEvents(int position, boolean selected) {
        String notificationMethod;
        // The analytics name depends only on the row position: 0 is text message, 1 is email, 2 is
        // push. Any other position returns without logging, so this mapping assumes the list is in
        // that order.
        switch (position) {
            case 0:
                notificationMethod = "text_message";
                break;
            case 1:
                notificationMethod = "email";
                break;
            case 2:
                notificationMethod = "push_notification";
                break;
            default:
                return;
        }

        // A selected item logs the enabled event and a deselected item logs the disable event,
        // each with the method name as a parameter.
        ElraDorApplication.getAnalyticsManager().logEvent(
                selected ? AnalyticsEvent.ENABLED_NOTIFICATION_METHOD
                        : AnalyticsEvent.DISABLE_NOTIFICATION_METHOD,
                "notification_method", notificationMethod);
    }

    @OnClick(R.id.img_header_back)
    void onBackClick() {
        removeBackStack();
    }

    /**
     * Leaves the screen without sending anything. Selection changes made on this screen are not
     * saved by this screen.
     */
    @OnClick(R.id.btn_choose_method_cancel)
    void onCancelClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.NOTIFICATION_CHANGE_CANCELLED);
        removeBackStack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeping the instance across configuration changes preserves these fields.
        // onConfigurationChanged then rebuilds only the views.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(ChooseNotificationScreen.this, Screen.NOTIFICATION_SETTING);
        this.isScreenVisible = true;
        // The cast requires the host activity to be a HomeActivity.
        updateTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isScreenVisible = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is re-inflated into the existing root view instead of recreating the
        // fragment, so the layout for the new orientation is applied.
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // The old children are removed first so the inflate below does not stack a second layout
        // inside the root.
        viewGroup.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_notifications_choose_method, viewGroup);
        initChooseNotificationTCSUI(view);
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }


    @OnClick(R.id.iv_notifications_low_balance_type)
    public void onLowBalanceClick() {
        // Edits the low-balance threshold in a dialog. The field is pre-filled with the current
        // amount in price format, with the cursor placed at the end.
        dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.notifications_low_balance_edit_dialog);
        dialog.setCanceledOnTouchOutside(false);
        final EditText lowBalance = (EditText) dialog.findViewById(R.id.et_notifications_settings_low_balance_edit);
        // NumberFormatter formats the text as the user types. It holds the EditText through a
        // WeakReference.
        lowBalance.addTextChangedListener(new NumberFormatter(new WeakReference<>(lowBalance)
                , 6));
        if (notificationsFieldAmount != null) {
            lowBalance.setText(CommonUtility.getDoubleUSPriceFormat(Double.parseDouble(notificationsFieldAmount)));
        }
        lowBalance.setSelection(lowBalance.length());
        final Button mBSave = (Button) dialog.findViewById(R.id.btn_notifications_settings_low_balance_save);
        final Button mBCancel = (Button) dialog.findViewById(R.id.btn_notifications_settings_low_balance_cancel);

        mBSave.setOnClickListener(v -> {
            // Commas added by the formatting are removed so the value parses as a double, for
            // example "1,250.00" becomes "1250.00". An empty value keeps the dialog open and the
            // amount unchanged.
            String amount = lowBalance.getText().toString().replace(",", "");
            if (!amount.isEmpty()) {
                notificationsFieldAmount = amount;
                // Only the displayed row and the field change here. The new amount reaches the
                // server only when onSaveClick runs.
                mTvLowBalance.setText(CommonUtility.getDoubleUSPriceFormat(Double
                        .parseDouble(notificationsFieldAmount)));
                dialog.dismiss();
            }
        });
        // Cancelling dismisses the dialog and leaves notificationsFieldAmount as it was.
        mBCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.show();
    }

    @OnClick(R.id.btn_choose_method_save)
    public void onSaveClick() {
        // analytic
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.NOTIFICATION_CHANGE_SAVED);
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            NotificationsSettingsDTO mNotificationsSettingsDTO = new NotificationsSettingsDTO();
            // Collects the names of all selected items in list order. For example, if two items
            // are selected, methods holds those two names and enabled is "Y". If none are
            // selected, enabled becomes "N".
            for (int pos = 0; pos < chooseNotificationItemDTOs.size(); pos++) {
                if (chooseNotificationItemDTOs.get(pos).isSelected()) {
                    mNotificationsSettingsDTO.getMethods().add(chooseNotificationItemDTOs.get(pos).getName());
                }
            }

            if (mNotificationsSettingsDTO.getMethods().size() == 0) {
                mNotificationsSettingsDTO.setEnabled("N");
            } else {
                mNotificationsSettingsDTO.setEnabled("Y");
            }

            // Low-balance settings carry a single "Amount" field holding the current string. Other
            // settings set fields to null so the request carries no fields.
            if (isLowBalance) {
                NotificationsFieldsDTO mFieldsDTO = new NotificationsFieldsDTO();
                mFieldsDTO.setName("Amount");
                mFieldsDTO.setValue(notificationsFieldAmount);
                mNotificationsSettingsDTO.getFields().add(mFieldsDTO);
            } else {
                mNotificationsSettingsDTO.setFields(null);
            }

            // The same idle-time rule as the phone dialog applies: the user is logged out after a
            // timeout, otherwise the access time is refreshed and the loader is shown.
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        CommonUtility.logout(ChooseNotificationScreen.this.getActivity(), preferences);
                    }
                }, true, R.drawable.erorr_ico_mp);
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                showLoader();
                final SendNotificationsSettingsRequest mNotificationsSettingsRequest = new SendNotificationsSettingsRequest(mNotificationsSettingsDTO
                        , notificationsId, preferences.getString("PREFERENCE_KEY_PROFILE_ID"),
                        preferences.getString("AUTHTOKEN"), new RequestCallbackListener() {

                    // On success the status flag is set, the loader is hidden and the fragment is
                    // popped from the back stack.
                    @Override
                    public void onResponseReceived(ResponseDTO responseDTO) {
                        preferences.addOrUpdateBoolean("UPDATE_NOTIFICATION_STATUS", true);
                        hideLoader();
                        removeBackStack();
                    }

                    @Override
                    public void onError(int errorID, Boolean flag, String tittle, String message) {
                        handleRequestError(errorID, flag, tittle, message);
                    }

                    @Override
                    public void onError(String title, String message, ResponseDTO responseDTO) {
                    }
                });
                mNotificationsSettingsRequest.execute();
            }
        } else {
            // Offline, a fixed no-data error dialog is shown and nothing is sent.
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
                    R.string.err_code_a1_no_data);
        }
    }
}
