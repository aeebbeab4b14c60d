package com.elrador.com.ui.activity

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.com.gateway.request.GetChainLogoRequest
import com.elrador.com.gateway.util.ConnectionUtility
import com.elrador.com.model.CardDetailDTO
import com.elrador.com.model.ChainLogoDetails
import com.elrador.com.model.ResponseDTO
import com.elrador.com.model.TransactionsDTO
import com.elrador.com.ui.fragment.CardDetailFragment
import com.elrador.com.ui.fragment.CardEditFragment
import com.elrador.com.ui.fragment.CardlessFuelingFragment
import com.elrador.com.ui.fragment.CardsFragment
import com.elrador.com.ui.fragment.CheckIssueFragment
import com.elrador.com.ui.fragment.CheckIssueMoneyCodeFragment
import com.elrador.com.ui.fragment.ChecksDetailsFragment
import com.elrador.com.ui.fragment.ChecksFragment
import com.elrador.com.ui.fragment.ChooseNotificationScreen
import com.elrador.com.ui.fragment.ContactTCSFragment
import com.elrador.com.ui.fragment.DeviceRegistrationFragment
import com.elrador.com.ui.fragment.DeviceRegistrationPendingFragment
import com.elrador.com.ui.fragment.DocumentsFragment
import com.elrador.com.ui.fragment.FeedbackFragment
import com.elrador.com.ui.fragment.FilterCardsFragment
import com.elrador.com.ui.fragment.FilterPaymentsFragment
import com.elrador.com.ui.fragment.FilterRejectedTransationsFragment
import com.elrador.com.ui.fragment.FilterStatementsReportFragment
import com.elrador.com.ui.fragment.FilterTransationsFragment
import com.elrador.com.ui.fragment.FuelFinderChainsListFragment
import com.elrador.com.ui.fragment.FuelFinderLandingFragment
import com.elrador.com.ui.fragment.FuelFinderListFragment
import com.elrador.com.ui.fragment.FuelFinderMapFilterFragment
import com.elrador.com.ui.fragment.FuelFinderMapFragment
import com.elrador.com.ui.fragment.FuelFinderStopDetailFragment
import com.elrador.com.ui.fragment.HomeFragment
import com.elrador.com.ui.fragment.LifeTimeSavingFragment
import com.elrador.com.ui.fragment.ManageCashFragment
import com.elrador.com.ui.fragment.ManageNotificationFragment
import com.elrador.com.ui.fragment.MoreOptionsFragment
import com.elrador.com.ui.fragment.NotificationFragment
import com.elrador.com.ui.fragment.OrderEditAddressFragment
import com.elrador.com.ui.fragment.OrderSummaryFragment
import com.elrador.com.ui.fragment.OrderSuppliesFragment
import com.elrador.com.ui.fragment.PaymentsReportFragment
import com.elrador.com.ui.fragment.RecentRejectedTransactionsListFragment
import com.elrador.com.ui.fragment.RecentTransactionsListFragment
import com.elrador.com.ui.fragment.RejectedTransationDetailFragment
import com.elrador.com.ui.fragment.ReportsFragment
import com.elrador.com.ui.fragment.RfpFragment
import com.elrador.com.ui.fragment.SettingsFragment
import com.elrador.com.ui.fragment.StatementsPDFFragment
import com.elrador.com.ui.fragment.StatementsReportFragment
import com.elrador.com.ui.fragment.StatementsTransactionsListFragment
import com.elrador.com.ui.fragment.TCSDocumentsFragment
import com.elrador.com.ui.fragment.TodaysTransactionsListFragment
import com.elrador.com.ui.fragment.TransationDetailFragment
import com.elrador.com.ui.fragment.WebViewWithLinkFragment
import com.elrador.com.ui.listener.OnTabChange
import com.elrador.com.ui.listener.RequestCallbackListener
import com.elrador.ext.fireAndForget
import com.elrador.http.dto.ClientInfoDto
import com.elrador.http.dto.DeviceRegistrationDto
import com.elrador.http.dto.NotificationDetailDto
import com.elrador.http.dto.PushNotificationDto
import com.elrador.logic.AnalyticsEvent
import com.elrador.logic.AuthenticationManager
import com.elrador.logic.NotificationManager
import com.elrador.util.FunctionalBroadcastReceiver
import com.pelvenex.clientApp.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import timber.log.Timber

/**
 * Screens in home_frame and the panel in home_frame_for_more go on the same back stack, so a plain
 * popBackStack removes whichever entry is on top, the panel or a screen.
 */
class HomeActivity : TabActivity(), OnTabChange {

    /**
     * Set by the first back press at the root entry and cleared by a delayed post two seconds
     * later; a second press while it is true finishes the activity.
     */
    private var killActivityOnBackPress: Boolean = false

    /**
     * Bound by ButterKnife.bind in initHome and used as the Snackbar anchor in finishActivity, so
     * it is set before any back press can reach that code.
     */
    @BindView(R.id.coordinatorLayout)
    lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Single optional listener called from onUserInteraction; assigning a new one replaces the old
     * one, and null turns the callback off.
     */
    var onUserInteractionListener: UserInteractionListener? = null

    /**
     * The first access inflates the stub and keeps the inflated banner view. ViewStub.inflate can
     * run only once, so all banner code goes through this property. The first access is in
     * showBanner or in the same-profile notification path.
     */
    private val mViewStub by lazy { findViewById<ViewStub>(R.id.viewStub).inflate() }

    /**
     * Read from the launch intent once, on first access; a later setIntent does not change it.
     * Null selects the normal startup path in initHome.
     */
    private val notificationDTO: PushNotificationDto? by lazy {
        intent?.extras?.getParcelable("INTENT_EXTRA_NOTIFICATION")
    }

    /**
     * Registered in onStart and unregistered in onStop, so banners appear only while the activity
     * is visible; an intent with no parcelable notification extra is ignored.
     */
    private val notificationBannerReceiver = FunctionalBroadcastReceiver { _, intent ->
        Timber.i("Received intent to show notification banner...")
        val notificationDTO = intent.extras?.getParcelable<PushNotificationDto>("INTENT_EXTRA_NOTIFICATION")

        if (notificationDTO != null) {
            showBanner(notificationDTO)
        }
    }

