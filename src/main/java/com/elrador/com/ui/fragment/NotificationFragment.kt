/*
 * Shows the user's notifications that have not been dismissed. The list is reloaded from the REST
 * service on every onStart and sorted with unread items first, newest first within each group.
 * Tapping an item marks it read on the server and runs the action the notification manager returns
 * for it. Swiping left or right dismisses it on the server, hides it locally and offers a Snackbar
 * undo. The back key returns to the home screen unless ElraDorApplication.isMoreScreen is set.
 */
package com.elrador.com.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.snackbar.Snackbar
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.adapter.NotificationAdapter
import com.elrador.ext.fireAndForget
import com.elrador.ext.setOnItemSwipeCallback
import com.elrador.http.dto.NotificationDetailDto
import com.elrador.logic.NotificationManager
import com.elrador.logic.Screen
import com.pelvenex.clientApp.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class NotificationFragment : BaseFragment() {
    @BindView(R.id.header)
    lateinit var rlHeader: RelativeLayout

    @BindView(R.id.img_header_back)
    lateinit var imgHeaderBack: ImageView

    @BindView(R.id.txt_header_tittle)
    lateinit var txtHeaderLable: TextView

    @BindView(R.id.lv_notifications)
    lateinit var lvNotifications: RecyclerView

    @BindView(R.id.footer_no_items)
    lateinit var txtNoNotifications: TextView

    /**
     * Built on first use, which is the first tap or swipe. It dereferences activity with !!, so it
     * must not be touched before the fragment is attached.
     */
    private val notificationManager by lazy {
        NotificationManager(activity!!, ElraDorApplication.from(activity!!).tcsRestService)
    }

    /**
     * Assigned in initListViewAndAdapter during onCreateView. onStart and the swipe callback
     * depend on it being set by then.
     */
    private lateinit var notificationAdapter: NotificationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val mRootView = inflater.inflate(R.layout.fragment_notification, container, false)
        initNotificationUi(mRootView)
        mRootView.isFocusableInTouchMode = true
        // The root view must be focusable and hold focus, or the key listener below never receives
        // the back key.
        mRootView.requestFocus()
        mRootView.setOnKeyListener { _, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_BACK
                        && !ElraDorApplication.isMoreScreen -> {
                    // Both the down and up events are consumed, but home is loaded only on
                    // ACTION_UP, so one press triggers one navigation.
                    if (event.action == KeyEvent.ACTION_UP) {
                        (activity as HomeActivity).loadHomeScreen()
                    }
                    true
                }
                else -> false
            }
        }
        return mRootView
    }

    private fun initNotificationUi(mRootView: View) {
        ButterKnife.bind(this, mRootView)
        txtHeaderLable.setText(R.string.notifications)
        //Check showHomeIcon flag to hide and show home icon.
        if (CommonUtility.showHomeIcon(preferences)) {
            imgHeaderBack.visibility = View.VISIBLE
            imgHeaderBack.setImageResource(R.drawable.home_icon)
        } else {
            imgHeaderBack.visibility = View.GONE
        }
        initListViewAndAdapter()
    }

    private fun initListViewAndAdapter() {
        // The click callback does not wait for the read request. It starts it and runs the
        // notification's action immediately.
        notificationAdapter = NotificationAdapter(activity!!) { notificationDto ->
            notificationManager.readNotification(notificationDto.id).fireAndForget()
            notificationManager.getNotificationAction(activity as HomeActivity, notificationDto)()
        }.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // onChanged fires for notifyDataSetChanged, which every list update in this
                // fragment uses, so the empty-state footer stays in step after loads, dismissals
                // and undos.
                override fun onChanged() {
                    txtNoNotifications.visibility =
                            if (notificationAdapter.items.isEmpty()) View.VISIBLE else View.GONE
                }
            })
        }
        lvNotifications.adapter = notificationAdapter
        // A swipe in either direction dismisses the item. A holder whose notification is null is
        // ignored.
        lvNotifications.setOnItemSwipeCallback(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) { viewHolder, _ ->
            @Suppress("BlacklistedCodeBreak")
            when (viewHolder) {
                is NotificationAdapter.ViewHolder -> viewHolder.notification?.let { notification ->
                    notificationManager.dismissNotification(notification.id).fireAndForget()
                    // The item is hidden locally at once, whatever the server replies. Undo
                    // removes it from hiddenItems and restores it.
                    notificationAdapter.hiddenItems += notification
                    notificationAdapter.notifyDataSetChanged()
                    Snackbar.make(lvNotifications, R.string.notification_dismissed,
                            Snackbar.LENGTH_LONG
                    )
                            .setAction(R.string.undo) {
                                notificationManager.undoDismissNotification(notification.id)
                                        .fireAndForget()
                                notificationAdapter.hiddenItems -= notification
                                notificationAdapter.notifyDataSetChanged()
                            }
                            .show()
                }
                else -> {
                    @Suppress("CustomX")
                    Timber.e("Unknown view holder type: $viewHolder")
                }
            }
        }
    }

    @OnClick(R.id.img_header_back)
    internal fun onBackClick() {
        (activity as HomeActivity).onHomeClick()
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            showLoader()
            // Runs on every start, so returning to the screen refetches the list and replaces the
            // adapter items.
            ElraDorApplication.from(it).tcsRestService.getNotificationsNotDismissed()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { notificationsDto ->
                                notificationAdapter.run {
                                    items.clear()
                                    // Items are sorted by read ascending, so false comes before
                                    // true, then by sentDate descending. For example, unread@10,
                                    // read@30 and unread@20 become unread@20, unread@10, read@30.
                                    items.addAll(
                                            notificationsDto.data.sortedWith(
                                                    compareBy(
                                                            NotificationDetailDto::read
                                                    )
                                                            .thenByDescending { it.sentDate }
                                            )
                                    )
                                    notifyDataSetChanged()
                                }
                                hideLoader()
                            },
                            ::handleHttpResponseError
                    )
        }
    }

    override fun onResume() {
        super.onResume()
        ElraDorApplication.analyticsManager.trackScreen(this, Screen.VIEW_NOTIFICATION)
        updateTab()
    }

    override fun updateTab() {
        (activity as HomeActivity).setTabView(AppConstants.TAB_NOTIFICATIONS)
    }
}
