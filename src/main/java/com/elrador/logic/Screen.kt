/*
 * Lists the app's screens and gives each one the name used to report it to analytics. That name is
 * the constant's own name in lower case, so renaming a constant also changes the name sent to
 * analytics.
 */
package com.elrador.logic

import java.util.Locale

enum class Screen {
    WEB_VIEW,
    TCS_DOCUMENTS,
    VIEW_DOCUMENT,
    CONTACT_TCS,
    SCREEN_HOME,
    LIFETIME_SAVINGS,
    FEEDBACK,
    RECENT_TRANSACTIONS,
    RECENT_REJECTED_TRANSACTIONS,
    TRANSACTIONS_DETAILS,
    RECENT_TRANSACTIONS_FILTER,
    RECENT_REJECTED_TRANSACTIONS_FILTER,
    REPORTS,
    TODAYS_ACTIVITY,
    TRANSACTIONS_STATEMENT,
    SETTINGS,
    ORDER_SUPPLIES,
    CARDS,
    CARD_DETAILS,
    CARDS_FILTER,
    PAYMENTS_REPORT,
    PAYMENTS_REPORT_FILTER,
    STATEMENTS_REPORT,
    STATEMENTS_REPORT_FILTER,
    CHECKS_REPORT,
    CHECKS_REPORT_FILTER,
    MANAGE_NOTIFICATIONS,
    NOTIFICATION_SETTING,
    ISSUE_CHECK,
    ISSUE_MONEY_CODE,
    FUEL_FINDER_LANDING,
    FUEL_FINDER_MAP_VIEW,
    FUEL_FINDER_LIST_VIEW,
    FUEL_FINDER_FILTER,
    TRUCK_STOP_DETAILS,
    EDIT_CARD,
    PDF_STATEMENT,
    REGISTER_DEVICE,
    DEVICE_REGISTRATION_PENDING,
    REJECTED_TRANSACTION_DETAILS,
    CHECK_DETAILS,
    MANAGE_CASH,
    ONE_TIME_CASH,
    VIEW_NOTIFICATION,
    ORDER_SUMMARY,
    EDIT_ORDER
    ;

    /**
     * Locale.US keeps the result the same whatever the device locale is, so SCREEN_HOME becomes
     * screen_home.
     */
    val analyticsName: String = name.lowercase(Locale.US)
}
