package com.elrador.com.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnClick
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.data.remoteconfig.CardlessFueling
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.activity.ProfileListActivity
import com.elrador.com.ui.activity.TabActivity
import com.elrador.com.ui.listener.MenuNavigationListener
import com.elrador.http.dto.NotificationDetailDto
import com.elrador.logic.AnalyticsEvent
import com.elrador.logic.Config
import com.elrador.logic.PermissionService
import com.pelvenex.clientApp.R
import com.pelvenex.clientApp.databinding.FragmentMoreOptionsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MoreOptionsFragment : BaseFragment() {

    private val binding: FragmentMoreOptionsBinding by lazy {
        FragmentMoreOptionsBinding.inflate(
            layoutInflater
        )
    }
    private val mTvUserName: TextView by lazy { binding.tvMenuProfileName }
    private val mTvUserLocation: TextView by lazy { binding.tvMenuProfileLocation }
    private val mTvLogout: RelativeLayout by lazy { binding.tvLogout }
    private val mLogout: TextView by lazy { binding.logout }
    private val mTvTcsDoc: TextView by lazy { binding.tvMenuTcsDocuments }
    private val mTvSettings: TextView by lazy { binding.tvMenuSetting }

    private val mLineSelectProf: View by lazy { binding.vMenuLineSelectProfile }
    private val mTvSelectProfile: TextView by lazy { binding.tvMenuSelectProfile }

    private val mLineOrder: View by lazy { binding.vMenuLineOrderSupplies }
    private val mTvOrder: TextView by lazy { binding.tvMenuOrderSupplies }

    private val mTvFeedback: TextView by lazy { binding.tvMenuFeedback }
    private val mLineFeedback: View by lazy { binding.vMenuFeedbackLine }

    private val mRlNotification: RelativeLayout by lazy { binding.rlMenuNotification }
    private val mTvNotification: TextView by lazy { binding.tvMenuNotification }
    private val mTvNotificationCount: TextView by lazy { binding.tvMenuNotificationCount }
    private val mLineMenuNotification: View by lazy { binding.vMenuNotificationLine }

    private val cardLessFuelingText: TextView by lazy { binding.tvMenuCardLessFueling }
    private val cardLessFuelingSeparator: View by lazy { binding.vMenuLineCardLessFueling }

    private val rfpMenuText: TextView by lazy { binding.tvMenuRfp }
    private val rfpMenuSeparator: View by lazy { binding.vMenuRfp }

    private val mLineMenuReport: View by lazy { binding.vMenuLineReports }
    private val mTvReports: TextView by lazy { binding.tvMenuReports }

    private val mTvHome: TextView by lazy { binding.tvMenuHome }

    private val mTvTransparent: TextView by lazy { binding.tvTransparent }

    private val permissionService: PermissionService by lazy {
        PermissionService(preferences = preferences)
    }

    private lateinit var navigationListener: MenuNavigationListener


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = binding.root

        // The root must be focusable in touch mode and hold focus, or it never receives the back
        // key. The listener consumes BACK to close this panel instead of letting the activity
        // handle it.
        layout.isFocusableInTouchMode = true
        layout.requestFocus()
        layout.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                (activity as? HomeActivity)?.closeMoreOptions()
                true
            } else {
                false
            }
        }
        return layout
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        // The fragment instance is kept across configuration changes, so the lazy binding and view
        // fields stay tied to this instance.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        ElraDorApplication.isMoreScreen = true
        updateTab()
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared 100 ms after pausing rather than at once. Anything that reads
        // moreScreen during that window still sees this screen as showing.
        Handler().postDelayed({ ElraDorApplication.isMoreScreen = false }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        mTvUserName.setTypeface(null, Typeface.BOLD)
        mTvUserName.text =
            preferences.getKeyString("PREF_KEY_IS_COMPANY_NAME")
        mTvUserLocation.text =
            preferences.getKeyString("PREF_KEY_IS_COMPANY_LOCATION")
        // Permission-based visibility is applied on every view creation, so changes to the stored
        // permissions show up the next time the view is built.
        loadUIOnPermission()
        // Cardless fueling visibility and text come only from remote config. When that config is
        // null, the views keep whatever the layout sets.
        ElraDorApplication.configManager.getConfig(
            Config.CARDLESS_FUELING,
            CardlessFueling::class.java
        )?.let {
            cardLessFuelingSeparator.visibility = it.visibility
            cardLessFuelingText.visibility = it.visibility
            cardLessFuelingText.text = it.text
        }
        // This cast throws unless the host activity is a TabActivity. The click handlers below use
        // navigationListener, so clicks are only handled after this line has run.
        navigationListener = (activity as TabActivity).menuNavigationListener
    }

    private fun loadUIOnPermission() {
        hideAndShowOrder()
        hideAndShowReports()
        hideAndShowSelectProfile()
        hideAndShowFeedback()
        hideAndShowNotifications()
        hideAndShowHome()
        hideAndShowRfpMenuOption()
    }

    private fun hideAndShowHome() {
        if (preferences.getBoolean("account.view", false)) {
            mTvHome.visibility = View.VISIBLE
        } else {
            mTvHome.visibility = View.GONE

        }
    }

    private fun hideAndShowNotifications() {
        // The unread count is requested only when this permission is on. When it is off, the row
        // and its separator are hidden and no request is made.
        if (preferences.getBoolean("comcheck.issue")) {
            mRlNotification.visibility = View.VISIBLE
            mLineMenuNotification.visibility = View.VISIBLE
            ElraDorApplication.from(requireActivity())
                .tcsRestService
                .getNotificationsNotDismissed()
                .map { (it.meta as NotificationDetailDto.MetaDto).totalUnread }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    Timber.i("NotificationText count %s", count)
                    if (count != 0) {
                        // Counts of one digit get the smaller background and all others get the
                        // wider badge. The 10 threshold is separate from the 99 cap on the text.
                        val background = if (count < 10)
                            R.drawable.notification_less_bg else R.drawable.notification_badge
                        mTvNotificationCount.background = resources.getDrawable(background, null)
                        // A count of exactly 99 shows "99+" too, because the check is count < 99;
                        // so the badge text never reads past two digits. For example, 12 shows
                        // "12", while 99 and 150 both show "99+".
                        mTvNotificationCount.text =
                            if (count < 99) count.toString() else "99+"
                        // The scale is reset to zero before the view is made visible, so each
                        // update grows the badge from nothing over 500 ms instead of popping in at
                        // full size.
                        mTvNotificationCount.scaleX = 0f
                        mTvNotificationCount.scaleY = 0f
                        mTvNotificationCount.visibility = View.VISIBLE
                        mTvNotificationCount
                            .animate()
                            .setDuration(500)
                            .scaleX(1f)
                            .scaleY(1f)
                            .start()
                    } else {
                        mTvNotificationCount.visibility = View.GONE
                    }
                }, ::handleHttpResponseError)
        } else {
            mRlNotification.visibility = View.GONE
            mLineMenuNotification.visibility = View.GONE
        }
    }

    private fun hideAndShowFeedback() {
        if (preferences.getBoolean("card.view")) {
            mTvFeedback.visibility = View.VISIBLE
            mLineFeedback.visibility = View.VISIBLE
        } else {
            mTvFeedback.visibility = View.GONE
            mLineFeedback.visibility = View.GONE
        }

    }

    private fun hideAndShowReports() {
        // Reports show when any one of the five view permissions is true. The entry is hidden only
        // when all of them are false.
        if (!preferences.getBoolean("comcheck.view")
            && !preferences.getBoolean("discount.view")
            && !preferences.getBoolean("invoice.view")
            && !preferences.getBoolean("transaction.view")
            && !preferences.getBoolean("payment.view")
        ) {
            mTvReports.visibility = View.GONE
            mLineMenuReport.visibility = View.GONE
        } else {
            mTvReports.visibility = View.VISIBLE
            mLineMenuReport.visibility = View.VISIBLE
        }
    }

    private fun hideAndShowOrder() {
        // Order supplies shows if either the comcheck or the card order permission is granted.
        if (!preferences.getBoolean("comcheck.order")
            && !preferences.getBoolean("card.order")
        ) {
            mTvOrder.visibility = View.GONE
            mLineOrder.visibility = View.GONE
        } else {
            mTvOrder.visibility = View.VISIBLE
            mLineOrder.visibility = View.VISIBLE
        }
    }

    private fun hideAndShowRfpMenuOption() {
        rfpMenuText.toggleMenuVisibility(rfpMenuSeparator, permissionService.accessToRfpScreen())
    }

    /**
     * The menu text and its separator always get the same visibility, so no divider is left
     * without its entry.
     */
    private fun TextView.toggleMenuVisibility(separator: View, isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        this.visibility = visibility
        separator.visibility = visibility
    }

    private fun hideAndShowSelectProfile() {
        // The default of 1 hides the profile switcher when no count has been stored. It shows only
        // for counts other than 1, which includes 0.
        if (preferences.getInt("PREF_PROFILE_COUNT", 1) == 1) {
            mTvSelectProfile.visibility = View.GONE
            mLineSelectProf.visibility = View.GONE
        } else {
            mTvSelectProfile.visibility = View.VISIBLE
            mLineSelectProf.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.tv_menu_home)
    fun onHomeClick() {
        navigationListener.onNavigationRequested {
            (activity as HomeActivity).closeMoreOptions()
            // This reads the same account.view flag as hideAndShowHome. That flag picks the home
            // screen or the fuel finder list as the destination.
            if (preferences.getBoolean("account.view")) {
                (activity as HomeActivity).onHomeClick()
            } else {
                (activity as HomeActivity).onFuelFinderListClick()
            }
        }
    }

    @OnClick(R.id.tv_menu_reports)
    fun onReportClick() {
        navigationListener.onNavigationRequested {
            (activity as HomeActivity).onReportClick(true)
        }
    }

    @OnClick(R.id.tv_menu_notification)
    fun onNotificationClick() {
        navigationListener.onNavigationRequested {
            (activity as HomeActivity).onNotificationClick(true)
        }
    }

    @OnClick(R.id.tv_menu_card_less_fueling)
    fun onCardlessFueingClick() {
        navigationListener.onNavigationRequested {
            // Unlike the other handlers, this checks the activity type first, so a host that is
            // not a HomeActivity just does nothing.
            if (activity is HomeActivity) {
                (activity as HomeActivity).onCardlessFueingClick(true)
            }
        }
    }

    @OnClick(R.id.tv_menu_rfp)
    fun obBlnkyPaymentsClick() {
        navigationListener.onNavigationRequested {
            if (activity is HomeActivity) {
                (activity as HomeActivity).onRfpMenuClick(true)
            }
        }
    }

    @OnClick(R.id.tv_menu_feedback)
    fun onFeedbackClick() {
        navigationListener.onNavigationRequested {
            (activity as HomeActivity).onFeedbackClick(true)
        }
    }

    @OnClick(R.id.tv_menu_order_supplies)
    fun onOrderClick() {
        navigationListener.onNavigationRequested {
            (activity as HomeActivity).onOrderClick()
        }
    }

    @OnClick(R.id.tv_menu_select_profile)
    fun onSelectProfileClick() {
        navigationListener.onNavigationRequested {
            ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.CHANGE_PROFILE)
            (activity as HomeActivity).closeMoreOptions()
            startActivity(
                Intent(activity, ProfileListActivity::class.java)
                .putExtra("INTENT_EXTRA_CALL_FROM_SETTINGS", true))
            // The transition override is applied right after startActivity so that it takes effect
            // for this launch.
            requireActivity().overridePendingTransition(R.anim.left_in, R.anim.right_out)
        }

    }

    @OnClick(R.id.tv_menu_setting)
    fun onSettingClick() {
        navigationListener.onNavigationRequested {
            (activity as HomeActivity).onSettingsClick()
        }
    }

    @OnClick(R.id.tv_menu_tcs_documents)
    fun onDocumentClick() {
        navigationListener.onNavigationRequested {
            (activity as HomeActivity).onTCSDocumentsClick()
        }
    }

    @OnClick(R.id.logout)
    fun onLogoutClick() {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.LOGOUT)
        // Logout runs directly instead of going through navigationListener, so it is never held
        // back by a pending navigation check.
        CommonUtility.logout(activity, preferences)
    }

    @OnClick(R.id.tv_menu_profile_name)
    fun onProfileNameClick() {

    }


    override fun updateTab() {
        // The tab is set 100 ms after resume on the main looper, unless the fragment is detached
        // by then.
        Handler().postDelayed({ (activity as? HomeActivity)?.setTabView(AppConstants.TAB_MORE) }, 100)
    }
}
