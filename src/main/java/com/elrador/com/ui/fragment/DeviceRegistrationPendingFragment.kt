/*
 * Shows the pending device-registration screen with the user's stored, decrypted user name, and
 * lets the user either confirm the emailed step is done or ask for the email again. The Done
 * button asks tcsRestService for the registration status, then either hands control to
 * HomeActivity when authorized or shows a reminder dialog. Tapping the user name text sends a PUT
 * that requests the email link again. Both calls run on the io scheduler, deliver on the main
 * thread and send errors to hideLoaderAndHandleHttpResponseError. On a configuration change the
 * same layout is inflated again into the existing root and rebound.
 */
package com.elrador.com.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.Configuration
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.ProtectedConfigFileUtility
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.http.dto.DeviceRegistrationDto
import com.elrador.logic.AnalyticsEvent
import com.elrador.logic.Screen
import com.pelvenex.clientApp.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Will populate view which has text for user to do some further action from their email info.
 * The screen will show up the Email of their user.
 */
class DeviceRegistrationPendingFragment : BaseFragment() {

    @BindView(R.id.img_header_filter)
    lateinit var imgHeaderFilter: ImageView

    @BindView(R.id.img_header_back)
    lateinit var imgHeaderBack: ImageView

    @BindView(R.id.txt_header_tittle)
    lateinit var txtHeaderLabel: TextView

    /**
     * Also the click target for onClickHereClick, so the displayed user name doubles as the resend
     * link.
     */
    @BindView(R.id.device_pending_reg_email)
    lateinit var tvEmailId: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_issue_check_device_reg_done_screen, container, false)
        initUI(view)
        // The root must be focusable and hold focus, otherwise the key listener below never
        // receives the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // The back key is always consumed. Outside the More screen it returns to the home screen;
        // while ElraDorApplication.isMoreScreen is true it does nothing at all. Other keys fall
        // through to normal handling.
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!ElraDorApplication.isMoreScreen) {
                    (activity as HomeActivity).loadHomeScreen()
                }
                true
            } else {
                false
            }
        }
        return view
    }

    private fun initUI(mRootView: View) {
        ButterKnife.bind(this, mRootView)
        txtHeaderLabel.text = getString(R.string.header_register_device)
        imgHeaderFilter.visibility = View.GONE
        imgHeaderBack.visibility = View.GONE
        // Any failure reading or decrypting the stored USERNAME is logged and leaves the email
        // field empty instead of failing view creation.
        val emailId = try {
            ProtectedConfigFileUtility.decrypt(preferences.getString("USERNAME"))
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
        tvEmailId.text = emailId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps this fragment instance across activity recreation.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        ElraDorApplication.analyticsManager.trackScreen(this, Screen.DEVICE_REGISTRATION_PENDING)
        updateTab()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mInflater = LayoutInflater.from(activity)
        // The fragment's existing root view is reused as the container for the new layout, so this
        // relies on the view already existing.
        val mContainer = view as ViewGroup?
        populateViewForOrientation(mInflater, mContainer!!)
    }

    private fun populateViewForOrientation(inflater: LayoutInflater, viewGroup: ViewGroup) {
        viewGroup.removeAllViewsInLayout()
        // With a root and no attach flag, inflate attaches the new layout to viewGroup and returns
        // viewGroup itself. initUI therefore binds against the container that now holds the fresh
        // views.
        val subView = inflater.inflate(R.layout.fragment_issue_check_device_reg_done_screen, viewGroup)
        initUI(subView)
    }

    override fun updateTab() {
        // Posted 100 ms later; the as? cast turns this into a no-op when the fragment is no longer
        // attached to a HomeActivity by then.
        Handler().postDelayed({ (activity as? HomeActivity)?.setTabView(AppConstants.TAB_CHECKS) }, 100)
    }

    @OnClick(R.id.device_pending_reg_btn_done)
    fun onDoneClick() {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.REGISTER_DEVICE_DONE)
        val context = context
        if (context != null) {
            // The device is identified by CommonUtility.getAndroidId(preferences) in both
            // requests. When the fragment has no context, nothing happens and no loader is shown.
            val androidId = CommonUtility.getAndroidId(preferences)
            val tcsRestService = ElraDorApplication.from(context).tcsRestService
            showLoader()

            tcsRestService.getDeviceRegistrationStatus(androidId)
                .map { it.data }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response can arrive after the fragment is gone; in that case the loader
                    // is left alone and nothing is shown.
                    if (isFragmentAvailable()) {
                        hideLoader()
                        // authorizedForChecks is matched on exact strings. "Authorized" moves on
                        // through HomeActivity, "Email Sent" shows the almost-done dialog, and any
                        // other value, including null, is only logged.
                        when (it.authorizedForChecks) {
                            "Authorized" -> (activity as? HomeActivity)?.onIssueCheckDeviceRegDoneSuccess()
                            "Email Sent" -> activity?.runOnUiThread{
                                showAlertDialog(R.string.You_are_almost_done, R.string.error_dialog_issue_check_device_reg_done,
                                    View.OnClickListener { dialog.dismiss() }, true, R.drawable.erorr_ico_mp
                                )
                            }
                            else -> Timber.d("Nothing to do: %s", it.authorizedForChecks)
                        }
                    }
                }, this::hideLoaderAndHandleHttpResponseError
                )
        }
    }

    @OnClick(R.id.device_pending_reg_email)
    fun onClickHereClick() {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.REGISTER_DEVICE_RESEND)
        sendEmailLinkRequest()
    }

    /**
     * Asks the server to send the registration email again, passing the stored fcmToken as the
     * device token; success shows a confirmation dialog.
     */
    private fun sendEmailLinkRequest() {
        val context = context
        if (context != null) {
            val androidId = CommonUtility.getAndroidId(preferences)
            val deviceToken = preferences.getKeyString("fcmToken")
            val tcsRestService = ElraDorApplication.from(context).tcsRestService
            showLoader()

            tcsRestService.putDeviceRegistrationStatus(androidId, DeviceRegistrationDto.Request(deviceToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The success UI is only touched while the fragment is still available.
                    if (isFragmentAvailable()) activity?.runOnUiThread {
                        hideLoader()
                        showAlertDialog(
                            R.string.lbl_success,
                            R.string.issue_check_device_reg_clickhere_success_popup,
                            View.OnClickListener { dialog.dismiss() },
                            true,
                            R.drawable.success_icon
                        )
                    }
                }, this::hideLoaderAndHandleHttpResponseError
                )
        }
    }
}
