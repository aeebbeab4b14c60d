/*
 * Formats digit strings in the US "(AAA) BBB-CCCC" style, checks whether the device can place
 * calls, and opens the dialer. All methods are static and keep no state.
 */
package com.elrador.com.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.pelvenex.clientApp.R;

/**
 * Utility class contains methods for phone functionality
 */
public final class PhoneUtility {

    private PhoneUtility() {

    }

    /**
     * Only hyphens are removed before slicing, so the input should hold only digits and hyphens.
     * When more than 10 characters remain, the first is dropped: "1-555-123-4567" becomes
     * "15551234567", then "5551234567", then "(555) 123-4567". Input shorter than 10 characters is
     * returned unchanged, and null becomes "".
     */
    public static String getUSMobileNoFormat(String phoneNo) {
        String formattedVal = "";
        try {
            if (phoneNo == null) {
                phoneNo = "";
            } else {
                String digits = getNumberFormat(phoneNo);

                if (digits.length() > 10) {
                    digits = digits.substring(1, digits.length());
                }
                String areaCode1 = digits.substring(0, 3);
                String area1 = digits.substring(3, 6);
                String serial1 = digits.substring(6, 10);
                formattedVal = String.format("(%s) %s-%s", areaCode1, area1, serial1);
                phoneNo = formattedVal;
            }
        } catch (IndexOutOfBoundsException i_o_b_e) {
            // too short to format, the input is returned unchanged
        }
        return phoneNo;
    }

    private static String getNumberFormat(String phone) {
        phone = phone.replace("-", "");
        return phone;
    }

    /**
     * Returns the literal "YES" when a call is possible; otherwise it returns a localized message.
     * The no-telephony check runs before the absent-SIM check, so callers compare the result
     * against "YES".
     */
    public static String isCallFeatureAvailable(final Context context) {
        TelephonyManager manager = ((TelephonyManager) context.getSystemService(Context
                .TELEPHONY_SERVICE));
        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            return context.getResources().getString(R.string.err_msg_device_doesnt_support_call);
        } else if (manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            return context.getResources().getString(R.string.err_no_sim_avail_msg);
        } else {
            return "YES";
        }
    }

    public static void makeCall(final Context context, final String phoneNo) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNo));
        context.startActivity(dialIntent);
    }
}
