/*
 * Shows the details of one check or money code fetched by id, and lets the user void an issued
 * money code from a registered device. onCreate starts the details request, and its callback
 * stores the result in lastCheckDetails and calls updateUi, which picks the check or money-code
 * layout and fills up to four extra field rows. For an issued money code, when the stored
 * CHECK_TYPE is money code, a second request reads the device registration status; if authorized
 * it keeps the device token and redraws the money-code section so the void button appears. Voiding
 * asks for confirmation, sends the check id, type, device id and stored token, then shows a
 * success dialog and pops the back stack. Each request first checks for a network connection and
 * for idle timeout, and an exceeded idle time leads to logout instead of a request.
 */
package com.elrador.com.ui.fragment

import android.graphics.Typeface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.com.gateway.request.GetCheckDetailsRequest
import com.elrador.com.gateway.request.GetIssueCheckDeviceRegStatusRequest
import com.elrador.com.gateway.request.VoidMoneyCodeRequest
import com.elrador.com.gateway.util.ConnectionUtility
import com.elrador.com.model.ChecksDetailsField
import com.elrador.com.model.ChecksReportDTO
import com.elrador.http.dto.DeviceRegistrationDto
import com.elrador.com.model.IssueMoneyCodeDTO
import com.elrador.com.model.ResponseDTO
import com.elrador.com.model.TransactionTypeDTO
import com.elrador.com.model.VoidMoneyCodeDTO
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.listener.RequestCallbackListener
import com.elrador.http.dto.ClientInfoDto
import com.elrador.logic.AnalyticsEvent
import com.elrador.logic.Screen
import com.pelvenex.clientApp.R

import timber.log.Timber

class ChecksDetailsFragment : BaseFragment() {
    /**
     * Set only by the registration-status response and passed as the void request's token; stays
     * null if that request never succeeded.
     */
    private var deviceToken: String? = null
    /**
     * Read by setUiForMoneyCode to decide whether the void row appears; set true only after an
     * "Authorized" registration response with an issue permission, and reset to false by either
     * registration error callback.
     */
    private var isDeviceAuthorized = false
    /**
     * Cached details response, so populateViewForOrientation can refill a freshly inflated layout
     * after a configuration change without a new request.
     */
    private var lastCheckDetails: ChecksReportDTO? = null

    @BindView(R.id.img_header_back)
    lateinit var mImgHeaderBack: ImageView

    @BindView(R.id.img_header_filter)
    lateinit var mImgHeaderFilter: ImageView

    //Header view
    @BindView(R.id.txt_header_tittle)
    lateinit var mTxtHeaderLable: TextView

    @BindView(R.id.tv_check_issued_lbl)
    lateinit var mTvIssueDateLbl: TextView

    @BindView(R.id.tv_check_issue_date)
    lateinit var mTVCheckIssueDate: TextView

    @BindView(R.id.rl_check_account_no_heading)
    lateinit var mRlCheckAccNoHeading: RelativeLayout

    /**
     * For checks this shows the last four card digits with a card icon; for money codes it shows
     * the money code itself with a money icon.
     */
    @BindView(R.id.tv_check_account_no_lbl)
    lateinit var mTVCheckAccountNo: TextView

    @BindView(R.id.rl_check_draft)
    lateinit var mRlDraft: RelativeLayout

    @BindView(R.id.tv_check_draft_value)
    lateinit var mTVCheckDraftNo: TextView

    @BindView(R.id.line_above_draft)
    lateinit var lineAboveDraft: View

    @BindView(R.id.tv_check_amt_lbl)
    lateinit var mTvCheckAmountLbl: TextView

    @BindView(R.id.tv_check_amt_value)
    lateinit var mTVCheckAmtValue: TextView

    @BindView(R.id.tv_check_total_amt_value)
    lateinit var mTVCheckTotalAmtValue: TextView

    @BindView(R.id.line_above_fee)
    lateinit var lineAboveFee: View

    @BindView(R.id.rl_check_total_fees)
    lateinit var mRlTotalFee: RelativeLayout

    @BindView(R.id.tv_check_total_fees_value)
    lateinit var mTVCheckFeesValue: TextView

    @BindView(R.id.tv_additional_heading)
    lateinit var mTvAdditionalHeading: TextView

