/*
 * Shows the device registration prompt with the stored username, decrypted from preferences, and
 * two actions. "Maybe later" logs an event and returns to the home screen. "Link now" logs an
 * event, then sends the device id and push token to the server with a loader shown, and on success
 * hands control back to HomeActivity. The back key is consumed on this screen. A configuration
 * change re-inflates the layout into the existing root and repeats the binding in initUI.
 */
package com.elrador.com.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import java.io.IOException
import java.security.GeneralSecurityException
import timber.log.Timber

class DeviceRegistrationFragment : BaseFragment() {

  @BindView(R.id.txt_header_tittle)
  lateinit var txtHeaderLabel: TextView

  @BindView(R.id.img_header_back)
  lateinit var imgHeaderBack: ImageView

  @BindView(R.id.img_header_filter)
  lateinit var imgHeaderFilter: ImageView

  @BindView(R.id.device_reg_email)
  lateinit var tvEmailId: TextView

  override fun onCreate(savedInstance: Bundle?) {
    super.onCreate(savedInstance)
    // Set in onCreate, so the flag is ready before any view is created.
    isPhone = resources.getBoolean(R.bool.isPhone)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(
        R.layout.fragment_issue_check_device_reg_email,
        container,
        false
    )
    initUI(view)
    // The root must be focusable and focused for its key listener to receive the back key.
    view.isFocusableInTouchMode = true
    view.requestFocus()
    // The back key is always consumed, even when isMoreScreen is true and no navigation happens;
    // returning false lets every other key follow its default handling.
    view.setOnKeyListener { _, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (!ElraDorApplication.isMoreScreen) {
          (activity as HomeActivity).loadHomeScreen()
        }
        return@setOnKeyListener (true)
      }
      false
    }
    return view
  }

  private fun initUI(rootView: View) {
    ButterKnife.bind(this, rootView)
    txtHeaderLabel.text = getString(R.string.header_register_device)
    imgHeaderFilter.visibility = View.GONE
    // INVISIBLE keeps the icon's space in the header while hiding it; GONE removes the space.
    if (CommonUtility.showHomeIcon(preferences)) {
      imgHeaderBack.visibility = View.INVISIBLE
      imgHeaderBack.setImageResource(R.drawable.home_icon)
    } else {
      imgHeaderBack.visibility = View.GONE
    }

    // set the username/email whose device is not registered
    var userName = ""
    // If decryption throws either exception, userName stays empty and the e-mail field shows blank
    // text.
    try {
      userName = ProtectedConfigFileUtility.decrypt(preferences.getString("USERNAME"))
    } catch (gse: GeneralSecurityException) {
      Timber.e(gse, "Could not get username")
    } catch (ioe: IOException) {
      Timber.e(ioe, "Could not get username")
    }
    tvEmailId.text = userName
  }

  override fun onActivityCreated(savedInstance: Bundle?) {
    super.onActivityCreated(savedInstance)
    // Keeps this fragment instance across activity recreation.
    retainInstance = true
  }

  override fun onResume() {
    super.onResume()
    ElraDorApplication.analyticsManager.trackScreen(this, Screen.REGISTER_DEVICE)
    updateTab()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val inflater = LayoutInflater.from(activity)
    // The cast assumes the fragment's root view exists and is a ViewGroup when the configuration
    // changes.
    populateViewForOrientation(inflater, view as ViewGroup)
  }

  /**
   * Inflate the layout for the specified orientation
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the
   * fragment
   * @param viewGroup The root container view for this Fragment
   */
  private fun populateViewForOrientation(inflater: LayoutInflater, viewGroup: ViewGroup) {
    // Inflating with a root attaches the new layout to viewGroup, and the returned view is
    // viewGroup itself. initUI therefore rebinds ButterKnife to the fresh children, which replace
    // the removed ones.
    viewGroup.removeAllViewsInLayout()
    val subView = inflater.inflate(R.layout.fragment_issue_check_device_reg_email, viewGroup)
    initUI(subView)
  }

  override fun updateTab() {
    // Runs after 100 ms on the current thread's looper; the activity type is checked when the task
    // runs, because the fragment may no longer be attached by then.
    Handler().postDelayed({
      if (activity is HomeActivity) {
        val activity: HomeActivity? = activity as HomeActivity?
        activity?.setTabView(AppConstants.TAB_CHECKS)
      }
    }, 100)
  }

  @OnClick(R.id.device_reg_maybe_later)
  fun onMaybeLaterClick() {
    ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.REGISTER_DEVICE_LATER)
    if (activity is HomeActivity) {
      val activity: HomeActivity? = getActivity() as HomeActivity?
      activity?.loadHomeScreen()
    }
  }

  @OnClick(R.id.device_reg_email_link_now)
  fun onEmailLinkNowClick() {
    ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.REGISTER_DEVICE)
    sendEmailLinkRequest()
  }

  /**
   * Asks the server to send the device registration e-mail link for this device and, on success,
   * lets the home activity continue the flow.
   **/
  private fun sendEmailLinkRequest() {
    // Nothing is sent if the fragment has no context. Inside run, this is the Context, so the
    // error handler is referenced with this@DeviceRegistrationFragment.
    context?.run {
      val deviceId = CommonUtility.getAndroidId(preferences)
      val pushToken: String = preferences.getKeyString("fcmToken")
      val tcsRestService = ElraDorApplication.from(this).tcsRestService
      // The loader is hidden on both paths: by the success lambda and by
      // hideLoaderAndHandleHttpResponseError on error.
      showLoader()
      tcsRestService.putDeviceRegistrationStatus(
          deviceId,
          DeviceRegistrationDto.Request(pushToken)
      )
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              {
                // If the host is not a HomeActivity, success only hides the loader.
                hideLoader()
                (activity as? HomeActivity)?.onIssueCheckDeviceRegEmailLinkSuccess()
              },
              this@DeviceRegistrationFragment::hideLoaderAndHandleHttpResponseError
          )
    }
  }
}
