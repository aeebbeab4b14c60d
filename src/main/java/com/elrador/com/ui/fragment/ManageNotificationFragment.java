/*
 * Fragment that shows the user's notification settings as a list, with a master on/off switch and
 * an editable notification phone number. Loading runs as a chain started in onCreate: notification
 * types, then name and phone, then the profile's settings, which updateNotificationAdapter merges
 * with the types and sorts by display order. Toggling a row sends a stripped copy of that row and
 * re-fetches the settings, and a failure restores the row. Each request first checks the network
 * and the idle timeout, then refreshes the last access time. The shared dialog field is reused by
 * the phone editor, alerts and error dialogs, so only one is tracked at a time.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.AllNotificationsSettingsOnOffRequest;
import com.elrador.com.gateway.request.GetNotificationTypesRequest;
import com.elrador.com.gateway.request.GetNotificationsSettingsRequest;
import com.elrador.com.gateway.request.GetUserNameandPhoneRequest;
import com.elrador.com.gateway.request.SendNotificationsPhoneNumberRequest;
import com.elrador.com.gateway.request.SendNotificationsSettingsRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ChooseNotificationItemDTO;
import com.elrador.com.model.NotificationTypesDTO;
import com.elrador.com.model.NotificationsFieldsDTO;
import com.elrador.com.model.NotificationsSettingsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.UserNameandPhoneDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.ManageNotificationAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.com.ui.util.AlertDialogBuilder;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import kotlin.Pair;

import timber.log.Timber;

/**
 * Function : Manage Notification.
 */
public class ManageNotificationFragment extends BaseFragment implements ManageNotificationAdapter.onItemCheckClick {

    /**
     * Backed by manageNotificationAdapter, which reads notificationsSettingsDTOs directly.
     */
    @BindView(R.id.lv_notification_type)
    ListView mLvNotificationType;
    @BindView(R.id.header)
    RelativeLayout mRLHeader;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    /**
     * Master switch; its yes or no drawable reflects whether at least one setting is enabled.
     */
    @BindView(R.id.iv_notifications_on_off)
    ImageView mINotificationStatus;
    @BindView(R.id.tv_my_mobile_number)
    TextView mTvMobileNumber;
    @BindView(R.id.iv_my_mobile_number_edit)
    ImageView mIEditNumber;