    /**
     * These rows display whatever name/value pairs arrive at positions 0 to 3 of the fields list,
     * in that order; the labels come from the data, not from the layout ids (see updateUi).
     */
    @BindView(R.id.rl_purpose)
    lateinit var mRlPurpose: RelativeLayout

    @BindView(R.id.tv_purpose_lbl)
    lateinit var mTvPurposelbl: TextView

    @BindView(R.id.tv_purpose_value)
    lateinit var mTvPurposeValue: TextView

    @BindView(R.id.line_below_purpose)
    lateinit var mVBelowPurpose: View

    @BindView(R.id.rl_issued_by)
    lateinit var mRlIssuedBy: RelativeLayout

    @BindView(R.id.tv_issued_by_lbl)
    lateinit var mTvIssuedBylbl: TextView

    @BindView(R.id.tv_issued_by_value)
    lateinit var mTvIssuedByValue: TextView

    @BindView(R.id.line_below_issued_by)
    lateinit var mVBelowIssueBy: View

    @BindView(R.id.rl_issue_location)
    lateinit var mRlIssueLocation: RelativeLayout

    @BindView(R.id.tv_issue_location_lbl)
    lateinit var mTvIssuedLoclbl: TextView

    @BindView(R.id.tv_issue_location_value)
    lateinit var mTvIssuedLocValue: TextView

    @BindView(R.id.line_below_issue_location)
    lateinit var mVBelowIssueLoc: View

    @BindView(R.id.rl_fourth_option)
    lateinit var mRlFourthOption: RelativeLayout

    @BindView(R.id.tv_fourth_label)
    lateinit var mTvFourthLabel: TextView

    @BindView(R.id.tv_fourth_value)
    lateinit var mTvFourthValue: TextView

    @BindView(R.id.line_below_fourth)
    lateinit var lineBelowFourth: View

    /**
     * The void row is made visible only by setUiForMoneyCode for an issued code on an authorized
     * device; every other path sets it to GONE.
     */
    @BindView(R.id.rl_void)
    lateinit var mRlVoid: RelativeLayout

    @BindView(R.id.btn_void)
    lateinit var mBtnVoid: Button

    @BindView(R.id.v_void_line)
    lateinit var lineAboveVoid: View

