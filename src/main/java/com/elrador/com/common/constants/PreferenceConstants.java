/*
 * Holds the string keys the app uses to store and read values in its local preferences, together
 * with dotted permission names. CommonUtility reads several of them: the FCM id key for the
 * Android id, the stop-details key for a JSON-saved fuel stop, the account-view permission as a
 * boolean for the home icon, and three PIN and password flags that decide which login screen
 * logout opens. Callers depend on the string values, not the constant names, so changing a value
 * means data stored earlier is no longer found under it.
 */
package com.elrador.com.common.constants;

public class PreferenceConstants {

    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String AUTHTOKEN = "AUTHTOKEN";
    public static final String LAST_WS_ACCESS_TIME = "LAST_WS_ACCESS_TIME";
    public static final String TIMEOUT_IN_MINUTES = "TIMEOUT_IN_MINUTES";
    public static final String REPORT_PAGE_LIMIT = "REPORT_PAGE_LIMIT";
    public static final String PREFERENCE_FILE = "Apex_File";
    /**
     * Read by CommonUtility.getAndroidId, which returns an empty string instead of null when
     * nothing is stored under this key.
     */
    public static final String PREFERENCE_FCM_ID = "PREFERENCE_FCM_ID";
    public static final String PREFERENCE_FCM_TOKEN = "fcmToken";
    public static final String PREF_PROFILE_COUNT = "PREF_PROFILE_COUNT";
    public static final String PREFERENCE_KEY_PROFILE_ID = "PREFERENCE_KEY_PROFILE_ID";


    /**
     * Permission names use a dotted resource.action form, and all 17 declared here also make up
     * the ROLES array below, in a different order. The account-view key is also read as a boolean
     * preference by CommonUtility.showHomeIcon, so its stored value decides whether the home icon
     * is shown.
     */
    public static final String PERMISSION_KEY_ACCOUNT_VIEW = "account.view";
    public static final String PERMISSION_KEY_COMPANY_VIEW = "company.view";
    public static final String PERMISSION_KEY_CARD_VIEW = "card.view";
    public static final String PERMISSION_KEY_CHECK_ISSUE = "check.issue";
    public static final String PERMISSION_KEY_CHECK_ORDER = "comcheck.order";
    public static final String PERMISSION_KEY_COMCHECK_VIEW = "comcheck.view";
    public static final String PERMISSION_KEY_COMCHECK_ISSUE = "comcheck.issue";
    public static final String PERMISSION_KEY_TRANSACTION_VIEW = "transaction.view";
    public static final String PERMISSION_KEY_DISCOUNT_VIEW = "discount.view";
    public static final String PERMISSION_KEY_PAYMENY_VIEW = "payment.view";
    public static final String PERMISSION_KEY_INVOICE_VIEW = "invoice.view";
    public static final String PERMISSION_KEY_CARD_ORDER = "card.order";
    public static final String PERMISSION_KEY_CARD_UPDATE = "card.update";
    public static final String PERMISSION_KEY_FUELFINDER_DISCOUNT_VIEW = "fuelfinder.discounts.view";
    public static final String PERMISSION_UPDATE_POLICY_LIMITS = "purchasepolicy.updateLimits";
    public static final String PERMISSION_VIEW_RFP = "rfp.zelle.view";
    public static final String PERMISSION_CREATE_RFP = "rfp.zelle.create";


    // Roles
    public static final String[] ROLES = {PERMISSION_KEY_COMPANY_VIEW,
            PERMISSION_KEY_ACCOUNT_VIEW,
            PERMISSION_KEY_CARD_VIEW,
            PERMISSION_KEY_CARD_UPDATE,
            PERMISSION_KEY_COMCHECK_VIEW,
            PERMISSION_KEY_COMCHECK_ISSUE,
            PERMISSION_KEY_CHECK_ISSUE,
            PERMISSION_KEY_TRANSACTION_VIEW,
            PERMISSION_KEY_DISCOUNT_VIEW,
            PERMISSION_KEY_PAYMENY_VIEW,
            PERMISSION_KEY_INVOICE_VIEW,
            PERMISSION_KEY_CHECK_ORDER,
            PERMISSION_KEY_CARD_ORDER,
            PERMISSION_KEY_FUELFINDER_DISCOUNT_VIEW,
            PERMISSION_UPDATE_POLICY_LIMITS,
            PERMISSION_VIEW_RFP,
            PERMISSION_CREATE_RFP

    };