    /**
     * Final because the adapter holds this exact list instance, so it is always cleared and
     * refilled in place rather than replaced.
     */
    private final ArrayList<NotificationsSettingsDTO> notificationsSettingsDTOs = new ArrayList<>();
    /**
     * Catalog keyed by id that supplies each setting's description, display order, available
     * methods and field names.
     */
    private final ArrayList<NotificationTypesDTO> notificationTypesDTOs = new ArrayList<>();
    ManageNotificationAdapter manageNotificationAdapter;
    /**
     * Selects the phone drawables (_mp) or the tablet drawables (_tpl) for the master switch.
     */
    private boolean isPhone;
    /**
     * Stays null until the phone request succeeds, so every reader checks it first.
     */
    private UserNameandPhoneDTO nameandPhoneDTO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPhone = getActivity().getResources().getBoolean(R.bool.isPhone);
        // Starts the request chain before any view exists; the settings callback later renders
        // into the views that onCreateView has bound.
        getNotificationSetings();
    }

    /**
     * First link of the load chain. Its loader stays visible through the next two requests, which
     * pass false, and is hidden only when the settings arrive in getNotificationStatus.
     */
    private void getNotificationSetings() {

        if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
            return;
        }
        if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
            showTimeOutDialog();
            return;
        }
        TimeUtility.updateLastWsAccessTime(preferences);

        showLoader();
        final GetNotificationTypesRequest request = new GetNotificationTypesRequest(new RequestCallbackListener() {
            @Override
            public void onResponseReceived(ResponseDTO responseDTO) {
                // Clearing before addAll keeps repeated loads from duplicating types.
                notificationTypesDTOs.clear();
                notificationTypesDTOs.addAll(Arrays.asList((NotificationTypesDTO[]) responseDTO.getResponseObj()));

                // Passes false because the loader shown above is still visible.
                getPhoneNumber(false);

            }

            @Override
            public void onError(String errorScenarioId, String errorScenarioDescription, ResponseDTO responseDTO) {

            }

            @Override
            public void onError(int titleId, Boolean isServerError, String message, String errorCode) {
                handleRequestError(titleId, isServerError, message, errorCode);
            }
        }, preferences.getString("AUTHTOKEN"));
        request.execute();
    }

    /**
     * mShowLoader is true only when called from onResume, where no loader is showing yet.
     */
    private void getPhoneNumber(final boolean mShowLoader) {

        if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
            showErrorDialog(R.string.err_title_a1_no_data,
                    R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
            return;
        }
        if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
            showTimeOutDialog();
            return;
        }
        TimeUtility.updateLastWsAccessTime(preferences);
        if (mShowLoader)
            showLoader();

        final GetUserNameandPhoneRequest request = new GetUserNameandPhoneRequest(new RequestCallbackListener() {
            @Override
            public void onResponseReceived(ResponseDTO responseDTO) {
                nameandPhoneDTO = (UserNameandPhoneDTO) responseDTO.getResponseObj();
                // Fetches the settings straight from the callback, without an alert or a new
                // loader, while the phone text update is posted to the UI thread below.
                getNotificationStatus(false, false);
                // Skipped when the fragment is no longer attached, since getActivity would then be
                // unusable.
                if (isFragmentAvailable())
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String phoneNumber;
                            // Keeps only digits and x/X, for example "(555) 123-4567" becomes
                            // "5551234567". A null phone becomes "", and the stripped form is
                            // written back so later readers see it.
                            if (nameandPhoneDTO.getNotificationPhone() != null)
                                phoneNumber = nameandPhoneDTO.getNotificationPhone().replaceAll("[^xX0-9]", "");
                            else
                                phoneNumber = "";
                            nameandPhoneDTO.setNotificationPhone(phoneNumber);
                            updatePhone();

                        }
                    });

            }

            @Override
            public void onError(String errorScenarioId, String errorScenarioDescription, ResponseDTO responseDTO) {

            }

            @Override
            public void onError(int titleId, Boolean isServerError, String message, String errorCode) {
                handleRequestError(titleId, isServerError, message, errorCode);
            }
        }, preferences.getKeyString("AUTHTOKEN"));
        request.execute();
    }

    /**
     * With true it dismisses the dialog and loads the home screen; with false it pops this
     * fragment first. The only caller here passes false.
     */
    private void navigateOnError(boolean isMobileClick) {
        if (isMobileClick) {
            dialog.dismiss();
            ((HomeActivity) getActivity()).loadHomeScreen();
        } else {
            removeBackStack();
            dialog.dismiss();
        }

    }

    /**
     * Does nothing while nameandPhoneDTO is null, so the call from initManageNotificationTCSUI is
     * harmless before the phone has loaded.
     */
    private void updatePhone() {
        if (nameandPhoneDTO != null)
            mTvMobileNumber.setText(CommonUtility.formatMobileNumberInUSFormat(nameandPhoneDTO.getNotificationPhone()));
    }

    @OnClick(R.id.iv_my_mobile_number_edit)
    public void onEditPhoneNo() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.EDIT_MOBILE_NUMBER_BUTTON);
        // A new dialog is built on every tap and stored in the shared dialog field.
        dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.notifications_mobile_number_edit_dialog);
        dialog.setCanceledOnTouchOutside(false);
        final EditText phoneNumber = dialog.findViewById(R.id.et_notifications_settings_mobile_number_edit);
        phoneNumber.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats on every keystroke from the digits and x/X only, then caps the result
                // at 14 characters.
                String mobileNumber = CommonUtility.formatMobileNumberInUSFormat(s.toString().replaceAll("[^xX0-9]", ""));
                if (mobileNumber.length() > 14)
                    mobileNumber = mobileNumber.substring(0, 14);
                // The listener is detached around setText because setText fires onTextChanged
                // again and would otherwise recurse without end.
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(mobileNumber);
                // Keeps the cursor at the end after the text is replaced.
                phoneNumber.setSelection(mobileNumber.length());
                phoneNumber.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });

        // Prefilling after the watcher is attached means the stored raw digits also pass through
        // the formatter.
        if (nameandPhoneDTO != null && nameandPhoneDTO.getNotificationPhone() != null)
            phoneNumber.setText(nameandPhoneDTO.getNotificationPhone());
        final TextView inlineMsg = dialog.findViewById(R.id.tv_inline_msg);
        Button btn_ok = dialog.findViewById(R.id.btn_notifications_settings_mobile_number_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_notifications_settings_mobile_number_cancel);

        btn_ok.setOnClickListener(view -> {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.EDIT_MOBILE_NUMBER_CONFIRMED);
            String currText = phoneNumber.getText().toString();
            // Validation counts digits and x/X only. For example "555-123-4567" gives 10
            // characters and is accepted, while "555-1234" gives 7 and shows the please-enter
            // message.
            currText = currText.replaceAll("[^xX0-9]", "");

            if (currText.length() == 10) {
                inlineMsg.setVisibility(View.GONE);
                // When offline, the error appears inline and the edit dialog stays open, rather
                // than a separate error dialog being shown.
                if (ConnectionUtility.isNetworkAvailable(getActivity())) {
                    updatePhoneNumberInServer(currText);
                } else {
                    inlineMsg.setVisibility(View.VISIBLE);
                    inlineMsg.setText(getResources().getString(R.string.err_msg_unable_to_reach_server));
                }
            } else {
                inlineMsg.setVisibility(View.VISIBLE);
                inlineMsg.setText(getResources().getString(R.string.please_enter_the_phone_no));
            }
        });

        btn_cancel.setOnClickListener(view -> {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.EDIT_MOBILE_NUMBER_CANCELLED);
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * If the idle time is exceeded, it shows an alert whose button logs the user out. Otherwise it
     * closes the edit dialog before sending, so the loader is the only thing visible.
     */
    private void updatePhoneNumberInServer(final String phone) {
        if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
            showAlertDialog(getResources().getString(R.string.lbl_oops),
                    getResources().getString(R.string.server_timeout_error),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            CommonUtility.logout(getActivity(), preferences);
                        }
                    }, true,
                    R.drawable.erorr_ico_mp);
        } else {
            TimeUtility.updateLastWsAccessTime(preferences);
            showLoader();
            dialog.dismiss();
            SendNotificationsPhoneNumberRequest request = new SendNotificationsPhoneNumberRequest(phone, preferences.getString("AUTHTOKEN"), new RequestCallbackListener() {
                @Override
                public void onResponseReceived(ResponseDTO responseDTO) {
                    hideLoader();
                    // On success the local copy takes the 10-digit string directly, with no
                    // re-fetch of the phone.
                    if (nameandPhoneDTO != null)
                        nameandPhoneDTO.setNotificationPhone(phone);
                    if (isFragmentAvailable())
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updatePhone();
                                dialog.dismiss();
                            }
                        });

                }

                @Override
                public void onError(String errorScenarioId, String errorScenarioDescription, ResponseDTO responseDTO) {

                }

                @Override
                public void onError(int titleId, Boolean isServerError, String message, String errorCode) {
                    handleRequestError(titleId, isServerError, message, errorCode);
                }
            });
            request.execute();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_notifications, container, false);
        // Binding and adapter setup are shared with populateViewForOrientation, which rebuilds the
        // view after a configuration change.
        initManageNotificationTCSUI(view);
        return view;
    }

    /**
     * This Method is used to initialise the TCS ui component.
     *
     * @param view instance.
     */
    private void initManageNotificationTCSUI(final View view) {
        // Must run before any bound view is touched below.
        ButterKnife.bind(this, view);
        mTxtHeaderLable.setText(R.string.manage_notifications);
        // Passes this fragment as the row check listener, so row checkbox taps arrive in
        // onCheckItemClick.
        manageNotificationAdapter = new ManageNotificationAdapter(getActivity(), R.layout.manage_notification_item_row, this, notificationsSettingsDTOs);
        mLvNotificationType.setAdapter(manageNotificationAdapter);

        mLvNotificationType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // A row tap is logged and then opens the method chooser for that setting.
                NotificationsSettingsDTO notificationsSettingsDTO = manageNotificationAdapter.getItem(position);
                trackGoogleAnalyticEvents(notificationsSettingsDTO);
                onItemClickFunction(notificationsSettingsDTO);
            }
        });
        // Renders whatever the lists already hold. On first creation they may still be empty, and
        // the settings callback fills them later.
        updateNotificationAdapter(false);
        updatePhone();
    }

    protected void trackGoogleAnalyticEvents(NotificationsSettingsDTO notificationsSettingsDTO) {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_NOTIFICATION_SETTING,
                new Pair<>("item_id", notificationsSettingsDTO.getId()),
                new Pair<>("item_name", notificationsSettingsDTO.getDescription()),
                new Pair<>("value", notificationsSettingsDTO.getEnabled()));
    }

    /**
     * Builds the bundle for the method chooser. Every method of the matching type becomes an
     * unselected item, and then the items that appear in the setting's own methods are marked
     * selected, ignoring case. For example, type methods [A, B] with setting methods [b] give A
     * unselected and B selected.
     */
    private void onItemClickFunction(NotificationsSettingsDTO notificationsSettingsDTO) {
        // getNotificationsettings searches the types list, and getNotificationTypes searches the
        // settings list.
        NotificationTypesDTO item = getNotificationsettings(notificationsSettingsDTO.getId());
        NotificationsSettingsDTO notificationsSettingsDTO1 = getNotificationTypes(notificationsSettingsDTO.getId());
        ArrayList<ChooseNotificationItemDTO> notificationTypes = new ArrayList<>();
        for (int i = 0; i < item.getMethods().size(); i++) {
            notificationTypes.add(new ChooseNotificationItemDTO(item.getMethods().get(i), false));
        }

        for (int i = 0; i < notificationsSettingsDTO1.getMethods().size(); i++) {
            for (int j = 0; j < notificationTypes.size(); j++) {
                if (notificationsSettingsDTO1.getMethods().get(i).equalsIgnoreCase(notificationTypes.get(j).getName())) {
                    notificationTypes.get(j).setSelected(true);
                }
            }
        }
        Bundle addPaymentData = new Bundle();
        addPaymentData.putParcelableArrayList("INTENT_EXTRA_NOTIFICATION_COOSE", notificationTypes);
        addPaymentData.putString("INTENT_EXTRA_NOTIFICATION_ID", notificationsSettingsDTO.getId());
        addPaymentData.putString("INTENT_EXTRA_NOTIFICATION_TYPE", notificationsSettingsDTO.getDescription());
        // An empty string is sent when the phone is not yet known.
        String phone = (nameandPhoneDTO != null && nameandPhoneDTO.getNotificationPhone() != null) ? nameandPhoneDTO.getNotificationPhone() : "";
        addPaymentData.putBoolean("INTENT_EXTRA_NOTIFICATION_STATUS", notificationsSettingsDTO.getEnabled().equalsIgnoreCase("Y"));
        addPaymentData.putString("INTENT_EXTRA_NOTIFICATION_PHONE_NO", phone);
        // True exactly when the setting has at least one field.
        addPaymentData.putBoolean("INTENT_EXTRA_NOTIFICATION_ISLOW_BALANCE", !(notificationsSettingsDTO.getFields().size() == 0));

        // Only the first field's value is passed on, with "" as the fallback if reading it throws.
        if (notificationsSettingsDTO.getFields().size() != 0)
            try {
                addPaymentData.putString("INTENT_EXTRA_NOTIFICATION_FILED_AMOUNT", notificationsSettingsDTO.getFields().get(0).getValue());
            } catch (IndexOutOfBoundsException e) {
                addPaymentData.putString("INTENT_EXTRA_NOTIFICATION_FILED_AMOUNT", "");
            }
        ((HomeActivity) getActivity()).onChooseNotificationTypeClick(addPaymentData);

    }

    /**
     * Linear search with a case-insensitive id match; returns the first match, or null if there is
     * none.
     */
    private NotificationsSettingsDTO getNotificationTypes(String id) {

        NotificationsSettingsDTO notificationsSettingsDTO = null;

        for (int i = 0; i < notificationsSettingsDTOs.size(); i++) {
            if (notificationsSettingsDTOs.get(i).getId().equalsIgnoreCase(id)) {
                notificationsSettingsDTO = notificationsSettingsDTOs.get(i);
                break;
            }
        }
        return notificationsSettingsDTO;
    }

    /**
     * Same case-insensitive linear search over the types list; returns null if there is none.
     */
    private NotificationTypesDTO getNotificationsettings(String id) {
        NotificationTypesDTO notificationsettings = null;

        for (int i = 0; i < notificationTypesDTOs.size(); i++) {
            if (notificationTypesDTOs.get(i).getId().equalsIgnoreCase(id)) {
                notificationsettings = notificationTypesDTOs.get(i);
                break;
            }
        }
        return notificationsettings;
    }

    @OnClick(R.id.img_header_back)
    void onBackClick() {
        removeBackStack();
    }

    @OnClick(R.id.iv_notifications_on_off)
    public void turnOffOnNotification() {
        // Analytics is logged before the network check, so it also fires when the request is never
        // sent.
        ElraDorApplication.getAnalyticsManager().logEvent(getOnOffNotificationStatus() ? AnalyticsEvent.DISABLE_ALL_NOTIFICATIONS : AnalyticsEvent.ENABLE_ALL_NOTIFICATIONS);
        if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
            showErrorDialog(R.string.err_title_a1_no_data,
                    R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
            return;
        }
        if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
            showTimeOutDialog();
            return;
        }
        TimeUtility.updateLastWsAccessTime(preferences);
        showLoader();
        // Sends "N" when any setting is on and "Y" when none is on, so the switch turns everything
        // off if even one setting is enabled.
        AllNotificationsSettingsOnOffRequest request = new AllNotificationsSettingsOnOffRequest(preferences.getString("PREFERENCE_KEY_PROFILE_ID"), getOnOffNotificationStatus() ? "N" : "Y", preferences.getString("AUTHTOKEN"), new RequestCallbackListener() {
            @Override
            public void onResponseReceived(ResponseDTO responseDTO) {
                if (isFragmentAvailable())
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mINotificationStatus.setImageResource(isPhone ? R.drawable.yes_btn_mp : R.drawable.yes_btn_tpl);
                        // getOnOffNotificationStatus still reads the pre-refresh list here. After
                        // enabling all (none were on), the alert flag is true, and the alert
                        // appears only if the refreshed list still has nothing enabled. After
                        // disabling, the flag is false.
                        getNotificationStatus(!getOnOffNotificationStatus(), false);
                    }
                });
            }

            @Override
            public void onError(String errorScenarioId, String errorScenarioDescription, ResponseDTO responseDTO) {

            }

            @Override
            public void onError(int titleId, Boolean isServerError, String message, String errorCode) {
                handleRequestError(titleId, isServerError, message, errorCode);
            }
        });
        request.execute();
    }

    /**
     * mShowAlrt is forwarded to updateNotificationAdapter. hideLoader runs on success whether or
     * not showLoader was true.
     */
    private void getNotificationStatus(final boolean mShowAlrt, final boolean showLoader) {
        if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
            showErrorDialog(R.string.err_title_a1_no_data,
                    R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
            return;
        }
        if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
            showTimeOutDialog();
            return;
        }
        TimeUtility.updateLastWsAccessTime(preferences);
        if (showLoader)
            showLoader();

        final GetNotificationsSettingsRequest request = new GetNotificationsSettingsRequest(preferences.getString("PREFERENCE_KEY_PROFILE_ID"), new RequestCallbackListener() {
            @Override
            public void onResponseReceived(ResponseDTO responseDTO) {
                final NotificationsSettingsDTO[] settings = (NotificationsSettingsDTO[]) responseDTO.getResponseObj();

                if (isFragmentAvailable())
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is replaced on the UI thread because the adapter reads this
                        // same list.
                        notificationsSettingsDTOs.clear();
                        notificationsSettingsDTOs.addAll(Arrays.asList(settings));
                        updateNotificationAdapter(mShowAlrt);
                        hideLoader();

                    }
                });

            }

            @Override
            public void onError(String errorScenarioId, String errorScenarioDescription, ResponseDTO responseDTO) {

            }

            @Override
            public void onError(int titleId, Boolean isServerError, String message, String errorCode) {
                handleRequestError(titleId, isServerError, message, errorCode);
            }
        }, preferences.getString("AUTHTOKEN"));
        request.execute();
    }

    /**
     * Sets the switch icon and then merges the types into the settings by id, in time proportional
     * to types times settings. It copies description and display order, sorts by display order and
     * refreshes the list. The alert appears only when showAlrt is true and no setting is enabled.
     */
    private void updateNotificationAdapter(boolean showAlrt) {
        if (getOnOffNotificationStatus()) {
            mINotificationStatus.setImageResource(isPhone ? R.drawable.yes_btn_mp : R.drawable.yes_btn_tpl);
        } else {
            mINotificationStatus.setImageResource(isPhone ? R.drawable.no_btn_mp : R.drawable.no_btn_tpl);
            if (showAlrt) {
                showAlertDialog(R.string.Choose_a_Notification_Method,
                        getActivity().getString(R.string.please_select_the_method_of_delivery_for_atleast_one_of_the_notifications),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, false,
                        R.drawable.erorr_ico_mp);
            }

        }
        for (int i = 0; i < notificationTypesDTOs.size(); i++) {
            for (int j = 0; j < notificationsSettingsDTOs.size(); j++) {
                if (notificationTypesDTOs.get(i).getId().equalsIgnoreCase(notificationsSettingsDTOs.get(j).getId())) {
                    notificationsSettingsDTOs.get(j).setDescription(notificationTypesDTOs.get(i).getDescription());
                    notificationsSettingsDTOs.get(j).setDisplayOrder(notificationTypesDTOs.get(i).getDisplayOrder());
                    // Default fields are added only when the setting has none, so field values
                    // from the server are kept. Each field named by the type gets the value "100".
                    if (notificationsSettingsDTOs.get(j).getFields().size() == 0) {
                        ArrayList<NotificationsFieldsDTO> fieldsDTOS = new ArrayList<>();
                        for (int k = 0; k < notificationTypesDTOs.get(i).getFields().size(); k++) {
                            NotificationsFieldsDTO fieldsDTO = new NotificationsFieldsDTO();
                            fieldsDTO.setName(notificationTypesDTOs.get(i).getFields().get(k));
                            fieldsDTO.setValue("100");
                            fieldsDTOS.add(fieldsDTO);
                        }
                        notificationsSettingsDTOs.get(j).setFields(fieldsDTOS);
                    }

                }
            }
        }
        try {
            // Any null display order makes compareTo throw, for example on a setting that matched
            // no type id. That is caught below and shown as an internal processing error whose
            // button pops this fragment.
            Collections.sort(notificationsSettingsDTOs, new Comparator<NotificationsSettingsDTO>() {
                @Override
                public int compare(NotificationsSettingsDTO firstObject, NotificationsSettingsDTO secondObject) {
                    return firstObject.getDisplayOrder().compareTo(secondObject.getDisplayOrder());
                }
            });
        } catch (NullPointerException e) {
            Timber.e(e);
            dialog = new AlertDialogBuilder(getActivity())
                    .title(R.string.err_title_z1_internal_processing)
                    .message(R.string.err_msg_z1_internal_processing)
                    .errorCode(R.string.err_code_z1_internal_processing)
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            navigateOnError(false);
                        }
                    }).build();
            dialog.show();
        }

        // Runs even after a sort failure, so the list still shows the merged rows.
        manageNotificationAdapter.notifyDataSetChanged();
    }

    /**
     * True as soon as one setting's enabled value equals "Y" ignoring case; an empty list gives
     * false.
     */
    private boolean getOnOffNotificationStatus() {

        for (int i = 0; i < notificationsSettingsDTOs.size(); i++) {
            if (notificationsSettingsDTOs.get(i).getEnabled().equalsIgnoreCase("Y")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The retained instance keeps both lists and nameandPhoneDTO across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.MANAGE_NOTIFICATIONS);
        updateTab();
        // The flag is set after a successful row toggle. It is cleared before reloading so the
        // phone and settings re-fetch runs once per set.
        boolean updateStatus = preferences.getBoolean("UPDATE_NOTIFICATION_STATUS", false);
        if (updateStatus) {
            preferences.addOrUpdateBoolean("UPDATE_NOTIFICATION_STATUS", false);
            getPhoneNumber(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflates into the existing root view instead of recreating the fragment, then binds
        // again through initManageNotificationTCSUI.
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        viewGroup.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_manage_notifications, viewGroup);
        initManageNotificationTCSUI(view);
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    /**
     * Rows without methods open the chooser instead of toggling. Otherwise the adapter's own row
     * object is changed in place: enabled is flipped, and id, description, display order and type
     * are set to null, with an empty field list becoming null, before the row is sent with the id
     * passed separately.
     */
    @Override
    public void onCheckItemClick(final NotificationsSettingsDTO data) {

        if (data.getMethods().size() == 0) {
            onItemClickFunction(data);
        } else {
            if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
                showErrorDialog(R.string.err_title_a1_no_data,
                        R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
                return;
            }
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(getResources().getString(R.string.lbl_oops),
                        getResources().getString(R.string.server_timeout_error),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtility.logout(getActivity(), preferences);
                            }
                        }, true,
                        R.drawable.erorr_ico_mp);
                return;
            }
            TimeUtility.updateLastWsAccessTime(preferences);
            // The id is saved before it is nulled below, because the request and restoreRow both
            // need it.
            final String notifyID = data.getId();
            showLoader();

            if (data.getEnabled().equalsIgnoreCase("Y")) {
                data.setEnabled("N");
            } else {
                data.setEnabled("Y");
            }
            data.setDescription(null);
            data.setDisplayOrder(null);
            data.setType(null);
            data.setId(null);
            if (data.getFields().size() == 0) {
                data.setFields(null);
            }
            SendNotificationsSettingsRequest request = new SendNotificationsSettingsRequest(data, notifyID, preferences.getString("PREFERENCE_KEY_PROFILE_ID"), preferences.getString("AUTHTOKEN"), new RequestCallbackListener() {
                @Override
                public void onResponseReceived(ResponseDTO responseDTO) {
                    // On success the flag is set and the settings are re-fetched, which replaces
                    // the altered row object in the list.
                    preferences.addOrUpdateBoolean("UPDATE_NOTIFICATION_STATUS", true);
                    getNotificationStatus(false, false);
                }

                @Override
                public void onError(String errorScenarioId, String errorScenarioDescription, ResponseDTO responseDTO) {

                }

                @Override
                public void onError(int titleId, Boolean isServerError, String message, String errorCode) {
                    // The row is restored before the error is handled, so the list is repaired
                    // even if handling navigates away.
                    restoreRow(data, notifyID);
                    handleRequestError(titleId, isServerError, message, errorCode);
                }
            });
            request.execute();
        }

    }

    /**
     * Undoes the in-place changes: the id comes back, the enabled flag is flipped back (for
     * example "Y" sent as "N" returns to "Y"), and a null field list becomes empty. Description
     * and display order are refilled by the id merge in updateNotificationAdapter.
     */
    private void restoreRow(final NotificationsSettingsDTO data, String notifyID) {
        data.setId(notifyID);
        data.setEnabled(data.getEnabled().equalsIgnoreCase("Y") ? "N" : "Y");
        if (data.getFields() == null)
            data.setFields(new ArrayList<NotificationsFieldsDTO>());
        if (isFragmentAvailable())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateNotificationAdapter(false);
                }
            });
    }

}