    /**
     * The fetch starts here, before any view exists; with retainInstance set in onActivityCreated,
     * a retained instance is not created again, so the details are not refetched when the activity
     * is recreated.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // A missing arguments bundle or check id throws, so the fragment has to be built through
        // newInstance.
        val checkId = arguments!!.getString(ARG_CHECK_ID)
        fetchCheckDetails(checkId!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val mRootView = inflater.inflate(R.layout.fragment_report_check_detail, container, false)
        // Binding fills the lateinit view fields; every hide, show and setUi helper needs this to
        // have run.
        ButterKnife.bind(this, mRootView)

        // All optional rows start hidden so that only updateUi decides, from the fields list,
        // which ones appear.
        hideAdditionalHeader()
        hideSecondOption()
        hideFirstOption()
        hideThirdOption()
        hideFourthOption()

        return mRootView
    }

    /**
     * Sends the details request for one check id; the response drives both updateUi and, for
     * issued money codes, the follow-up device registration request.
     */
    private fun fetchCheckDetails(checkId: String) {
        Timber.i("fetchCheckDetails: $checkId")
        // With no network an error dialog is shown and no request is made.
        if (ConnectionUtility.isNetworkAvailable(activity!!)) {
            // Past the idle limit, no request is sent; the alert's button dismisses it and logs
            // the user out.
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(resources.getString(R.string.lbl_oops),
                        resources.getString(R.string.server_timeout_error), {
                    dialog!!.dismiss()
                    CommonUtility.logout(activity, preferences)
                }, true,
                        R.drawable.erorr_ico_mp)
            } else {
                //Update time to preferences
                TimeUtility.updateLastWsAccessTime(preferences)
                showLoader()
                val request = GetCheckDetailsRequest(checkId,
                        object : RequestCallbackListener {
                            // View changes are posted with runOnUiThread and skipped entirely when
                            // the fragment is no longer available.
                            override fun onResponseReceived(responseData: ResponseDTO) {
                                hideLoader()
                                // The response object is cast directly, so any type other than
                                // ChecksReportDTO throws ClassCastException here.
                                val dto = responseData.getResponseObj() as ChecksReportDTO
                                if (isFragmentAvailable) {
                                    val activity = activity
                                    activity?.runOnUiThread {
                                        lastCheckDetails = dto
                                        updateUi(dto)
                                        // The registration-status request runs only for a money
                                        // code, only when the client's stored CHECK_TYPE is
                                        // MONEY_CODE, and only when the status equals "Issued"
                                        // ignoring case, so "ISSUED" also matches.
                                        if (isMoneyCode(dto)) {
                                            if (doesClientSupportsMoneyCode) {
                                                if ("Issued".equals(dto.checkStatus, ignoreCase = true)) {
                                                    //call request and wait for response code.
                                                    fetchIssueCheckDeviceRegistrationStatus(dto)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onError(code: Int, accessDenied: Boolean?, codeMessage: String, message: String) {
                                handleRequestError(code,
                                        accessDenied, codeMessage, message)
                            }

                            // This error overload does nothing for the details request.
                            override fun onError(code: String, message: String, responseDTO: ResponseDTO) {}
                        }, preferences!!.getString("AUTHTOKEN"))
                request.execute()
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data)
        }
    }

    /**
     * Re-read from preferences on each access; because the constant is the receiver of equals, a
     * missing stored value gives false.
     */
    private val doesClientSupportsMoneyCode: Boolean
        get() = (ClientInfoDto.CheckTypeDto.MONEY_CODE.equals(preferences!!.getString("CHECK_TYPE")))

    /**
     * Fills the section for ordinary checks; the void row is always hidden, and all other fields
     * are filled only when transactionSet is present.
     */
    private fun setUiForChecks(checkDetails: ChecksReportDTO) {
        mRlVoid.visibility = View.GONE
        if (checkDetails.transactionSet != null) {
            mTvIssueDateLbl.setTypeface(null, Typeface.NORMAL)
            // Date and time on two lines, for example date formatted with "M/d/yy", then the time
            // followed by a literal " CST".
            mTVCheckIssueDate.text = String.format("%s\n%s CST",
                    TimeUtility.formatDate(checkDetails.transactionSet.entryDate,
                            "M/d/yy", false),
                    TimeUtility.formatTime(checkDetails.transactionSet.entryDate))
            // The icon variant depends on isPhone.
            mTVCheckAccountNo.setCompoundDrawablesWithIntrinsicBounds(if (isPhone) R.drawable.card_white_small_ico_mp
            else R.drawable.card_white_small_ico_tpl, 0, 0, 0)
            mTVCheckAccountNo.text = checkDetails.transactionSet.last4CardNumbers
            mTVCheckDraftNo.setText(checkDetails.checkDraftNumber)
            mRlDraft.visibility = View.VISIBLE
            mTvCheckAmountLbl.setText(R.string.lbl_check_amount)
            // The check amount comes from the first transaction; an empty list leaves the amount
            // text as it was and only logs the exception.
            try {
                mTVCheckAmtValue.text = CommonUtility
                        .getUSPriceFormat(
                                (checkDetails.transactionSet.transactions[0] as TransactionTypeDTO).getAmount().toDouble())
            } catch (e: IndexOutOfBoundsException) {
                Timber.i(e, "setUiForChecks: " + e)
            }
            // Total and fee come from the set-level totals, not from summing the transactions.
            mTVCheckTotalAmtValue.text = CommonUtility
                    .getUSPriceFormat(checkDetails.transactionSet.totalTransactionAmount
                            .toDouble())
            mTVCheckFeesValue.text = CommonUtility
                    .getUSPriceFormat(checkDetails.transactionSet.totalFeeAmount.toDouble())
        }
    }

    /**
     * Runs from updateUi and again after a successful registration check, so a second call must
     * redraw the same views with the void row added.
     */
    private fun setUiForMoneyCode(checkDetails: ChecksReportDTO) {

        mTvCheckAmountLbl.setText(R.string.lbl_money_code_amount)
        // For an issued code the label shows the status text itself in bold, with the issue date
        // and " CST" as the value.
        if ("Issued".equals(checkDetails.checkStatus, ignoreCase = true)) {
            mTvIssueDateLbl.setTypeface(null, Typeface.BOLD)
            mTVCheckIssueDate.text = String.format("%s CST", TimeUtility
                    .formatDateTime(checkDetails.issuedDate))
            mTvIssueDateLbl.setText(checkDetails.checkStatus)

            /*Void button section starts */
            if (isDeviceAuthorized) {
                mRlVoid.visibility = View.VISIBLE
                lineAboveVoid.visibility = View.VISIBLE
                mBtnVoid.visibility = View.VISIBLE
                // The click logs an analytics event, then asks for confirmation; the dialog is
                // dismissed first, then the tapped button's id picks void or cancel.
                mBtnVoid.setOnClickListener { view ->
                    ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.VOID_MONEY_CODE_BUTTON,
                            "item_id" to checkDetails.id,
                            "value" to checkDetails.checkAmount)
                    showAlertDialog(resources.getString(R.string.confirmation),
                            resources.getString(R.string.void_confirmation_msg), { view2 ->
                        dialog!!.dismiss()
                        // Only the right button sends the void request; the left one only logs the
                        // cancellation.
                        if (view2.id == R.id.btn_right) {
                            ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.VOID_MONEY_CODE_CONFIRMED,
                                    "item_id" to checkDetails.id,
                                    "value" to checkDetails.checkAmount)
                            voidMoneyCodeRequest(checkDetails)
                        } else if (view2.id == R.id.btn_left) {
                            ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.VOID_MONEY_CODE_CANCELLED,
                                    "item_id" to checkDetails.id,
                                    "value" to checkDetails.checkAmount)
                        }
                    }, 0, R.string.btn_cancel,
                            R.string.btn_continue)
                }
            }
            /*Void button section ends */
        } else {
            // Label and value are built in parallel so their lines match: status with entryDate,
            // then "Issued" with issuedDate. With both dates the label is "<status>\n\nIssued";
            // trim drops the trailing blank lines when issuedDate is null.
            mTvIssueDateLbl.setTypeface(null, Typeface.BOLD)
            val builder = StringBuilder()
            val builder1 = StringBuilder()
            if (checkDetails.entryDate != null) {
                builder.append(checkDetails.checkStatus)
                builder.append("\n\n")
                builder1.append(TimeUtility.formatDateTimeWithTz(checkDetails.entryDate)).append("\n\n")
            }
            if (checkDetails.issuedDate != null) {
                builder.append("Issued")
                builder1.append(TimeUtility.formatDateTimeWithTz(checkDetails.issuedDate))
            }
            mTVCheckIssueDate.text = builder1.toString().trim()
            mTvIssueDateLbl.text = builder.toString().trim()

            mRlVoid.visibility = View.GONE
        }
        // For both states, the money code takes the card-number slot and the draft row is hidden.
        mTVCheckAccountNo.setCompoundDrawablesWithIntrinsicBounds(if (isPhone) R.drawable.detail_money_mp else R.drawable.detail_money_tp,
                0, 0, 0)
        mTVCheckAccountNo.text = checkDetails.moneyCode
        lineAboveDraft.visibility = View.GONE
        mRlDraft.visibility = View.GONE

        mTVCheckAmtValue.text = CommonUtility.getUSPriceFormat(checkDetails.checkAmount.toDouble())
        // Without a transaction set the total equals the code amount and the fee row is hidden;
        // for example, checkAmount 50 shows 50 as the total in US price format.
        if (checkDetails.transactionSet == null) {
            mTVCheckTotalAmtValue.text = CommonUtility.getUSPriceFormat(checkDetails.checkAmount.toDouble())
            lineAboveFee.visibility = View.GONE
            mRlTotalFee.visibility = View.GONE
        } else {
            mTVCheckTotalAmtValue.text = CommonUtility.getUSPriceFormat(checkDetails.transactionSet.totalTransactionAmount
                    .toDouble())
            mTVCheckFeesValue.text = CommonUtility.getUSPriceFormat(checkDetails.transactionSet.totalFeeAmount.toDouble())
        }
    }

    /**
     * Exact, case-sensitive match of checkType against "Money Code".
     */
    private fun isMoneyCode(checkDetails: ChecksReportDTO): Boolean {
        return CHECK_TYPE_MONEY_CODE == checkDetails.checkType
    }

    /**
     * Sets the header and type-specific section first, then maps the fields list onto the four
     * optional rows.
     */
    private fun updateUi(checkDetails: ChecksReportDTO) {
        mImgHeaderBack.visibility = View.VISIBLE

        if (isMoneyCode(checkDetails)) {
            mTxtHeaderLable.setText(R.string.money_code_details)
            setUiForMoneyCode(checkDetails)
        } else {
            mTxtHeaderLable.setText(R.string.checks_details)
            setUiForChecks(checkDetails)
        }

        // Each of the first four fields fills one row; indexing past the end throws
        // IndexOutOfBoundsException, which hides that row. With two fields, rows one and two show
        // and three and four hide; entries after the fourth are ignored; a null or empty list
        // hides the heading and all rows.
        if (checkDetails.fields != null && !checkDetails.fields!!.isEmpty()) {
            showAdditionalHeader()
            try {
                val label1 = (checkDetails.fields!![0] as ChecksDetailsField).name
                val value1 = (checkDetails.fields!![0] as ChecksDetailsField).value
                showFirstOption(label1, value1)
            } catch (e: IndexOutOfBoundsException) {
                hideFirstOption()
            }

            try {
                val label2 = (checkDetails.fields!![1] as ChecksDetailsField).name
                val value2 = (checkDetails.fields!![1] as ChecksDetailsField).value
                showSecondOption(label2, value2)
            } catch (e: IndexOutOfBoundsException) {
                hideSecondOption()
            }
            try {
                val label3 = (checkDetails.fields!![2] as ChecksDetailsField).name
                val value3 = (checkDetails.fields!![2] as ChecksDetailsField).value
                showThirdOption(label3, value3)
            } catch (e: IndexOutOfBoundsException) {
                hideThirdOption()
            }
            try {
                val label4 = (checkDetails.fields!![3] as ChecksDetailsField).name
                val value4 = (checkDetails.fields!![3] as ChecksDetailsField).value
                showFourthOption(label4, value4)
            } catch (e: IndexOutOfBoundsException) {
                hideFourthOption()
            }
        } else {
            hideAdditionalHeader()
            hideSecondOption()
            hideFirstOption()
            hideThirdOption()
            hideFourthOption()
        }
    }

    @OnClick(R.id.img_header_back)
    internal fun onBackClick() {
        // Leaves this screen by popping the back stack.
        removeBackStack()
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        // Keeps this instance and its fields (cached details, device token, authorization flag)
        // when the activity is recreated.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        ElraDorApplication.analyticsManager.trackScreen(this, Screen.CHECK_DETAILS)
        updateTab()
    }

    /**
     * Android calls this only when the activity handles the change itself; the views are rebuilt
     * in place inside the existing root.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val inflater = LayoutInflater.from(activity)
        val viewGroup = view as ViewGroup?
        populateViewForOrientation(inflater, viewGroup!!)
    }

    private fun populateViewForOrientation(inflater: LayoutInflater, viewGroup: ViewGroup) {
        // Old children are removed first, then the layout is inflated into the same root and
        // rebound, so the lateinit fields point at the new views instead of detached ones.
        viewGroup.removeAllViewsInLayout()
        val subView = inflater.inflate(R.layout.fragment_report_check_detail, viewGroup)
        ButterKnife.bind(this, subView)
        hideAdditionalHeader()
        hideSecondOption()
        hideFirstOption()
        hideThirdOption()
        hideFourthOption()
        // Refilled from the cache; if the details response has not arrived yet, the rows stay
        // hidden until its callback runs updateUi.
        lastCheckDetails?.let { updateUi(it) }
    }

    /**
     * Casts the host to HomeActivity, so this fragment must be shown inside it.
     */
    override fun updateTab() {
        (activity as HomeActivity).setTabView(AppConstants.TAB_DEFAULT)
    }

    /**
     * Each option row pairs a row layout with a divider; the hide and show helpers always toggle
     * both together.
     */
    private fun hideFirstOption() {
        mRlPurpose.visibility = View.GONE
        mVBelowPurpose.visibility = View.GONE
    }

    private fun hideSecondOption() {
        mRlIssuedBy.visibility = View.GONE
        mVBelowIssueBy.visibility = View.GONE
    }

    private fun hideThirdOption() {
        //below check option layout
        mRlIssueLocation.visibility = View.GONE
        mVBelowIssueLoc.visibility = View.GONE
    }

    private fun hideFourthOption() {
        //below check option layout
        mRlFourthOption.visibility = View.GONE
        lineBelowFourth.visibility = View.GONE
    }

    private fun showFirstOption(lbl: String, value: String) {
        //below check option layout
        mRlPurpose.visibility = View.VISIBLE
        mVBelowPurpose.visibility = View.VISIBLE
        mTvPurposelbl.text = lbl
        mTvPurposeValue.text = value
    }

    private fun showSecondOption(lbl: String, value: String) {
        //below check option layout
        mRlIssuedBy.visibility = View.VISIBLE
        mVBelowIssueBy.visibility = View.VISIBLE
        mTvIssuedBylbl.text = lbl
        mTvIssuedByValue.text = value
    }

    private fun showThirdOption(lbl: String, value: String) {
        //below check option layout
        mRlIssueLocation.visibility = View.VISIBLE
        mVBelowIssueLoc.visibility = View.VISIBLE
        mTvIssuedLoclbl.text = lbl
        mTvIssuedLocValue.text = value
    }

    private fun showFourthOption(lbl: String, value: String) {
        //below check option layout
        mRlFourthOption.visibility = View.VISIBLE
        lineBelowFourth.visibility = View.VISIBLE
        mTvFourthLabel.text = lbl
        mTvFourthValue.text = value
    }

    private fun hideAdditionalHeader() {
        mTvAdditionalHeading.visibility = View.GONE
    }

    private fun showAdditionalHeader() {
        mTvAdditionalHeading.visibility = View.VISIBLE
    }

    /**
     * Looks up whether this device is registered for issuing; the result controls the void button
     * and supplies the token the void request sends.
     */
    private fun fetchIssueCheckDeviceRegistrationStatus(checkDetails: ChecksReportDTO) {
        // Without network this returns quietly, with no dialog, unlike the other two requests.
        if (ConnectionUtility.isNetworkAvailable(activity)) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(resources.getString(R.string.lbl_oops),
                        resources.getString(R.string.server_timeout_error), {
                    dialog!!.dismiss()
                    CommonUtility.logout(activity, preferences)
                }, true,
                        R.drawable.erorr_ico_mp)
            } else {
                //Update time to preferences
                TimeUtility.updateLastWsAccessTime(preferences)
                showLoader()
                // The same device id is sent later as the void request's deviceId.
                val androidId = CommonUtility.getAndroidId(preferences)
                val request = GetIssueCheckDeviceRegStatusRequest(androidId,
                        object : RequestCallbackListener {
                            override fun onResponseReceived(responseData: ResponseDTO) {
                                val activity = activity
                                if (isFragmentAvailable) {
                                    activity?.runOnUiThread {
                                        hideLoader()
                                        val dto = responseData.getResponseObj() as DeviceRegistrationDto.Response
                                        // The token is stored whatever the authorization result
                                        // is.
                                        deviceToken = dto.deviceToken
                                        //flag for checking if device is registered successfully or not
                                        if ("Authorized".equals(dto.authorizedForChecks, ignoreCase = true)) {
                                            if (preferences.getBoolean("comcheck.issue") || preferences.getBoolean("check.issue")) {
                                                isDeviceAuthorized = true
                                                setUiForMoneyCode(checkDetails)
                                            }
                                        }
                                    }
                                }
                            }

                            // Errors reset the flag and hide the loader, with no dialog.
                            override fun onError(code: Int, accessDenied: Boolean?, messageCode: String, message: String) {
                                hideLoader()
                                isDeviceAuthorized = false
                            }

                            override fun onError(messageCode: String, message: String, responseDTO: ResponseDTO) {
                                hideLoader()
                                isDeviceAuthorized = false
                            }
                        }, (preferences!!.getKeyString("AUTHTOKEN")))
                request.execute()
            }
        }
    }

