package com.elrador.com.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.model.FuelLocationsDTO;
import com.elrador.com.ui.activity.LoginActivity;
import com.elrador.com.ui.activity.PinLoginActivity;
import com.pelvenex.clientApp.R;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import timber.log.Timber;

import static com.elrador.com.common.constants.PreferenceConstants.PERMISSION_KEY_ACCOUNT_VIEW;
import static com.elrador.com.common.constants.PreferenceConstants.PREFERENCE_FCM_ID;
import static com.elrador.com.common.constants.PreferenceConstants.PREFERENCE_STOP_DETAILS;
import static com.elrador.com.common.constants.PreferenceConstants.PREF_KEY_IS_PIN_REGISTERED;
import static com.elrador.com.common.constants.PreferenceConstants.PREF_KEY_MAX_WRONG_PIN_ENTERED;
import static com.elrador.com.common.constants.PreferenceConstants.PREF_PASSWORD_RESETED;

/**
 * Common utility methods
 *
 */
public final class CommonUtility {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("[^@]+@[^@]+");

    private CommonUtility() {
        /*Private Constructor*/
    }

    /**
     * Get Android ID from local preferences
     *
     * @param preferences - ElraDorPreferences
     * @return Android ID
     */
    public static String getAndroidId(final ElraDorPreferences preferences) {
        // Reads whatever was stored under PREFERENCE_FCM_ID. A missing value becomes "" so callers
        // never receive null.
        String androidId = preferences.getString(PREFERENCE_FCM_ID);
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Get Hardware ID
     *
     * @return hardware id
     */
    @SuppressLint("HardwareIds")
    public static String getHardwareId() {
        return Settings.Secure
                .getString(ElraDorApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Check string is empty / not
     *
     * @param strValidation - String
     * @return true - if string is empty, false - otherwise
     */
    public static boolean isInvalidString(final String strValidation) {
        // A null argument throws NullPointerException. Whitespace-only text counts as valid here.
        return strValidation.isEmpty();
    }

    /**
     * Check EmailId is valid / not
     *
     * @param strEmailValidation - String
     * @return true - if Email valid, false - if Email invalid
     */
    public static boolean isValidEmail(final String strEmailValidation) {
        return !isInvalidEmail(strEmailValidation);
    }

    /**
     * Check EmailId is invalid / not
     *
     * @param strEmailValidation - String
     * @return true - if Email invalid, false - if Email valid
     */
    public static boolean isInvalidEmail(final String strEmailValidation) {
        // TextUtils.isEmpty covers both null and "", so this never throws.
        return TextUtils.isEmpty(strEmailValidation) || !EMAIL_PATTERN.matcher(strEmailValidation).matches();
    }

    /**
     * Hide soft keyboard - call when leaving the edit text
     *
     * @param context - context
     * @param view    - soft keyboard view
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // No null check here, unlike hideSoftKeyboard. SHOW_FORCED keeps the keyboard up until it
        // is hidden explicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Convert image to base64 string format
     *
     * @param path - image path
     * @return String - base64 string of image
     */
    public static String convertImageToBase64(String path) {
        String imageBase64 = null;
        // decodeFile returns null for a missing or undecodable file. The NullPointerException
        // lands in the generic catch, and the method then returns null.
        Bitmap imageBitmap = BitmapFactory.decodeFile(path);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // NO_PADDING omits the trailing "=" characters, so the receiver must accept unpadded
            // Base64.
            imageBase64 = Base64.encodeToString(byteArray, Base64.NO_PADDING);
        } catch (OutOfMemoryError e) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            imageBase64 = Base64.encodeToString(byteArray, Base64.NO_PADDING);
            Timber.e("Out of memory error catched");
        } catch (Exception e) {
            Timber.i(e, e.toString());
        }
        return imageBase64;
    }

    /**
     * US format of price
     *
     * @param value - double value
     * @return String - currency value formatter
     */
    public static String getUSPriceFormat(double value) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "US"));

        // For negative values, the first character of the locale's currency output is dropped and
        // "-" is put in front. This relies on that first character being the locale's negative
        // marker.
        if (value < 0) {
            return "-"
                    + formatter.format(value)
                    .substring(1, formatter.format(value).length());
        } else {
            return formatter.format(value);
        }
    }

    /**
     * Get three place decimals value
     *
     * @param value - double value
     * @return BigDecimal - currency value formatter
     */
    public static BigDecimal getThreePlaceDecimals(double value) {
        // BigDecimal(double) keeps the exact binary value, so a halfway input such as 1.0005 may
        // be stored just below half and round down. Example: 2.5 gives 2.500.
        BigDecimal value3Decimals = new BigDecimal(value);
        value3Decimals = value3Decimals.setScale(3,
                BigDecimal.ROUND_HALF_UP);
        return value3Decimals;
    }

    /**
     * US format of price
     *
     * @param value - BigDecimal value
     * @return String - currency value formatter
     */
    public static String getUSPriceFormat(BigDecimal value) {
        // Always shows three decimals with grouping, e.g. 1234.5 gives "$1,234.500".
        DecimalFormat formatter = new DecimalFormat("$#,##0.000");
        return formatter.format(value);
    }

    /**
     * US format of price
     *
     * @param value - double value
     * @return String - currency value formatter
     */
    @Deprecated
    public static String getdoubleUSPriceFormat(double value) {
        return getDoubleUSPriceFormat(value);
    }

    /**
     * US format of price
     *
     * @param value - double value
     * @return String - currency value formatter
     */
    public static String getDoubleUSPriceFormat(double value) {
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        return formatter.format(value);
    }

    /**
     * US format of fuel price
     *
     * @param value - double value
     * @return String - currency value formatter up to 3
     */
    public static String getFuelPriceFormat(double value) {
        // There is no leading zero and no grouping, e.g. 0.5 gives "$.500" and 1234.5 gives
        // "$1234.500".
        DecimalFormat formatter = new DecimalFormat("$#.000");
        return formatter.format(value);
    }

    /**
     * US format of double value without dollar symbol
     *
     * @param value - double value
     * @return String
     */
    public static String getDoubleNumberFormat(double value) {
        // Rounds to a whole number using DecimalFormat's default HALF_EVEN, e.g. 2.5 gives "2" and
        // 1234567.6 gives "1,234,568".
        DecimalFormat formatter = new DecimalFormat("#,##0");
        return formatter.format(value);
    }

    /**
     * Format Phone Number
     *
     * @param mobileNumber - Input mobile number with normal format
     * @return String - (XXX) XXX-XXXX
     */
    public static String formatMobileNumberInUSFormat(String mobileNumber) {
        String formattedPhoneNumber = "";
        if (mobileNumber != null) {
            // Digits are not validated. The text before index 3 is wrapped in parentheses, and "-"
            // goes before index 6. "5551234567" gives "(555)" + blank_space + "123-4567". Input of
            // three characters or fewer gets no parentheses, and null gives "".
            for (int i = 0; i < mobileNumber.length(); i++) {
                if (i == 3) {
                    formattedPhoneNumber = "(" + formattedPhoneNumber + ")" + ElraDorApplication.getResString(R.string.blank_space) + mobileNumber.charAt(i);
                } else if (i == 6) {
                    formattedPhoneNumber = formattedPhoneNumber + "-" + mobileNumber.charAt(i);
                } else {
                    formattedPhoneNumber = formattedPhoneNumber + mobileNumber.charAt(i);
                }
            }
        }
        return formattedPhoneNumber;
    }

    /**
     * common logoff for all users - by clearing all user info
     *
     * @param activity             - Current activity
     * @param elraDorPreferences - elraDorPreferences
     */
    public static void logout(Activity activity, ElraDorPreferences elraDorPreferences) {
        // Session data is cleared before the broadcast and navigation, so receivers and the next
        // screen see the logged-out state. With a null activity, only the clearing happens.
        ElraDorApplication.clearAll();
        if (activity != null) {
            // Notify receivers about the logout
            final Intent broadCastIntent = new Intent();
            broadCastIntent.setAction("COM.ELRADOR.BROADCAST_LOGOUT");
            activity.sendBroadcast(broadCastIntent);
            // The PIN login is offered only when a PIN is registered, the wrong-PIN limit has not
            // been hit, and the password was not reset. Otherwise the full login opens.
            if (elraDorPreferences.getBoolean(PREF_KEY_IS_PIN_REGISTERED) && !elraDorPreferences.getBoolean(PREF_KEY_MAX_WRONG_PIN_ENTERED) && !elraDorPreferences.getBoolean(PREF_PASSWORD_RESETED)) {
                activity.startActivity(new Intent(activity, PinLoginActivity.class));
            } else {
                activity.startActivity(LoginActivity.newIntent(activity, null));
            }
        }
    }


    /**
     * Same as logout, but it always goes to the password login and ignores the PIN flags.
     */
    public static void logoutWithLogInPage(Activity activity, ElraDorPreferences elraDorPreferences) {
        ElraDorApplication.clearAll();
        if (activity != null) {

            // Notify receivers about the logout
            final Intent broadCastIntent = new Intent();
            broadCastIntent.setAction("COM.ELRADOR.BROADCAST_LOGOUT");
            activity.sendBroadcast(broadCastIntent);
            activity.startActivity(LoginActivity.newIntent(activity, null));
        }
    }


    /**
     * Adds the mandatory(*) sign for given text.
     *
     * @param textView - TextView for which '*' need to be appended.
     * @param str      - String of which '*' need to be appended.
     */
    public static void apendAsterisk(TextView textView, String str) {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(str);
        int start = builder.length();

        builder.append("*");
        int end = builder.length();

        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on the red color. Only the "*"
        // is colored.
        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
    }

    /**
     * Send Broadcast for Notifications count
     *
     * @param context - Context
     */

    public static void sendNotificationCountBroadCast(Context context) {
        Intent intent = new Intent();
        intent.setAction("INTENT_BROADCAST_ACTION_NOTIFICATION_COUNT");
        context.sendBroadcast(intent);
    }


    /**
     * Method for getting the weeks and days when selected date and today are differ
     *
     * @param fromDate startDate
     * @param format   date format of fromDate
     * @param context  Context
     * @return strings like 1 week ago etc.,
     */
    public static String getWeeksAndDays(Context context, String fromDate, String format) {
        // Both dates go through the same pattern, so "today" is cut down to the pattern's
        // precision before comparing. A date-only format compares whole days.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String startDateValue;
        try {
            Date d1;
            startDateValue = sdf.format(new Date());
            d1 = sdf.parse(startDateValue);

            Date d2 = sdf.parse(fromDate);
            if ((d1.compareTo(d2) == 0)) {
                return "Today";

            } else if (d1.after(d2)) {
                long diff = d1.getTime() - d2.getTime();
                // a year is counted as 12 months of 30 days
                long no_of_year_diff = diff / ((long) 60 * 60 * 24 * 30 * 12 * 1000);
                if (no_of_year_diff != 0) {

                    String yearText = no_of_year_diff > 1
                            ? context.getResources().getString(R.string.lbl_years_ago)
                            : context.getResources().getString(R.string.lbl_year_ago);

                    return no_of_year_diff + yearText;
                } else {
                    long remaining = diff % ((long) 60 * 60 * 24 * 30 * 12 * 1000);
                    long no_of_month_diff = remaining / ((long) 60 * 60 * 24 * 30 * 1000);
                    if (no_of_month_diff != 0) {
                        String monthText = no_of_month_diff > 1
                                ? context.getResources().getString(R.string.lbl_months_ago)
                                : context.getResources().getString(R.string.lbl_month_ago);

                        return no_of_month_diff + monthText;
                    } else {
                        long remaining2 = diff % ((long) 60 * 60 * 24 * 30 * 1000);
                        // 1000*60*60*24*7 = 604,800,000, which still fits in an int, so this
                        // product does not overflow.
                        long no_of_week_diff = (remaining2 / (1000 * 60 * 60 * 24 * 7));
                        if (no_of_week_diff != 0) {
                            String weekText = no_of_week_diff > 1
                                    ? context.getResources().getString(R.string.lbl_weeks_ago)
                                    : context.getResources().getString(R.string.lbl_week_ago);

                            return no_of_week_diff + weekText;
                        } else {
                            long remaining3 = diff % ((long) 60 * 60 * 24 * 7 * 1000);
                            long no_of_days_diff = (remaining3 / (1000 * 60 * 60 * 24));

                            if (no_of_days_diff != 0) {
                                String dayText = no_of_days_diff > 1
                                        ? context.getResources().getString(R.string.lbl_days_ago)
                                        : context.getResources().getString(R.string.lbl_day_ago);

                                return no_of_days_diff + dayText;
                            } else {
                                // Gaps under a whole day, or with a DST-shortened day, report
                                // "Today".
                                return "Today";
                            }
                        }
                    }
                }
            } else {
                // Dates after today are also reported as "Today".
                return "Today";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only on ParseException, when the input string is returned unchanged.
        return fromDate;
    }

    /**
     * Method for finding the distance between two lat/lon points
     *
     * @param lat1 latitude
     * @param lon1 longitude
     * @param lat2 latitude
     * @param lon2 longitude
     * @return distance in miles
     */
    public static double distFrom(double lat1, double lon1, double lat2, double lon2) {

        // Earth's radius in miles, so the result is in miles. The lines below are the haversine
        // great-circle formula.
        double radius = 3958.75;

        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lon2 - lon1);

        double x = Math.sin(dLat/2.0f)*Math.sin(dLat/2.0f);
        double y = Math.sin(dLng/2.0f)*Math.sin(dLng/2.0f)*
                Math.cos(Math.toRadians(lat1))*Math.cos(Math.toRadians(lat2));
        double a = x + y;

        double b  = Math.sqrt(a);
        double c  = Math.sqrt(1.0-a);

        return (2.0*(Math.atan2(b,c)))*radius;
    }

    /**
     * Method to save the FuelLocationsDTO object in prefs
     *
     * @param fuelLocationsDTOS fuel stop details DTO
     */
    public static void saveStopDetailsDTO(FuelLocationsDTO fuelLocationsDTOS, Context context) {
        // Stores a single stop as JSON, replacing any earlier one.
        Gson gson = new Gson();
        String creditCardDetailsDTOListJson = gson.toJson(fuelLocationsDTOS);
        ElraDorPreferences.getInstance(context)
                .addOrUpdateString(PREFERENCE_STOP_DETAILS, creditCardDetailsDTOListJson);
    }

    /**
     * Method to fetch the FuelLocationsDTO details from the prefs
     *
     * @return FuelLocationsDTO
     */
    public static FuelLocationsDTO getFuelStopDTO(Context context) {
        Gson gson = new Gson();
        String creditCardDetailsDTOString = ElraDorPreferences.getInstance(context).getString(PREFERENCE_STOP_DETAILS, "");
        // With nothing stored, the method returns a new empty DTO rather than null.
        FuelLocationsDTO savedFuelStopDTO = new FuelLocationsDTO();
        if (!creditCardDetailsDTOString.isEmpty()) {
            // restore the saved dto from its json string
            savedFuelStopDTO = gson.fromJson(creditCardDetailsDTOString, FuelLocationsDTO.class);
            return savedFuelStopDTO;
        }
        return savedFuelStopDTO;
    }

    /**
     * Method to check user credentials for home icon
     *
     * @param preferences - ElraDorPreferences
     * @return true - if the account view permission is set
     */
    public static boolean showHomeIcon(ElraDorPreferences preferences) {
        return preferences.getBoolean(PERMISSION_KEY_ACCOUNT_VIEW);
    }

    public static void openAppSettings(Context context) {
        Intent intent=new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Method to share pdf in other apps
     *
     * @param context - Context
     * @param uri     - uri of the pdf file
     */
    public static void sharePdfFile(Context context, Uri uri) {
        if (uri != null) {
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.putExtra(Intent.EXTRA_SUBJECT,
                    "");
            intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
            intentShareFile.setType("application/pdf");
            context.startActivity(Intent.createChooser(intentShareFile, "Share Via"));
        }
    }

    /**
     * Both null and whitespace-only input give null. Any other input is returned untrimmed.
     */
    public static String blankToNull(String input) {
        if(input == null) return null;
        if(input.trim().length() == 0) return null;
        return input;
    }

}