    /**
     * The intent's contents are ignored: every delivery queries the server again for the unread
     * count.
     */
    private val notificationCountReceiver: BroadcastReceiver = FunctionalBroadcastReceiver { _, _ ->
        Timber.i("Received intent to update notification count...")
        updateNotificationCount()
    }

    /**
     * Lets other screens close this activity by broadcasting the finish action, whatever state the
     * activity is in while the receiver is registered.
     */
    private val closeHomeActivityReceiver: BroadcastReceiver = FunctionalBroadcastReceiver { _, _ ->
        Timber.i("Received intent to close home activity...")
        finish()
    }

    /**
     * Filled by loadFuelChainInfo on the UI thread and handed out through getFuelChains. It stays
     * empty until that request succeeds and is never filled when startup went through a
     * notification.
     */
    private val chains = ArrayList<ChainLogoDetails>()

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // Phones are locked to portrait; on other devices the requested orientation is left
        // unchanged.
        if (resources.getBoolean(R.bool.isPhone)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The layout must be set before initHome, which binds views with ButterKnife and commits
        // fragments into home_frame.
        setContentView(R.layout.activity_home)
        initHome()

        // Not exported, so only broadcasts from this app's own process and uid can reach it; the
        // matching unregister call is in onDestroy.
        ContextCompat.registerReceiver(this, closeHomeActivityReceiver, IntentFilter().apply {
            addAction("INTENT_BROADCAST_ACTION_FINISH_ACTIVTY")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Fetches the notifications that are not dismissed, keeps only meta.totalUnread, and updates
     * both badge views on the main thread. Counts from 1 to 9 use the small background and larger
     * ones the wide badge; 99 and up show as "99+", so 7 shows "7" on the small badge and 150
     * shows "99+". The more-tab badge is shown only when comcheck.issue is true. A count of zero
     * hides both badges, and a failed request is only logged, leaving the badges as they were.
     */
    private fun updateNotificationCount(): Disposable {
        return ElraDorApplication.from(this).tcsRestService.getNotificationsNotDismissed()
            .map { it.meta.totalUnread }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                Timber.i("NotificationText count %s", it)

                // When the badge view is null, the count is logged and nothing else changes.
                if (mNotificationText != null) {
                    if (it != 0) {
                        val badge = resources.getDrawable(if (it < 10) R.drawable.notification_less_bg else R.drawable.notification_badge, null)
                        mNotificationText.background = badge
                        mMoreText.background = badge
                        mNotificationText.visibility = View.VISIBLE
                        if (preferences.getBoolean("comcheck.issue"))
                            mMoreText.visibility = View.VISIBLE
                        else
                            mMoreText.visibility = View.GONE
                        mNotificationText.text = if (it < 99) "$it" else "99+"
                        mMoreText.text = if (it < 99) "$it" else "99+"
                    } else {
                        mNotificationText.visibility = View.GONE
                        mMoreText.visibility = View.GONE
                    }

                }
            }) {
                Timber.e(it, "Could not update the notification count!")
            }
    }

    /**
     * Returns the live list, not a copy: callers see later reloads, and any change they make is
     * seen by this activity and by addBitmapToMemoryCache.
     */
    fun getFuelChains(): ArrayList<ChainLogoDetails> {
        return chains
    }

    /**
     * A launch carrying a push notification places the home screen and then opens that notification. Otherwise the home
     * screen opens and the fuel chain list loads; in the notification path chains stays empty.
     */
    private fun initHome() {
        // Binding comes first so coordinatorLayout is set before anything else in the activity can
        // use it.
        ButterKnife.bind(this)

        when {
            notificationDTO == null -> {
                onHomeClick()
                loadFuelChainInfo()
            }
            else -> {
                onHomeClick()
                // Home is committed first, so a screen that the notification opens sits above it
                // and back returns to home.
                onNotificationClick(notificationDTO!!)
            }
        }
    }

    /**
     * Six fragment types handle the device back button themselves when they fill home_frame. The
     * container is looked up again for each type, and the first match returns without touching the
     * back stack. Otherwise, one remaining entry triggers the two-press exit, and any other count
     * runs the default pop. With zero entries the default handling also runs, and an empty back
     * stack lets the activity finish at once.
     */
    override fun onBackPressed() {
        val cardEditFragment = supportFragmentManager.findFragmentById(R.id.home_frame)
        if (cardEditFragment is CardEditFragment) {
            cardEditFragment.onBackPressed()
            return
        }
        val checkIssueFragment = supportFragmentManager.findFragmentById(R.id.home_frame)
        if (checkIssueFragment is CheckIssueFragment) {
            checkIssueFragment.onBackPressed()
            return
        }

        val cardDetailFragment = supportFragmentManager.findFragmentById(R.id.home_frame)
        if (cardDetailFragment is CardDetailFragment) {
            cardDetailFragment.onBackPressed()
            return
        }

        val filterCardFragment = supportFragmentManager.findFragmentById(R.id.home_frame)
        if (filterCardFragment is FilterCardsFragment) {
            filterCardFragment.onBackPressed()
            return
        }

        val orderSuppliesFragment = supportFragmentManager.findFragmentById(R.id.home_frame)
        if (orderSuppliesFragment is OrderSuppliesFragment) {
            // OrderSuppliesFragment and RfpFragment expose onDeviceBack instead of onBackPressed,
            // so they are called through that method.
            orderSuppliesFragment.onDeviceBack()
            return
        }

        val rfpFragment = supportFragmentManager.findFragmentById(R.id.home_frame)
        if (rfpFragment is RfpFragment) {
            rfpFragment.onDeviceBack()
            return
        }

        // The bottom entry is the first screen committed in initHome, so leaving it needs the
        // confirmation press instead of popping to an empty frame.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finishActivity()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The first call sets the flag and shows a Snackbar; a second call within 2000 ms finishes the
     * activity. Handler() binds to the calling thread's looper, here the main thread. For example,
     * presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms show the Snackbar twice.
     */
    private fun finishActivity() {
        if (killActivityOnBackPress) {
            finish()
            return
        }

        killActivityOnBackPress = true
        Snackbar.make(coordinatorLayout, R.string.press_again_to_close_app, Snackbar.LENGTH_LONG).show()
        Handler().postDelayed({ killActivityOnBackPress = false }, 2000L)
    }

    /**
     * The banner and count receivers are tied to the visible period and released in onStop.
     * Registration happens before the count broadcast, so if that broadcast uses the count action,
     * this activity's own receiver is already listening for it.
     */
    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(this, notificationBannerReceiver, IntentFilter("INTENT_BROADCAST_ACTION_NOTIFICATION"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, notificationCountReceiver, IntentFilter("INTENT_BROADCAST_ACTION_NOTIFICATION_COUNT"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, closeHomeActivityReceiver, IntentFilter("INTENT_BROADCAST_ACTION_FINISH_ACTIVTY"), ContextCompat.RECEIVER_NOT_EXPORTED)

        CommonUtility.sendNotificationCountBroadCast(this)
    }

    /**
     * Each resume resets the tab bar to the default tab and asks the app's own
     * NotificationManager, from com.elrador.logic and not the Android class, to cancel system
     * notifications.
     */
    override fun onResume() {
        super.onResume()

        Timber.i("onResume")
        setTabView(AppConstants.TAB_DEFAULT)
        NotificationManager(this, ElraDorApplication.from(this).tcsRestService).cancelSystemNotifications()
    }

    /**
     * Only the two visibility-bound receivers are released here; the finish receiver stays
     * registered until onDestroy.
     */
    override fun onStop() {
        super.onStop()

        unregisterReceiver(notificationBannerReceiver)
        unregisterReceiver(notificationCountReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(closeHomeActivityReceiver)
    }

    /**
     * Uses the same single-instance rule as replaceFragment, written inline. If an entry named
     * after the fragment class is on the back stack, everything above it is popped and the new
     * instance is discarded. If a fragment with that tag is attached but no entry has the name,
     * nothing happens. Otherwise a fresh instance is committed, with the class name as both its
     * tag and its entry name.
     */
    fun onLifeTimeSavingsClick() {
        val fragment = LifeTimeSavingFragment()
        val tag = fragment.javaClass.name
        val supportFragmentManager = this.supportFragmentManager
        // With flag 0, popBackStackImmediate pops the entries above the named one, keeps the named
        // one, and returns false when no entry has that name.
        val isNameExist = supportFragmentManager.popBackStackImmediate(tag, 0)
        if (!isNameExist && supportFragmentManager.findFragmentByTag(tag) == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
            ft.replace(R.id.home_frame, fragment, tag)
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            ft.addToBackStack(tag)
            ft.commitAllowingStateLoss()
        }
    }

    fun loadHomeScreen() {
        // When account.view is false, the user lands on fuel finder instead of the account home.
        if (preferences.getBoolean("account.view")) {
            onHomeClick()
        } else {
            onFuelFinderClick()
        }
    }

    fun finishHomeActivity() {
        finish()
    }

    fun onHomeClick() {
        // Goes through replaceFragment, so returning home from deep in the stack pops back to the
        // existing home entry instead of stacking a second home screen.
        replaceFragment(HomeFragment())
    }

    /**
     * The entry has no name, so each call stacks another list instance, and back removes them one
     * at a time; the caller's bundle becomes the fragment arguments unchanged.
     */
    fun onRecentTransactionClick(bundle: Bundle) {
        val fragment = RecentTransactionsListFragment()
        fragment.setArguments(bundle)
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onRecentRejectedTransactionClick(bundle: Bundle) {
        val recentRejectedTransactionsListFragment = RecentRejectedTransactionsListFragment()
        recentRejectedTransactionsListFragment.setArguments(bundle)
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, recentRejectedTransactionsListFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onPaymentsClick() {
        // Pushed as an unnamed entry with no arguments, so every call adds another payments screen
        // on top.
        val paymentsReportFragment = PaymentsReportFragment()
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, paymentsReportFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    /**
     * The bundle is handed to the fragment unchanged, so the caller decides what the web view
     * receives.
     */
    fun openWebViewWithLinkClick(bundle: Bundle) {
        val webViewWithLinkFragment = WebViewWithLinkFragment()
        webViewWithLinkFragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, webViewWithLinkFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    /**
     * Returns true when it had to open the notification list and false when that list already
     * fills home_frame. It passes false, so an open more-options panel is not closed by this call.
     */
    fun openNotificationViewIfNotDisplayed(): Boolean {
        val supportFragmentManager = supportFragmentManager
        val fragmentById = supportFragmentManager.findFragmentById(R.id.home_frame)
        if (fragmentById !is NotificationFragment) {
            onNotificationClick(false)
            return true
        }
        return false
    }

    fun onChecksReportClick(bundle: Bundle) {
        // The caller's bundle becomes the fragment arguments, and the entry is unnamed, so
        // repeated calls stack additional checks screens.
        val checksFragment = ChecksFragment()
        checksFragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, checksFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onStatementsClick(bundle: Bundle) {
        // Same pattern as the checks report: the bundle is passed through and each call stacks
        // another statements screen.
        val statementsReportFragment = StatementsReportFragment()
        statementsReportFragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, statementsReportFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    /**
     * The account id is stored under the INTENT_EXTRA_FRAGMENT_PROFILE_ID key. The class-keyed
     * path means that a second call while a statements list is on the stack returns to that list
     * with its original arguments.
     */
    fun onStatementActivityClick(accountId: String) {
        val transactionsListFragment = StatementsTransactionsListFragment()
        val bundle = Bundle()
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", accountId)
        transactionsListFragment.arguments = bundle
        replaceFragmentLeftToRight(transactionsListFragment)
    }

    /**
     * Same key and the same class-keyed path as onStatementActivityClick, here for today's
     * transactions list.
     */
    fun onTodaysActivityClick(accountId: String) {
        val transactionsListFragment = TodaysTransactionsListFragment()
        val bundle = Bundle()
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", accountId)
        transactionsListFragment.arguments = bundle
        replaceFragmentLeftToRight(transactionsListFragment)
    }

    /**
     * Looks up the transaction by position in the application-wide transaction array. An
     * out-of-range position gives null and falls through to the generic detail screen with that
     * position. A check transaction opens the check detail screen by its check id, and a check
     * without an id shows an error dialog and records a non-fatal exception. For example, position
     * 3 holding a check with id "c1" opens ChecksDetailsFragment for "c1", while position 3
     * holding a card transaction opens TransationDetailFragment with 3 in its arguments.
     */
    fun onTransactionDetailClick(transactionPosition: Int) {
        val transaction: TransactionsDTO? = ElraDorApplication.getTransactionArray().getOrNull(transactionPosition)

        if (transaction?.checkInfo != null) {
            if (transaction.checkInfo.id != null) {
                val checkId = transaction.checkInfo.id
                onChecksItemClick(checkId!!)
            } else {
                (this as BaseActivity).showAlertDialog(getString(R.string.We_are_sorry),
                    getString(R.string.err_msg_unable_to_find_data), null, false,
                    R.drawable.erorr_ico_mp)
                // Records the missing id through Crashlytics as a non-fatal exception and leaves
                // the current screen in place.
                FirebaseCrashlytics.getInstance().recordException(Exception(String.format("Check transaction %s doesn't have check id.", transaction.id)))
            }

        } else {
            val transactionsDetailsFragment = TransationDetailFragment()
            val bundle = Bundle()
            // Only the list position is passed, under the transaction-id key, not an identifier of
            // the transaction itself.
            bundle.putInt("INTENT_EXTRA_FRAGMENT_TRANSCATION_ID", transactionPosition)
            transactionsDetailsFragment.arguments = bundle
            replaceFragmentLeftToRight(transactionsDetailsFragment)
        }
    }

    /**
     * Class-keyed, so if a rejected-transaction detail is already on the stack, the app returns to
     * it and this bundle is not used.
     */
    fun onRejectedTransactionsDetailClick(bundle: Bundle) {
        val transactionDetailFragment = RejectedTransationDetailFragment()
        transactionDetailFragment.arguments = bundle
        replaceFragmentLeftToRight(transactionDetailFragment)
    }

    /**
     * The profile id comes from the application's current account id at call time, not from the
     * caller.
     */
    fun onCardDetailClick(cardId: String) {
        val cardDetailFragment = CardDetailFragment()
        val bundle = Bundle()
        bundle.putString("INTENT_EXTRA_FRAGMENT_CARD_ID", cardId)
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", ElraDorApplication.getAccountId())
        cardDetailFragment.arguments = bundle
        replaceFragmentLeftToRight(cardDetailFragment)
    }

    /**
     * The more panel is closed first, so its back-stack entry is popped before the settings screen
     * is added through the class-keyed path.
     */
    fun onSettingsClick() {
        closeMoreOptions()
        replaceFragment(SettingsFragment())
    }

    fun onTCSDocumentsClick() {
        closeMoreOptions()
        replaceFragment(TCSDocumentsFragment())
    }

    /**
     * Navigation keyed by class name: if an entry of that name is on the back stack, the app
     * returns to it, the entries above it are popped and screen is discarded. A fragment already
     * attached under the tag but not on the stack blocks the call. Otherwise screen replaces
     * home_frame under the tag and is pushed with the tag as its entry name. For example, with
     * Home, Cards, Settings on the stack, onHomeClick pops Cards and Settings and shows the
     * original Home.
     */
    private fun replaceFragment(screen: Fragment) {
        val tag = screen.javaClass.name
        val supportFragmentManager = this.supportFragmentManager
        val isNameExist = supportFragmentManager.popBackStackImmediate(tag, 0)
        if (!isNameExist && supportFragmentManager.findFragmentByTag(tag) == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
            ft.replace(R.id.home_frame, screen, tag)
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            ft.addToBackStack(tag)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Works like replaceFragment, except that a fragment found under the tag counts as present
     * only when its class matches screen; a mismatch is logged and the new screen is committed
     * anyway. When a matching fragment is present but no entry has that name, ifAlreadyDisplayed
     * receives it instead of a new commit. When a named entry exists, the stack is popped back to
     * it and the callback is not called.
     */
    private fun <T : Fragment> replaceFragmentLeftToRight(screen: T, ifAlreadyDisplayed: (T) -> Unit = {}) {
        val tag = screen.javaClass.name
        val fm = this.supportFragmentManager

        if (!fm.popBackStackImmediate(tag, 0)) {
            // An existing fragment under this tag only counts if its class matches
            val existing = fm.findFragmentByTag(tag)
                ?.takeIf {
                    // isAssignableFrom passes when the found fragment's class is screen's class or
                    // one of its superclasses.
                    val sameClass = it.javaClass.isAssignableFrom(screen.javaClass)
                    if (!sameClass) {
                        Timber.e("Invalid fragment class $it != $screen")
                    }
                    sameClass
                }

            if (existing == null) {
                fm.beginTransaction().apply {
                    setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
                    replace(R.id.home_frame, screen, tag)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    addToBackStack(tag)
                }.commitAllowingStateLoss()
            } else {
                // T is erased at runtime, so this cast performs no check; the class test above is
                // the only guard.
                @Suppress("UNCHECKED_CAST")
                ifAlreadyDisplayed(existing as T)
            }
        }
    }

    override fun onContactTCSClick() {
        // Single instance by class name, so repeated taps return to the existing contact screen.
        replaceFragment(ContactTCSFragment())
    }

    override fun onFeedbackClick(flag: Boolean) {
        // When flag is true, the more panel is closed before the feedback screen is pushed as an
        // unnamed entry.
        if (flag) {
            closeMoreOptions()
        }
        val fragment = FeedbackFragment()
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    /**
     * The more panel is closed on every call, then reports open through the class-keyed path.
     */
    override fun onReportClick(flag: Boolean) {
        val reportsFragment = ReportsFragment()
        closeMoreOptions()
        replaceFragmentLeftToRight(reportsFragment)
    }

    fun onCardlessFueingClick(closeMoreOptions: Boolean) {
        // The event is logged before navigation, so it is recorded even when the screen is already
        // on the stack and nothing new is committed.
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.CARDLESS_MAIN_MENU)
        val fragment = CardlessFuelingFragment()
        if (closeMoreOptions) {
            closeMoreOptions()
        }
        replaceFragmentLeftToRight(fragment)
    }

    fun onRfpMenuClick(closeMoreOptions: Boolean) {
        // As with cardless fueling, the analytics event is logged whether or not a new screen ends
        // up being committed.
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.RFP_MAIN_MENU)
        val rfpFragment = RfpFragment()

        if (closeMoreOptions) {
            closeMoreOptions()
        }

        // When an RfpFragment is already held but not on the back stack, it is reset to its
        // overview instead of being replaced.
        replaceFragmentLeftToRight(rfpFragment) {
            it.onRfpMenuClicked()
        }
    }

    /**
     * Closes the more panel on every call, then pushes a new order screen as an unnamed entry.
     */
    fun onOrderClick() {
        closeMoreOptions()
        val fragment = OrderSuppliesFragment()
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onOrderSummaryClick(bundle: Bundle) {
        // The bundle from the order screen is passed through unchanged to the summary screen.
        val fragment = OrderSummaryFragment()
        fragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onOrderEditAddressClick(bundle: Bundle) {
        // Same pass-through as the summary screen, here for editing the order address.
        val fragment = OrderEditAddressFragment()
        fragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onManageNotificationClick() {
        // Pushed as an unnamed entry with no arguments.
        val fragment = ManageNotificationFragment()
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onChooseNotificationTypeClick(bundle: Bundle) {
        // The caller's bundle becomes the arguments of the notification-type screen, which is
        // pushed as an unnamed entry.
        val fragment = ChooseNotificationScreen()
        fragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    /**
     * The panel goes into its own container with vertical animations but on the shared back stack,
     * so back or closeMoreOptions removes it. The same class-name guard as replaceFragment
     * applies, so reopening the panel while it is on the stack only pops back to it. The open
     * event is logged even when nothing is committed.
     */
    override fun onMoreOptionsClick() {
        val moreOptionsFragment = MoreOptionsFragment()
        val tag = moreOptionsFragment.javaClass.name
        val supportFragmentManager = this.supportFragmentManager
        val isNameExist = supportFragmentManager.popBackStackImmediate(tag, 0)
        if (!isNameExist && supportFragmentManager.findFragmentByTag(tag) == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.bottom_in, R.anim.top_out, R.anim.top_in, R.anim.bottom_out)
            ft.replace(R.id.home_frame_for_more, moreOptionsFragment, tag)
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            ft.addToBackStack(tag)
            ft.commitAllowingStateLoss()
        }
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.MORE_MENU_OPEN)
    }

    /**
     * Logs the close event, switches the tab bar state and then queues a pop of the top back-stack
     * entry. It does not check that this entry is the panel, so it is meant to be called only
     * while the panel is on top; otherwise the current screen is popped instead.
     */
    override fun closeMoreOptions() {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.MORE_MENU_CLOSE)
        setTabView(AppConstants.TAB_CLOSE_MORE)
        supportFragmentManager.popBackStack()
    }

    /**
     * Sets PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS to false before committing, so every entry into
     * the cards list through this method starts with that flag cleared.
     */
    override fun onCardsClick() {
        val fragment = CardsFragment()
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS", false)
        ft1.commitAllowingStateLoss()
    }

    /**
     * Does not navigate directly: the target screen depends on the device registration status that
     * getIssueCheckDeviceInfo fetches.
     */
    override fun onChecksClick() {
        getIssueCheckDeviceInfo()
    }

    /**
     * Makes the same choice as the Authorized branch of getIssueCheckDeviceInfo.
     * ManageCashFragment is chosen when purchasepolicy.updateLimits is true and either the stored
     * rail is not the provider compared in the code or the OTC preference is on. Otherwise,
     * comparing MONEY_CODE with the stored CHECK_TYPE picks the money-code screen or the standard
     * check issue screen. With updateLimits false, the cash screen is never chosen.
     */
    fun onIssueCheckDeviceRegDoneSuccess() {
        val manageCashFragment = when {
            preferences.getBoolean("purchasepolicy.updateLimits")
                && (ClientInfoDto.RailProviderDto.nullableValueOf(preferences.getString("PREF_KEY_RAIL")) != ClientInfoDto.RailProviderDto.COMDATA
                || preferences.getBoolean("COMDATA_OTC_ENABLED")) -> ManageCashFragment()
            ClientInfoDto.CheckTypeDto.MONEY_CODE.equals(preferences.getString("CHECK_TYPE")) -> CheckIssueMoneyCodeFragment()
            else -> CheckIssueFragment()
        }

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
            replace(R.id.home_frame, manageCashFragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    /**
     * Shows the pending-registration screen, the same target as the Email Sent status in
     * getIssueCheckDeviceInfo.
     */
    fun onIssueCheckDeviceRegEmailLinkSuccess() {
        val deviceRegistrationFragment = DeviceRegistrationPendingFragment()
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft.replace(R.id.home_frame, deviceRegistrationFragment)
        ft.addToBackStack(null)
        ft.commitAllowingStateLoss()
    }

    /**
     * The entry is unnamed, so opening several checks stacks several detail screens, and back
     * walks through them.
     */
    fun onChecksItemClick(checkId: String) {
        val checksDetailsFragment = ChecksDetailsFragment.newInstance(checkId)
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft.replace(R.id.home_frame, checksDetailsFragment)
        ft.addToBackStack(null)
        ft.commitAllowingStateLoss()
    }

    /**
     * All three values go in as strings under separate keys, and the date is passed as given,
     * without parsing.
     */
    fun onStatementsItemClick(
        statementId: String,
        statementDate: String,
        statementAccount: String
    ) {
        val statementsPdfFragment = StatementsPDFFragment()
        val bundle = Bundle()
        bundle.putString("INTENT_STATEMENTS_ID", statementId)
        bundle.putString("INTENT_STATEMENTS_DATE", statementDate)
        bundle.putString("INTENT_STATEMENTS_ACCOUNT", statementAccount)
        statementsPdfFragment.arguments = bundle
        replaceFragmentLeftToRight(statementsPdfFragment)
    }

    /**
     * Class-keyed, so if an edit screen is already on the stack, the app pops back to it and that
     * screen keeps its earlier arguments rather than these details.
     */
    fun onCardEditClick(cardDetailDTO: CardDetailDTO, cardId: String) {
        val fragment = CardEditFragment()
        val bundle = Bundle()
        bundle.putParcelable("INTENT_CARD_DETAILS", cardDetailDTO)
        bundle.putString("INTENT_EXTRA_FRAGMENT_CARD_ID", cardId)
        fragment.arguments = bundle
        replaceFragmentLeftToRight(fragment)
    }

    /**
     * Opens the notification list. Unlike the push-notification overload below, this takes no
     * notification and runs no profile checks.
     */
    override fun onNotificationClick(closeMore: Boolean) {
        val fragment = NotificationFragment()
        if (closeMore) {
            closeMoreOptions()
        }
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    override fun onFuelFinderClick() {

        // The landing screen is shown until PREFERENCE_KEY_SHOW_FUEL_FINDER_LANDER is stored as
        // false; a missing key counts as true.
        val fragment =
            if (preferences.getBoolean("PREFERENCE_KEY_SHOW_FUEL_FINDER_LANDER", true)) {
                FuelFinderLandingFragment()
            } else {
                FuelFinderMapFragment()
            }

        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()

    }

    /**
     * This and the following fuel finder screens are pushed as unnamed entries, so each call
     * stacks a new instance that back removes one at a time.
     */
    fun onFuelFinderListClick() {
        val fragment = FuelFinderListFragment()
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onFuelFinderDetailsClick(truckstopId: String) {
        // The truck stop id is handed to the fragment's own factory rather than put in a bundle
        // here.
        val fragment = FuelFinderStopDetailFragment.newInstance(truckstopId)
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onFuelFinderFilterClick() {
        val fragment = FuelFinderMapFilterFragment()
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onChainSettingsClick() {
        // The chain list screen is opened the same way as the other fuel finder screens; the
        // chains loaded at startup are available through getFuelChains.
        val fragment = FuelFinderChainsListFragment()
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, fragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    /**
     * onResume and closeMoreOptions call this to keep the selected tab in step with what is shown.
     */
    override fun setTabView(tab: Int) {
        setSelectedTab(tab)
    }

    /**
     * The filter screens below receive the caller's bundle unchanged and are pushed as unnamed
     * entries, so default back handling returns to the list that opened them.
     */
    fun onTransactionFilterClick(bundle: Bundle) {
        val filterFragment = FilterTransationsFragment()
        filterFragment.setArguments(bundle)
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, filterFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onRejectedTransactionFilterClick(bundle: Bundle) {
        val filterFragment = FilterRejectedTransationsFragment()
        filterFragment.setArguments(bundle)
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, filterFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onStatementReportFilterClick(bundle: Bundle) {
        val filterFragment = FilterStatementsReportFragment()
        filterFragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, filterFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onPaymentsReportFilterClick(bundle: Bundle) {
        val filterFragment = FilterPaymentsFragment()
        filterFragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, filterFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onCardsFilterClick(bundle: Bundle) {
        // FilterCardsFragment is one of the screens that onBackPressed lets handle the back button
        // itself.
        val filterFragment = FilterCardsFragment()
        filterFragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, filterFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    fun onDocumentsClick(bundle: Bundle) {
        // Despite the variable name, this opens DocumentsFragment with the caller's bundle as
        // arguments.
        val filterFragment = DocumentsFragment()
        filterFragment.arguments = bundle
        val ft1 = supportFragmentManager.beginTransaction()
        ft1.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
        ft1.replace(R.id.home_frame, filterFragment)
        ft1.addToBackStack(null)
        ft1.commitAllowingStateLoss()
    }

    /**
     * Runs on the UI thread, inflates the banner on first use and shows the alert text. The banner
     * is hidden when the close icon is tapped or when the 10-second countdown finishes. Tapping
     * the banner runs the full push-notification handling in onNotificationClick. Any exception in
     * this block, for example a missing view id, is only logged.
     */
    private fun showBanner(pushNotificationDto: PushNotificationDto) {
        runOnUiThread {
            try {
                // The countdown runs 10,000 ms in total with a 5,000 ms interval; only onFinish
                // has an effect.
                val countDownTimer =
                    BannerCountDown((10 * 1000).toLong(), (5 * 1000).toLong())
                Timber.i("Showing notification banner...")
                // Reading mViewStub here inflates the stub on the first banner, so the two ids
                // looked up below exist only after this line.
                mViewStub.visibility = View.VISIBLE
                mViewStub.setOnClickListener { onNotificationClick(pushNotificationDto) }
                countDownTimer.start()
                (findViewById<View>(R.id.tv_notification_banner) as TextView).text =
                    pushNotificationDto.alert
                findViewById<View>(R.id.iv_cancel_notification).setOnClickListener {
                    mViewStub.visibility = View.GONE
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<String> type argument at runtime, so
     * Gson can build a typed list.
     */
    private fun profileListType() = object : TypeToken<ArrayList<String>>() {}

    /**
     * Parses the stored JSON list of profile ids and reports whether any of them equals profileId,
     * ignoring case. A null parse result or malformed JSON (which is logged) becomes an empty
     * list, giving false. For example, a stored ["AB12","cd34"] with profileId "ab12" gives true.
     */
    private fun checkForSameUser(profileId: String?) = Gson()
        .let { gson ->
            preferences.getString("PREF_KEY_ALL_PROFILES", "").let { data ->
                val type: Type = profileListType().type
                try {
                    gson.fromJson<ArrayList<String>>(data, type) ?: ArrayList()
                } catch (e: JsonSyntaxException) {
                    Timber.e(e)
                    ArrayList()
                }
            }
        }
        .let { profileList ->
            val finalList = ArrayList<String>()
            if (profileList.isNotEmpty()) {
                finalList.addAll(profileList)
            }
            finalList
        }.any { it.equals(profileId, ignoreCase = true) }

    /**
     * Compares the current profile id with the notification's profile id, ignoring case; a match
     * sends onNotificationClick straight to opening the notification.
     */
    private fun checkIfSameProfile(profileId: String?): Boolean {
        val id = preferences.getString("PREFERENCE_KEY_PROFILE_ID", "")
        return id.equals(profileId, ignoreCase = true)
    }

    /**
     * Has three outcomes. A notification for the current profile is opened. For another profile in
     * the stored list, the user is asked to switch, and a successful switch runs this method again
     * with the same notification, so every check is repeated. For a profile not in the list, the
     * user is asked to log out to the login page. Cancel in either dialog only dismisses it.
     */
    private fun onNotificationClick(notification: PushNotificationDto) {
        Timber.i("onNotificationClick: %s", notification.detailsId)

        val tcsRestService = ElraDorApplication.from(this).tcsRestService
        val manager = AuthenticationManager(tcsRestService, preferences)
        val notificationManager = NotificationManager(this, tcsRestService)

        when {
            !checkIfSameProfile(notification.profileId) -> {
                if (!checkForSameUser(notification.profileId)) {
                    Timber.i("Not the same user as notification")
                    showAlertDialog(
                        getString(R.string.lbl_swithch_user),
                        getString(R.string.switch_user_lbl),
                        View.OnClickListener { v ->
                            dialog?.dismiss()

                            // Only a btn_right click logs out; any other click just closes the
                            // dialog.
                            when (v.id) {
                                R.id.btn_right -> CommonUtility.logoutWithLogInPage(
                                    this@HomeActivity,
                                    preferences
                                )
                            }
                        },
                        R.drawable.erorr_ico_mp,
                        getString(R.string.btn_cancel),
                        getString(R.string.btn_continue)
                    )
                } else {
                    Timber.i("Not the same profile as notification")
                    showAlertDialog(
                        getString(R.string.lbl_swithch_profile),
                        getString(R.string.to_view_this_notification_need_to_switch_to_profile_would_u_like_to),
                        View.OnClickListener { v ->
                            dialog?.dismiss()

                            when (v.id) {
                                R.id.btn_right -> {
                                    showLoader()
                                    // The loader is shown for the switch. Success re-enters this
                                    // method, and errors go to the shared HTTP error handler.
                                    manager.switchProfile(notification.profileId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            { onNotificationClick(notification) },
                                            { error -> handleHttpResponseError(error) })
                                }
                            }
                        },
                        R.drawable.erorr_ico_mp,
                        getString(R.string.btn_cancel),
                        getString(R.string.btn_continue)
                    )
                }
            }

            else -> {
                Timber.i("Same profile as notification, proceeding...")
                // On a cold start from a notification, this first access inflates the banner view
                // only to hide it.
                mViewStub.visibility = View.GONE
                CommonUtility.hideSoftKeyboard(this, mViewStub)
                // The panel is closed first, so that closeMoreOptions pops the panel and not a
                // screen the notification opens later.
                if (ElraDorApplication.isMoreScreen) {
                    closeMoreOptions()
                }
                showLoader()
                // Loads the full notification, marks it read without waiting and then runs the
                // action that NotificationManager builds for it. If the data is not a
                // NotificationDetailDto, the cast inside map throws and the error goes to
                // handleHttpResponseError.
                tcsRestService.getNotificationById(notification.detailsId)
                    .map { it.data as NotificationDetailDto }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ notificationDetailDto ->
                        hideLoader()

                        // doOnNext runs only if the read call emits, so the badge refresh
                        // broadcast depends on that call succeeding.
                        notificationManager.readNotification(notificationDetailDto.id)
                            .doOnNext {
                                CommonUtility.sendNotificationCountBroadCast(this)
                            }
                            .fireAndForget()

                        notificationManager.getNotificationAction(
                            this@HomeActivity,
                            notificationDetailDto
                        )
                            .invoke()

                    }, this::handleHttpResponseError)
            }
        }
    }

    /**
     * Asks the server for this device's check authorization and routes by the returned string.
     * Authorized opens a cash or check-issue screen, Not Authorized opens device registration, and
     * Email Sent opens the pending screen. Strings are matched exactly, so any other value,
     * including null, hides the loader and navigates nowhere. Request errors go to
     * handleHttpResponseError.
     */
    private fun getIssueCheckDeviceInfo() {
        val tcsRestService = ElraDorApplication.from(this).tcsRestService
        val deviceElraDorID = CommonUtility.getAndroidId(preferences)

        showLoader()

        tcsRestService.getDeviceRegistrationStatus(deviceElraDorID)
            .map { it.data as DeviceRegistrationDto.Response }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                hideLoader()

                when (it.authorizedForChecks) {
                    "Authorized" -> {

                        // Must stay in step with onIssueCheckDeviceRegDoneSuccess, which picks the
                        // screen by the same preference tests once registration completes.
                        val manageCashFragment = when {
                            preferences.getBoolean("purchasepolicy.updateLimits")
                                && (ClientInfoDto.RailProviderDto.nullableValueOf(preferences.getString("PREF_KEY_RAIL")) != ClientInfoDto.RailProviderDto.COMDATA
                                || preferences.getBoolean("COMDATA_OTC_ENABLED")) -> ManageCashFragment()
                            ClientInfoDto.CheckTypeDto.MONEY_CODE.equals(preferences.getString("CHECK_TYPE")) -> CheckIssueMoneyCodeFragment()
                            else -> CheckIssueFragment()
                        }

                        supportFragmentManager
                            .beginTransaction()
                            .apply {
                                setCustomAnimations(
                                    R.anim.right_in,
                                    R.anim.left_out,
                                    R.anim.left_in,
                                    R.anim.right_out
                                )
                                replace(R.id.home_frame, manageCashFragment)
                                addToBackStack(null)
                                commitAllowingStateLoss()
                            }
                    }
                    "Not Authorized" -> {

                        val deviceRegistrationFragment = DeviceRegistrationFragment()
                        val ft = supportFragmentManager.beginTransaction()
                        ft.setCustomAnimations(
                            R.anim.right_in,
                            R.anim.left_out,
                            R.anim.left_in,
                            R.anim.right_out
                        )
                        ft.replace(R.id.home_frame, deviceRegistrationFragment)
                        ft.addToBackStack(null)
                        ft.commitAllowingStateLoss()
                    }
                    "Email Sent" -> {
                        val deviceRegistrationFragment = DeviceRegistrationPendingFragment()
                        val ft = supportFragmentManager.beginTransaction()
                        ft.setCustomAnimations(
                            R.anim.right_in,
                            R.anim.left_out,
                            R.anim.left_in,
                            R.anim.right_out
                        )
                        ft.replace(R.id.home_frame, deviceRegistrationFragment)
                        ft.addToBackStack(null)
                        ft.commitAllowingStateLoss()
                    }
                }
            }, this::handleHttpResponseError)

    }

    /**
     * The click listener dismisses the dialog and then logs the user out through
     * CommonUtility.logout.
     */
    private fun showTimeOutAlert() {
        (this as BaseActivity).showAlertDialog(
            getString(R.string.lbl_oops)!!,
            getString(R.string.server_timeout_error)!!,
            View.OnClickListener { dialog!!.dismiss(); CommonUtility.logout(this, preferences); },
            true,
            R.drawable.erorr_ico_mp
        )

    }

    /**
     * Runs only when a network is available; with no network nothing happens and chains stays
     * empty. An idle time past the limit shows the timeout alert instead of calling the server.
     * Otherwise the last-access time is updated and ChainListCount is reset to 0 before the
     * request, so a failed request leaves 0 stored. For example, a response of 12 chains stores 12
     * and starts logo loads for those with an icon URL and no cached bitmap.
     */
    private fun loadFuelChainInfo() {
        if (ConnectionUtility.isNetworkAvailable(this)) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutAlert()
            } else {
                TimeUtility.updateLastWsAccessTime(preferences)
                preferences.addOrUpdateInt("ChainListCount", 0)
                val chainLogoRequest = GetChainLogoRequest(object : RequestCallbackListener {
                    override fun onResponseReceived(responseDTO: ResponseDTO) {
                        // A successful response without a response object changes nothing, which
                        // leaves the list as it was and the count at 0.
                        if (responseDTO.isSuccess && responseDTO.responseObj != null) {
                            // The list is replaced on the UI thread, so readers on that thread
                            // never see it half-filled.
                            runOnUiThread {
                                chains.clear()
                                chains.addAll(responseDTO.responseObj as Array<ChainLogoDetails>)
                                preferences.addOrUpdateInt("ChainListCount", chains.size)
                                if (!chains.isEmpty()) {
                                    downLoadFuelChainLogos(chains)
                                }
                            }
                        }
                    }

                    override fun onError(
                        code: Int,
                        forceUpdate: Boolean?,
                        title: String,
                        message: String
                    ) {

                        // Errors with a numeric code go to the shared response-error handler,
                        // along with the force-update flag, title and message.
                        handleResponseError(
                            code,
                            forceUpdate,
                            title,
                            message
                        )

                    }

                    override fun onError(code: String, message: String, responseDTO: ResponseDTO) {
                    }
                }, preferences.getString("AUTHTOKEN"))
                chainLogoRequest.execute()
            }

        }
    }

    /**
     * For each chain with an icon URL and no cached bitmap for its id, starts an asynchronous
     * image load. A completed bitmap is stored through addBitmapToMemoryCache. A failure or
     * cancellation leaves that chain without a cached logo, which a later call would request
     * again.
     */
    private fun downLoadFuelChainLogos(chainList: ArrayList<ChainLogoDetails>) {
        val targetSize = ImageSize(32, 24) // target decode size for the chain logos
        for (details in chainList) {
            if (details.iconUrl != null) {
                // The cache is keyed by chain id while loads are requested by URL, so
                // addBitmapToMemoryCache maps the URL back to an id.
                val cachedBitmap = getCachedBitmap(details.id)
                if (cachedBitmap == null) {
                    ImageLoader.getInstance().loadImage(details.iconUrl, targetSize, object : ImageLoadingListener {
                        override fun onLoadingStarted(s: String?, view: View?) {

                        }

                        override fun onLoadingFailed(s: String?, view: View?, failReason: FailReason?) {
                        }

                        override fun onLoadingComplete(s: String?, view: View?, bitmap: Bitmap) {
                            addBitmapToMemoryCache(details.iconUrl, bitmap)
                            Timber.i("onLoadingComplete: $s")
                        }

                        override fun onLoadingCancelled(s: String?, view: View?) {

                        }
                    })
                }
            }
        }
    }

    /**
     * Finds the first chain whose icon URL equals url, ignoring case, and stores the bitmap under
     * that chain's id. If two chains share a URL, only the first gets the bitmap. A URL no longer
     * in chains, for example after a reload, is dropped. For example, with chains A and B both
     * using u1, only A is cached.
     */
    private fun addBitmapToMemoryCache(url: String?, bitmap: Bitmap) {
        for (details in chains) {
            if (url.equals(details.iconUrl, ignoreCase = true)) {
                memoryCache!!.put(details.id, bitmap)
                break
            }
        }
    }

    /**
     * The default handling runs first; the registered listener, if any, is then told of every user
     * interaction.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (onUserInteractionListener != null) {
            onUserInteractionListener!!.onUserInteraction()
        }
    }

    /**
     * A single-method hook, attached through onUserInteractionListener.
     */
    interface UserInteractionListener {
        fun onUserInteraction()
    }

    /**
     * Timer for the notification banner: units is the total time and min the tick interval, both
     * in milliseconds. It is created inside showBanner's UI-thread block, so its callbacks run on
     * the main thread.
     */
    private inner class BannerCountDown(units: Long, min: Long) :
        CountDownTimer(units, min) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            // This is skipped when the close icon has already hidden the banner.
            if (mViewStub.visibility == View.VISIBLE) {
                mViewStub.visibility = View.GONE
            }
        }
    }

}