    /*Void money code request is interacting with server*/
    private fun voidMoneyCodeRequest(checkDetails: ChecksReportDTO) {
        if (ConnectionUtility.isNetworkAvailable(activity)) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(resources.getString(R.string.lbl_oops),
                        resources.getString(R.string.server_timeout_error), {
                    dialog!!.dismiss()
                    CommonUtility.logout(activity, preferences)
                }, true,
                        R.drawable.erorr_ico_mp)
            } else {
                showLoader()
                // The request carries the device id, the check's id and type, and the token kept
                // from the registration response.
                val voidMoneyCodeDTO = VoidMoneyCodeDTO()
                voidMoneyCodeDTO.deviceId = CommonUtility.getAndroidId(preferences)
                voidMoneyCodeDTO.checkId = checkDetails.id
                voidMoneyCodeDTO.checkType = checkDetails.checkType
                voidMoneyCodeDTO.deviceToken = deviceToken

                ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.VOID_MONEY_CODE_REQUEST_STARTED,
                        "item_id" to checkDetails.id,
                        "value" to checkDetails.checkAmount)
                val request = VoidMoneyCodeRequest(voidMoneyCodeDTO, object : RequestCallbackListener {
                    // The success message uses the money code returned in the response, not the
                    // one from checkDetails.
                    override fun onResponseReceived(responseData: ResponseDTO) {
                        hideLoader()
                        val dto = responseData.getResponseObj() as IssueMoneyCodeDTO
                        showMessageOnSuccessVoid(dto.moneyCode)

                        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.VOID_MONEY_CODE_REQUEST_SUCCESS,
                                "item_id" to checkDetails.id,
                                "value" to checkDetails.checkAmount)
                    }

                    // Error handling is delegated to handleRequestError, then the failure is
                    // logged to analytics.
                    override fun onError(code: Int, accessDenied: Boolean?, messageCode: String, message: String) {
                        handleRequestError(code, accessDenied, messageCode, message)

                        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.VOID_MONEY_CODE_REQUEST_FAILURE,
                                "item_id" to checkDetails.id,
                                "value" to checkDetails.checkAmount)
                    }

