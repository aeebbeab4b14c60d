/*
 * Builds the path-and-query strings for the app's REST requests. Each public static method fills
 * fixed resource names and filter keys with the caller's values, mostly through String.format. The
 * filter-heavy builders for transactions, rejected transactions, cards and payments start a
 * StringBuilder with the resource name and "?". They then append fragments from private helpers in
 * a fixed order, and each helper returns "" for null input so that absent filters drop out. Only
 * product codes, state, source type and the city/state search text go through URLEncoder; all
 * other values are inserted as given. The class holds no state, and one method returns a full
 * external directions URL while the rest return strings with no scheme or host.
 */
package com.elrador.com.gateway.request.requestbuilder;

import com.elrador.com.ElraDorApplication;
import com.pelvenex.clientApp.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public final class QueryRequestBuilder {
    /**
     * The private constructor blocks instantiation, so every builder is reached statically.
     */
    private QueryRequestBuilder(){

    }
    /**
     * Charset name handed to URLEncoder.encode; because that overload takes a String, each call
     * must catch the checked UnsupportedEncodingException.
     */
    private static final String ENCODEINGFORMAT = "UTF-8";
    /**
     * The key is caller-supplied, so ("token", "abc") yields "authenticate?token=abc".
     */
    public static String formLoginQuery(String key, String filterData) {
        return String.format("%s?%s=%s", "authenticate", key, filterData);
    }

    /**
     * Packs several values into one query parameter separated by commas, e.g. ("token", "abc",
     * "7") gives "authenticate?token=abc,7".
     */
    public static String formLoginQuery(String key, String filterData, String sourceId) {
        return String.format("%s?%s=%s,%s", "authenticate", key, filterData, sourceId);

    }
    /**
     * Same comma-joined form with a fourth value appended, so the receiver must split the single
     * parameter by position.
     */
    public static String formLoginQuery(String key, String filterData, String sourceId, String deviceType) {
        return String.format("%s?%s=%s,%s,%s", "authenticate", key, filterData, sourceId, deviceType);

    }
    public static String formDocumentDetailQuery(String documentUid) {
        // Asks for the document together with its contents by adding include=contents, e.g.
        // "documents/42?include=contents".
        return String.format("%s/%s?%s=%s", "documents", documentUid, "include", "contents");
    }

    public static String formDocumentAcceptQuery(String documentUid){
        // Plain resource path with no query, so the same shape serves whatever method the caller
        // sends it with.
        return String.format("%s/%s", "documents", documentUid);
    }


    public static String formAccountsQuery(String accountNo) {
        // Two related resources are requested at once as a comma list:
        // "accounts/123?include=balances,discounts".
        return String.format("%s/%s?%s=%s,%s", "accounts", accountNo, "include", "balances", "discounts");
    }

    /**
     * Page size is fixed at 50 while the page number comes from the caller; ("123", 2) gives
     * "transactionSets?filter[account.id]=123&page[size]=50&page[number]=2".
     */
    public static String formTransactionsQuery(String accountNo, int pageNumber) {
        return String.format("%s?%s[%s]=%s&%s[%s]=%s&%s[%s]=%s", "transactionSets", "filter", "account.id", accountNo,
                "page", "size", Integer.valueOf(50), "page", "number", Integer.valueOf(pageNumber));

    }

    /**
     * Same shape as the paged query but pinned to page 1 with size 20, so it always fetches only
     * the first 20 rows.
     */
    public static String formTransactionsQueryforFive(String accountNo) {
        return String.format("%s?%s[%s]=%s&%s[%s]=%s&%s[%s]=%s", "transactionSets", "filter", "account.id", accountNo,
                "page", "size", Integer.valueOf(20), "page", "number", Integer.valueOf(1));

    }

    /**
     * Each nullable argument becomes an optional filter, and passing null or page 0 leaves that
     * part out; ("123", 1, null, ["A B","C"], null, ...) yields
     * "transactionSets?filter[account.id]=123&page[size]=50&page[number]=1&filter[productCode]=A+B,C".
     */
    public static String formTransactionsQuery(String accountNo,int pageNumber, String unitNumber,
                                               ArrayList<String> productCodes, String state,
                                               String employeeNumber,String trailerNumber, String cardNumber,
                                               String startDate,String endDate) {
        StringBuilder productCodesS = new StringBuilder();
        boolean isProductCodePresent = false;
        if (productCodes!=null){
            // Despite its name, this flag turns true after the first code is written, and from
            // then on every later code is prefixed with a comma.
            boolean isfirstTime=false;
            for (int index=0;index<productCodes.size();index++) {
                String data= null;
                try {
                    // Each code is encoded on its own before joining, so a space becomes "+" but
                    // the separating commas stay literal.
                    data = URLEncoder.encode(productCodes.get(index), ENCODEINGFORMAT);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (isfirstTime){
                    productCodesS.append("," + data);
                }else{
                    productCodesS.append(data);
                    isfirstTime=true;
                }
                // Set inside the loop, so an empty list leaves it false and no productCode filter
                // is emitted even though the list is non-null.
                isProductCodePresent =true;

            }


        }


        // The remaining fragments are appended after "?" in a fixed order; the account fragment
        // carries no leading "&", and every later one starts with "&".
        StringBuilder url = new StringBuilder();
        url.append("transactionSets");
        url.append("?");

        //Adding Account Id in url
        url.append(appendAccountIdFilter(accountNo));
        // Page 0 is treated as "no paging" and adds nothing; any other value also fixes the page
        // size at 50.
        url.append(appendPageNumberFilter(pageNumber));

        //Add Unit Number  to the filter
        url.append(appendUnitNumberFilter(unitNumber));

        //encode data ,handling spaces , / etc
        url.append(appendStateFilter(state));

        url.append(appendEmpNumberFilter(employeeNumber));

        url.append(appendTrailerNumberFilter(trailerNumber));

        url.append(appendCardNumberFilter(cardNumber));


        url.append(appendStartDateFilter(startDate));


        url.append(appendEndDateFilter(endDate));

        // Product codes go last, after the date filters, as one comma-separated value under a
        // single filter key.
        if(isProductCodePresent){
            url.append(String.format("&%s[%s]=%s", "filter", "productCode", productCodesS.toString()));

        }
        return url.toString();
    }

    /*Rejected Transaction*/
    public static String formRejectedTransactionsQuery(String accountNo,int pageNumber) {
        // Same paging shape as the transaction list but against the transactionErrors resource,
        // again 50 per page.
        return String.format("%s?%s[%s]=%s&%s[%s]=%s&%s[%s]=%s", "transactionErrors", "filter", "account.id", accountNo,
                "page", "size", Integer.valueOf(50), "page", "number", Integer.valueOf(pageNumber));

    }

    /**
     * Only pageNumber == 0 is special-cased; negative numbers are formatted as given.
     */
    private static String appendPageNumberFilter(int pageNumber) {
        if(pageNumber!=0){
            return String.format("&%s[%s]=%s&%s[%s]=%s","page","size",
                    Integer.valueOf(50),"page","number"
                    ,Integer.valueOf(pageNumber));
        }
        return "";
    }

    /**
     * Null yields "" so the calling builder can append unconditionally; the value is inserted
     * without encoding.
     */
    private static String appendUnitNumberFilter(String unitNumber) {
        if(unitNumber!=null){
            return String.format("&%s[%s]=%s","filter","unitNumber" ,unitNumber);
        }
        return "";
    }

    /**
     * Unlike most filters, the state is URL-encoded first, so "New York" becomes "New+York".
     */
    private static String appendStateFilter(String state) {
        if(state!=null){
            try {
                String stateValue = URLEncoder.encode(state, ENCODEINGFORMAT);
                return String.format("&%s[%s]=%s","filter","state" ,stateValue);
            } catch (UnsupportedEncodingException e) {
                // If encoding throws, control falls through to the final return and the state
                // filter is dropped.
                e.printStackTrace();
            }
        }
        return "";
    }

    private static String appendEmpNumberFilter(String employeeNumber) {
        if(employeeNumber!=null){
            return String.format("&%s[%s]=%s","filter","employeeNumber" ,employeeNumber);
        }
        return "";
    }

    private static String appendTrailerNumberFilter(String trailerNumber) {
        if(trailerNumber!=null){
            return String.format("&%s[%s]=%s","filter","trailerNumber" ,trailerNumber);
        }
        return "";
    }

    private static String appendCardNumberFilter(String cardNumber) {
        if(cardNumber!=null){
            return String.format("&%s[%s]=%s","filter","cardNumber" ,cardNumber);
        }
        return "";
    }

    private static String appendStartDateFilter(String startDate) {
        if(startDate!=null){
            return String.format("&%s[%s]=%s","filter","startDate" ,startDate);
        }
        return "";
    }
    private static String appendEndDateFilter(String endDate) {
        if(endDate!=null){
            return String.format("&%s[%s]=%s","filter","endDate" ,endDate);
        }
        return "";
    }

    /**
     * The only helper without a leading "&", since each builder appends it first, right after "?".
     */
    private static String appendAccountIdFilter(String accountNo) {
        if(accountNo!=null){
            return String.format("%s[%s]=%s", "filter", "account.id", accountNo);
        }
        return "";
    }

    /**
     * Same filter sequence as the transaction builder minus product codes, with one optional
     * fragment per argument.
     */
    public static String formRejectedTransactionsQuery(String accountNo,int pageNumber,String unitNumber,String state, String employeeNumber,
                                                       String trailerNumber, String cardNumber, String startDate,String endDate) {
        StringBuilder url = new StringBuilder();
        url.append("transactionErrors");
        url.append("?");

        //Adding Account Id in url
        url.append(appendAccountIdFilter(accountNo));

        //Add Page Size
        url.append(appendPageNumberFilter(pageNumber));

        //Add Unit Number  to the filter
        url.append(appendUnitNumberFilter(unitNumber));

        //encode data ,handling spaces , / etc
        url.append(appendStateFilter(state));

        url.append(appendEmpNumberFilter(employeeNumber));

        url.append(appendTrailerNumberFilter(trailerNumber));

        url.append(appendCardNumberFilter(cardNumber));

        url.append(appendStartDateFilter(startDate));


        url.append(appendEndDateFilter(endDate));

        return url.toString();
    }

    public static String formRejectedTransationDetailQuery(String transactionsErrorId) {

        return String.format("%s/%s", "transactionErrors", transactionsErrorId);

    }

    /**
     * Card search has no paging; a null argument omits its filter, and cardStatus has its own
     * guard.
     */
    public static String formGetCardsFilterQuery(String accountNo, String unitNumber, String employeeNumber,
                                                 String trailerNumber, String cardNumber, String cardStatus) {
        StringBuilder url = new StringBuilder();
        url.append("cards");
        url.append("?");

        //Adding Account Id in url
        url.append(appendAccountIdFilter(accountNo));

        //Add Unit Number  to the filter
        url.append(appendUnitNumberFilter(unitNumber));

        url.append(appendEmpNumberFilter(employeeNumber));

        url.append(appendTrailerNumberFilter(trailerNumber));

        url.append(appendCardNumberFilter(cardNumber));

        // A status equal to "Select" in any letter case counts as no choice and adds no cardStatus
        // filter.
        if(cardStatus!=null && !cardStatus.equalsIgnoreCase("Select")){
            url.append(String.format("&%s[%s]=%s","filter","cardStatus" ,cardStatus));
        }
        return url.toString();
    }

    public static String formStatementTransactionsQuery(String accountNo) {
        // Adds a second filter, "statement.id:empty", after the account filter in the format
        // string.
        return String.format("%s?%s[%s]=%s&%s[%s]", "transactionSets", "filter", "account.id", accountNo, "filter",
                "statement.id:empty");
    }

    public static String formTodaysTransactionsQuery(String accountNo,String startDate) {
        // With ("123", "2020-01-01"), say, this yields
        // "transactionSets?filter[account.id]=123&filter[startDate]=2020-01-01"; the date is
        // inserted as given.
        return String.format("%s?%s[%s]=%s&%s[%s]=%s", "transactionSets", "filter", "account.id", accountNo, "filter",
                "startDate", startDate);

    }

    public static String formFiltersQuery(String accountNo) {
        return String.format("%s/%s/%s", "accounts", accountNo, "filters");
    }

    public static String formCardLosatQuery(String cardNumber) {
        return String.format("%s/%s", "cards", cardNumber);
    }

    public static String formGetCardsQuery(String accountNo) {
        return String.format("%s?%s[%s]=%s", "cards", "filter", "account.id", accountNo);
    }

    public static String formGetCardFilterQuery(String cardNumber) {
        return String.format("%s/%s/%s", "cards", cardNumber, "filters");
    }

    public static String formGetCardDetailQuery(String cardNumber) {
        return String.format("%s/%s", "cards", cardNumber);
    }

    public static String formGetPaymentsQuery(String accountNo) {
        return String.format("%s?%s[%s]=%s", "payments", "filter", "account.id", accountNo);
    }

    public static String formGetPaymentsFilterQuery(String accountNo) {
        return String.format("%s/%s/%s", "payments", accountNo, "filters");
    }

    /**
     * Source type is the one payment filter that is URL-encoded; the amount bounds are passed
     * through as strings.
     */
    public static String formGetPaymentsByFilterQuery(String accountNo, String startDate, String endDate,
                                                      String sourceType, String minAmount, String maxAmount) {
        String data = null;
        if (sourceType != null) {
            try {
                // Encoded up front into data, while the check against the select label below still
                // uses the raw sourceType.
                data = URLEncoder.encode(sourceType, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        StringBuilder url = new StringBuilder();
        url.append("payments");
        url.append("?");

        //Adding Account Id in url
        url.append(appendAccountIdFilter(accountNo));



        url.append(appendStartDateFilter(startDate));


        url.append(appendEndDateFilter(endDate));


        // The comparison text comes from a string resource, so it follows the app's current
        // language; a match in any case omits the filter.
        if(sourceType!=null && !sourceType.equalsIgnoreCase(
                ElraDorApplication.getResString(R.string.select))){
            url.append(String.format("&%s[%s]=%s","filter","sourceType" ,data));
        }
        if(minAmount!=null){
            // The bounds map to "amount:greaterThanEqual" and "amount:lessThanEqual" keys, so both
            // ends are inclusive.
            url.append(String.format("&%s[%s]=%s","filter","amount:greaterThanEqual" ,minAmount));
        }
        if(maxAmount!=null){
            url.append(String.format("&%s[%s]=%s","filter","amount:lessThanEqual" ,maxAmount));
        }
        return url.toString();
    }

    public static String formGetStatementsQuery() {
        return String.format("%s", "statements");
    }

    public static String formGetStatementsByFilterQuery(String startDate, String endDate) {
        StringBuilder url = new StringBuilder();
        url.append("statements");
        url.append("?");
        // The start date carries no leading "&" because it is the first parameter after "?".
        if(startDate!=null){
            url.append(String.format("%s[%s]=%s","filter","startDate" ,startDate));
        }
        if(endDate!=null){
            url.append(String.format("&%s[%s]=%s","filter","endDate" ,endDate));
        }
        return url.toString();

    }


    public static String formGetUserDetailsQuery() {
        // Fixed path for the user tied to the current session, with no parameters.
        return String.format("%s", "users/current");
    }

    public static String formGetUserAddressQuery() {
        // Adds include=address so the current company comes back with its address.
        return String.format("%s?%s=%s", "companies/current", "include", "address");
    }

    public static String formGetNotificationsSettingsQuery(String profileId) {
        return String.format("%s/%s/%s", "profiles", profileId, "notifications");
    }

    public static String formSendNotificationSettingQuery(String profileId,String internalCode) {
        // An internal code selects a single notification setting under the profile, e.g.
        // "profiles/9/notifications/EMAIL".
        return String.format("%s/%s/%s/%s", "profiles", profileId, "notifications", internalCode);
    }
    public static String formAllNotificationsSettingsOnOffQuery(String profileId) {
        // Uses the literal segment "all" in place of an internal code to address every setting at
        // once.
        return String.format("%s/%s/%s/%s", "profiles", profileId, "notifications", "all");
    }

    public static String formGetNotificationsTypesQuery() {
        return String.format("%s", "notifications/types");
    }

    public static String formSendNotificationPhoneNumberQuery() {
        // Returns the same "users/current" path as formGetUserDetailsQuery; what differs is
        // decided by the caller's request.
        return String.format("%s", "users/current");
    }

    public static String formParserDetailsQuery(String device) {
        // Device segment appended under the current profile's devices path.
        return String.format("%s/%s", "profiles/current/devices", device);
    }

    public static String formGetNotATCSClientDocQuery() {
        return String.format("%s/%s?%s=%s", "documents", "driversCornerSignup", "include", "contents");
    }

    public static String formSendCreateAccountQuery() {
        return String.format("%s/%s", "users", "driversCorner");
    }

    public static String formSendIssueCheckQuery() {
        return String.format("%s", "checks");
    }

    public static String formGetChecksDetailsQuery(String monyCodeNumber) {
        return String.format("%s/%s", "checks", monyCodeNumber);
    }

    public static String formGetStatementsPDFQuery(String statementId, String authToken) {
        // The auth token travels as a query parameter here, so the returned string holds it in
        // clear text.
        return String.format("%s/%s?%s=%s", "statements/pdf", statementId, "authToken", authToken);
    }

    public static String getFuelFinderCityStatesListQuery(String searchCityOrState) {
        String pageState = null;
        if (searchCityOrState != null) {
            try {
                // The search text is encoded so spaces and commas in city or state names survive
                // as one parameter value.
                pageState = URLEncoder.encode(searchCityOrState, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            }
        }
        // Always sends filter[search], even when the argument was null.
        return String.format("%s?%s[%s]=%s", "locations", "filter", "search", pageState);

    }

    /**
     * The only builder that returns an absolute URL; the coordinates go into origin and
     * destination as "lat,lng" pairs.
     */
    public static String formGettingPathFromGoogle(double startLatitude, double startLongitude,
                                                   double destinationLatitude, double destinationLongitude) {
        StringBuffer url = new StringBuffer();
        url.append("https://maps.googleapis.com/maps/api/directions/json");
        url.append("?origin=");// from
        // Double.toString is locale-independent, so a dot is the decimal separator on every
        // device.
        url.append(Double.toString(startLatitude));
        url.append(",");
        url.append(Double.toString(startLongitude));
        url.append("&destination=");// to
        url.append(Double.toString(destinationLatitude));
        url.append(",");
        url.append(Double.toString(destinationLongitude));
        // Asks for driving directions with alternative routes allowed.
        url.append("&sensor=false&mode=driving&alternatives=true");
        url.append("&key=YOUR_GOOGLE_MAPS_API_KEY");
        return url.toString();
    }

    /**
     * %f formats with Locale.US and six decimals, e.g. 41.5 becomes "41.500000", whatever the
     * device locale is.
     */
    public static String formSearchFuelStopsQuery(boolean searchParams, double currentLat, double currentLng, int withInMiles) {
        // The boolean is rendered by %s as "true" or "false", and the radius by %d as a plain
        // integer, so (true, 41.5, -87.25, 25) ends with "filter[radius]=25".
        return String.format(Locale.US, "%s?%s[%s]=%s&%s[%s]=%f&%s[%s]=%f&%s[%s]=%d", "truckstops", "filter", "inNetworkonly",
                Boolean.valueOf(searchParams), "filter", "latitude", Double.valueOf(currentLat), "filter", "longitude",
                Double.valueOf(currentLng), "filter", "radius", Integer.valueOf(withInMiles));
    }

    public static String formSearchFuelStopsbySourceDestinationQuery() {
        // Fixed path with no parameters; any route data must be supplied outside this string.
        return String.format("%s", "truckstops/route");
    }

    public static String formSendCardUpdateQuery(String cardId) {
        return String.format("%s/%s", "cards", cardId);
    }

    public static String formGetDeviceRegistrationStatusQuery(String deviceId) {
        // Builds the same path shape as formParserDetailsQuery, keyed by device id.
        return String.format("%s/%s", "profiles/current/devices", deviceId);
    }

    public static String formFuelDetailsQuery(String id) {
        return String.format("%s/%s", "truckstops", id);
    }

    public static String formGetTCSDocumentsQuery() {
        return String.format("%s", "documents");
    }

    public static String formGetIdleTimeRequestQuery() {
        return String.format("%s", "settings/mobile");
    }

    public static String formVoidMoneyCodeRequestQuery() {
        // Fixed action path with no parameters; the check to void is not part of this string.
        return String.format("%s", "checks/voidwithdevice");
    }

    public static String fromChainLogoDetailsQuery() {
        // Fixed path under the truckstops resource for chain logo data.
        return String.format("%s", "truckstops/chains");
    }
}