    /**
     * Several stored values below differ from their constant names, for example
     * PREF_AMENITIES_SELECTED is saved under Amenities, so search stored data by value rather than
     * by name.
     */
    public static final String PREFERENCE_IN_NETWORK = "PREFERENCE_IN_NETWORK";
    public static final String PREFERENCE_AVOID_TOLL = "PREFERENCE_AVOID_TOLL";
    public static final String PREFERENCE_AVOID_HIGHWAY = "PREFERENCE_AVOID_HIGHWAY";
    public static final String PREFERENCE_SORT_BY = "PREFERENCE_SORT_BY";
    public static final String PREFERENCE_RADIUS_POSITION = "PREFERENCE_RADIUS_POSITION";
    /**
     * Holds one FuelLocationsDTO as a Gson JSON string written by
     * CommonUtility.saveStopDetailsDTO; getFuelStopDTO reads it with an empty default and returns
     * a new empty DTO when nothing has been saved.
     */
    public static final String PREFERENCE_STOP_DETAILS = "PREFERENCE_STOP_DETAILS";
    public static final String PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX = "PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX";
    public static final String PREFERENCE_KEY_SHOW_FUEL_FINDER_LANDER = "PREFERENCE_KEY_SHOW_FUEL_FINDER_LANDER";
    public static final String WRONG_ENTRY_COUNT = "WRONG_ENTRY_COUNT";
    public static final String PREFERENCE_KEY_PIN = "PREFERENCE_KEY_PIN";
    public static final String PREFERENCE_KEY_PIN_WANTED = "PREFERENCE_KEY_PIN_WANTED";
    public static final String PREF_KEY_PROFILE_ID_NOTIFICATIONS = "PREF_KEY_PROFILE_ID_NOTIFICATIONS";
    /**
     * Together with the max-wrong-PIN flag and the password-reset flag, this decides where
     * CommonUtility.logout goes: PinLoginActivity only when the PIN is registered and neither
     * other flag is set, LoginActivity otherwise. The stored key is IsPinRegistered, not the
     * constant name.
     */
    public static final String PREF_KEY_IS_PIN_REGISTERED = "IsPinRegistered";
    public static final String PREF_KEY_IS_FROM_REPORTS = "pref_key_IS_FROM_REPORTS";
    /**
     * Setting this flag sends the next logout to the password login screen even when a PIN is
     * registered.
     */
    public static final String PREF_KEY_MAX_WRONG_PIN_ENTERED = "IsMaxWrongPinEntered";
    public static final String PREF_KEY_IS_FROM_MENU = "IsFromMenu";
    public static final String PREF_KEY_WARNING_NEED_TO_DISPLAYED = "IsWarningDisplayed";
    /**
     * Likewise sends logout to the password login screen while it is stored as true.
     */
    public static final String PREF_PASSWORD_RESETED = "PREF_PASSWORD_RESETED";
    public static final String PREF_KEY_MAX_WRONG_PIN_ENTERED_RESET_DIALOG = "PREF_KEY_MAX_WRONG_PIN_ENTERED_RESET_DIALOG";
    public static final String UPDATE_NOTIFICATION_STATUS = "UPDATE_NOTIFICATION_STATUS";
    public static final String PREF_KEY_IS_PIN_RESETED = "PREF_KEY_IS_PIN_RESETED";
    public static final String PREF_KEY_IS_COMPANY_NAME = "PREF_KEY_IS_COMPANY_NAME";
    public static final String PREF_KEY_IS_COMPANY_LOCATION = "PREF_KEY_IS_COMPANY_LOCATION";
    public static final String PREF_KEY_ALL_PROFILES = "PREF_KEY_ALL_PROFILES";
    public static final String PREF_KEY_ACCOUNT_CHANGE_TO_UPDATE_HOME_SCREEN = "PREF_KEY_ACCOUNT_CHANGE_TO_UPDATE_HOME_SCREEN";
    public static final String PREF_KEY_IS_PIN_DISABLE = "PREF_KEY_IS_PIN_DISABLE";
    public static final String PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS = "PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS";
    public static final String PREF_KEY_IS_FROM_CHECK_ISSUE = "PREF_KEY_IS_FROM_CHECK_ISSUE";
    public static final String PREF_KEY_IS_FROM_CARD_DETAILS = "PREF_KEY_IS_FROM_CARD_DETAILS";
    public static final String PREF_CHECK_TYPE = "CHECK_TYPE";
    public static final String PREF_KEY_RAIL = "PREF_KEY_RAIL";
    public static final String PREF_AMENITIES_SELECTED = "Amenities";
    public static final String PREF_CHAIN_LIST_UNSELECTED = "Chains";
    public static final String PREF_AUTH_STATE = "AuthState";
    public static final String PREF_CHAIN_LIST_COUNT = "ChainListCount";
    public static final String COMDATA_OTC_ENABLED = "COMDATA_OTC_ENABLED";
    public static final String PREF_CARD_NEEDED = "isCardNeeded";
    public static final String DISMISSED_BANNER_RFP_ID = "DISMISSED_BANNER_RFP_ID";
    public static final String PREF_DYNAMIC_LINK_PAGE = "DynamicLinkPage";

}