                    // This overload only hides the loader on the UI thread and logs the failure,
                    // and only while the fragment is available.
                    override fun onError(messageCode: String, message: String, responseDTO: ResponseDTO) {
                        val activity = activity
                        if (isFragmentAvailable) {
                            activity?.runOnUiThread { hideLoader() }

                            ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.VOID_MONEY_CODE_REQUEST_FAILURE,
                                    "item_id" to checkDetails.id,
                                    "value" to checkDetails.checkAmount)
                        }
                    }
                }, preferences!!.getKeyString("AUTHTOKEN"))
                request.execute()
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data)
        }
    }

    /**
     * Builds the success text with only the code in bold. For code "12345" the text is "Money Code
     * 12345\nhas been voided.", with the span covering characters 11 to 16.
     */
    private fun showMessageOnSuccessVoid(moneyCode: String) {
        if (isFragmentAvailable) {
            val activity = activity
            activity?.runOnUiThread {
                val fontStyle = StyleSpan(Typeface.BOLD)
                val issueMsg = "Money Code "
                val spannableString = SpannableStringBuilder(issueMsg + moneyCode)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended line from taking on the bold style.
                spannableString.setSpan(fontStyle, issueMsg.length, issueMsg.length + moneyCode.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.append("\nhas been voided.")
                showAlertDialog(R.string.lbl_success,
                        spannableString, {
                    // Dismissing the success dialog also leaves this screen.
                    dialog!!.dismiss()
                    removeBackStack()
                }, false, R.drawable.success_icon)
            }
        }
    }

    companion object {
        /**
         * Key under which newInstance stores the check id and onCreate reads it.
         */
        private const val ARG_CHECK_ID = "ARG_CHECK_ID"
        private const val CHECK_TYPE_MONEY_CODE = "Money Code"

        @JvmStatic
        fun newInstance(checkId: String): ChecksDetailsFragment {
            val checkDetailsFragment = ChecksDetailsFragment()
            val b = Bundle()
            b.putString(ARG_CHECK_ID, checkId)
            checkDetailsFragment.arguments = b
            return checkDetailsFragment
        }
    }
}
