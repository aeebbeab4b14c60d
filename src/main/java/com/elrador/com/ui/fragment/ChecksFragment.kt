/*
 * Shows a paged list of checks for the current account, fetching 50 at a time from ChecksViewModel
 * as the user scrolls, pulls to refresh or applies a filter. onCreateView builds the view model
 * from the stored check type, then initUI binds the views, fills the header and sets up the
 * adapter, Paginate and swipe refresh. Paginate drives onLoadMore, which requests page pageNumber
 * and appends the results, while isLoading and hasLoadedAllItems gate further calls. Filter values
 * live in fields, go out to FilterChecksFragment and come back through filterDetails, which
 * empties the list. A configuration change re-inflates the layout and rebuilds the UI from page 1.
 */
package com.elrador.com.ui.fragment

import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.paginate.Paginate
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.adapter.ChecksAdaptor
import com.elrador.http.dto.ClientInfoDto
import com.elrador.logic.AnalyticsEvent
import com.elrador.logic.Screen
import com.pelvenex.clientApp.R

/**
 * A returned page shorter than this ends paging in onLoadMore: 50 items means more may follow, 37
 * means stop.
 */
private const val PAGE_SIZE = 50
/**
 * Request code registered with setTargetFragment when the filter screen is opened.
 */
private const val FILTER_REQ_CODE = 1081

class ChecksFragment : BaseFragment(), FilterChecksFragment.ISendFilterDetailsBack, Paginate.Callbacks {

    @BindView(R.id.checks_fragment_account_id)
    lateinit var accountIdTextView: TextView
    @BindView(R.id.checks_fragment_account_name)
    lateinit var accountName: TextView

    @BindView(R.id.txt_header_tittle)
    lateinit var header: TextView
    @BindView(R.id.tv_no_item_message)
    lateinit var noDataMsg: TextView
    @BindView(R.id.container)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.lv_report_checks_list)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.img_header_filter)
    lateinit var imgHeaderFilter: ImageView
    @BindView(R.id.img_header_back)
    lateinit var imgHeaderBack: ImageView

    private lateinit var recyclerViewAdaptor: ChecksAdaptor
    private lateinit var viewModel: ChecksViewModel

    /**
     * True while a request is outstanding; onLoadMore does nothing while it is set, and both the
     * success and error handlers clear it.
     */
    private var isLoading: Boolean = false
    /**
     * Set when a page comes back short or a request fails; only resetPagination and re-inflation
     * clear it again.
     */
    private var hasLoadedAllItems: Boolean = false
    private lateinit var pagination: Paginate

    /**
     * Filter fields start empty and are sent to getData on every load; filterDetails overwrites
     * all of them at once.
     */
    protected var filterSelectedFromDate: String = ""
    protected var filterSelectedToDate: String = ""
    /**
     * Unlike the other filter fields, this one is never sent to getData and only travels to and
     * from the filter screen.
     */
    private var filterSelectedPicker: String = ""
    protected var filterSelectedCardNo: String = ""
    protected var filterSelectedMinAmount: String = ""
    protected var filterSelectedMaxAmount: String = ""
    /**
     * Next page to request, starting at 1 and post-incremented by onLoadMore.
     */
    private var pageNumber = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mRootView = inflater.inflate(R.layout.fragment_report_checks, container, false)
        // With no context, the root view is returned without a view model or bound views.
        context?.let {
            // The stored CHECK_TYPE must name a CheckTypeDto constant, because Kotlin's valueOf
            // throws IllegalArgumentException for any other string, including the empty default.
            val checkType = ClientInfoDto.CheckTypeDto.valueOf(preferences.getString("CHECK_TYPE", ""))
            viewModel = ChecksViewModel(it, checkType)
            pageNumber = 1
            hasLoadedAllItems = false
            initUI(mRootView)
        }
        return mRootView
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        // A retained instance keeps the filter fields and view model across activity recreation.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        ElraDorApplication.analyticsManager.trackScreen(this@ChecksFragment, Screen.CHECKS_REPORT)
        updateTab()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-inflate the layout so it matches the new configuration
        val inflater = LayoutInflater.from(activity)
        // The root inflated in onCreateView serves as the container, so it must be a ViewGroup for
        // this cast.
        val viewGroup = view as ViewGroup
        populateViewForOrientation(inflater, viewGroup)
    }

    private fun populateViewForOrientation(inflater: LayoutInflater, viewGroup: ViewGroup) {
        viewGroup.removeAllViewsInLayout()
        // With a non-null root, inflate attaches the layout and returns that root, so initUI binds
        // against the refreshed container.
        val subview = inflater.inflate(R.layout.fragment_report_checks, viewGroup)
        // initUI creates a fresh, empty adapter, so paging must start again from page 1.
        pageNumber = 1
        hasLoadedAllItems = false
        initUI(subview)
    }

    override fun updateTab() {
        (activity as? HomeActivity)?.setTabView(AppConstants.TAB_DEFAULT)
    }

    private fun initUI(mRootView: View) {
        // Binding must come first because setupInitialState and setupRecyclerView use the bound
        // fields.
        ButterKnife.bind(this@ChecksFragment, mRootView)
        setupInitialState()
        setupRecyclerView()
    }

    private fun setupInitialState() {
        header.setText(viewModel.headerText)
        imgHeaderFilter.visibility = View.VISIBLE
        imgHeaderBack.visibility = View.VISIBLE
        accountName.text = ElraDorApplication.profileName
        accountIdTextView.text = ElraDorApplication.getAccountId()
        noDataMsg.setText(viewModel.noDataMessage)
    }

    private fun setupRecyclerView() {
        // Without an activity, no adapter, pagination or refresh listener is created.
        activity?.let { activity ->
            recyclerViewAdaptor = ChecksAdaptor(activity) { dto ->
                if (isFragmentAvailable()) when (viewModel.checkType) {
                    ClientInfoDto.CheckTypeDto.MONEY_CODE -> {
                        ElraDorApplication.analyticsManager.logEvent(
                            AnalyticsEvent.VIEW_MONEY_CODE,
                            "item_id" to dto.id,
                            "value" to dto.checkAmount
                        )
                        (this@ChecksFragment.activity as? HomeActivity)?.onChecksItemClick(dto.id)
                    }
                    ClientInfoDto.CheckTypeDto.CHECK_OFF_CARD -> {
                        ElraDorApplication.analyticsManager.logEvent(
                            AnalyticsEvent.VIEW_CHECK,
                            "item_id" to dto.id,
                            "value" to dto.checkAmount
                        )
                        // Check-off-card items open only when they carry at least one transaction,
                        // while money codes always open.
                        if (dto.transactionSet != null && dto.transactionSet.transactions != null && dto.transactionSet.transactions.isNotEmpty()) {
                            (this@ChecksFragment.activity as? HomeActivity)?.onChecksItemClick(dto.id)
                        }
                    }
                    else -> {
                        // No Action
                    }
                }
            }

            recyclerView.adapter = recyclerViewAdaptor
            recyclerView.layoutManager = LinearLayoutManager(activity)

            // Paginate consults isLoading and hasLoadedAllItems and calls onLoadMore when the list
            // nears its last 20 items.
            pagination = Paginate.with(recyclerView, this)
                .setLoadingTriggerThreshold(20)
                .build()

            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val height = size.y

            swipeRefreshLayout.setOnRefreshListener {
                // The list stays hidden until the refreshed first page arrives in onLoadMore.
                recyclerView.visibility = View.GONE
                resetPagination()
                onLoadMore()
            }

            // The spinner starts 200 px above the top and stops at a thirteenth of the screen
            // height, for example 1920 / 13 = 147 px.
            swipeRefreshLayout.setProgressViewOffset(false, -200, height / 13)
        }
    }

    private fun resetPagination() {
        // The size is captured before clearing so the removal notice covers every old row, for
        // example notifyItemRangeRemoved(0, 120).
        val oldSize: Int = recyclerViewAdaptor.items.size
        recyclerViewAdaptor.items.clear()
        pageNumber = 1
        hasLoadedAllItems = false
        recyclerViewAdaptor.notifyItemRangeRemoved(0, oldSize)
    }

    override fun onLoadMore() {
        if (!isLoading) {
            isLoading = true
            // The current filter values and page number go with each request; pageNumber++ sends
            // the current value and advances the counter at once, even if the request later fails.
            viewModel.getData(
                fromDate = filterSelectedFromDate,
                toDate = filterSelectedToDate,
                card = filterSelectedCardNo,
                minAmountFromFilter = filterSelectedMinAmount,
                maxAmountFromFilter = filterSelectedMaxAmount,
                pageNumber = pageNumber++,
                pageSize = PAGE_SIZE
            )
                .subscribe({
                    val oldPos = recyclerViewAdaptor.items.size
                    recyclerViewAdaptor.items.addAll(it)

                    // Any count other than 50 ends paging, so a final page of exactly 50 costs one
                    // more request that returns nothing.
                    hasLoadedAllItems = it.size != PAGE_SIZE
                    isLoading = false
                    swipeRefreshLayout.isRefreshing = false
                    recyclerView.visibility = View.VISIBLE
                    recyclerViewAdaptor.notifyItemRangeInserted(oldPos, it.size)
                    hideOrShowNoDataMessage()

                    // Scrolling to the top only happens when the list was empty, which is a fresh
                    // load or a refresh.
                    if (oldPos == 0)
                        recyclerView.scrollToPosition(0)
                }, {
                    // After an error, paging stays off until a reset, and Paginate is told there
                    // is nothing more; the error handler runs even when the fragment is gone.
                    if (isFragmentAvailable()) {
                        swipeRefreshLayout.isRefreshing = false
                        isLoading = false
                        hasLoadedAllItems = true
                        pagination.setHasMoreDataToLoad(false)
                        hideOrShowNoDataMessage()
                    }
                    handleHttpResponseError(it)
                })
        }
    }

    override fun isLoading(): Boolean {
        // During a swipe refresh this reports not loading, so Paginate may call onLoadMore, but
        // the isLoading guard there still blocks a second request.
        return isLoading && !swipeRefreshLayout.isRefreshing
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }

    private fun hideOrShowNoDataMessage() {
        // The message is driven by the adapter count, so it shows after an empty first page or a
        // failed load on an empty list.
        noDataMsg.visibility = if (recyclerViewAdaptor.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun filterDetails(
        fromDate: String,
        toDate: String,
        pickerValue: String,
        card: String,
        minAmount: String,
        maxAmount: String
    ) {
        filterSelectedFromDate = fromDate
        filterSelectedToDate = toDate
        filterSelectedPicker = pickerValue
        filterSelectedCardNo = card
        filterSelectedMinAmount = minAmount
        filterSelectedMaxAmount = maxAmount
        // The list is emptied and paging reset, but no request is made here; the next onLoadMore
        // fetches with the new filter.
        resetPagination()
    }

    @OnClick(R.id.img_header_filter)
    fun onFilterClick() {
        activity?.let { activity ->
            val receiptFragment = FilterChecksFragment()

            val passData = Bundle()
            // The current account and filter values are passed so the filter screen can show what
            // is already selected.
            passData.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", ElraDorApplication.getAccountId())
            passData.putString("INTENT_EXTRA_FRAGMENT_FILTERSTARTDATE", filterSelectedFromDate)
            passData.putString("INTENT_EXTRA_FRAGMENT_FILTERENDDATE", filterSelectedToDate)
            passData.putString("INTENT_EXTRA_FRAGMENT_FILTER_SELECTED_PICKER", filterSelectedPicker)
            passData.putString("INTENT_EXTRA_FRAGMENT_FILTER_CARD_NO", filterSelectedCardNo)
            passData.putString("INTENT_EXTRA_FRAGMENT_FILTER_MIN_AMOUNT", filterSelectedMinAmount)
            passData.putString("INTENT_EXTRA_FRAGMENT_FILTER_MAX_AMOUNT", filterSelectedMaxAmount)
            receiptFragment.arguments = passData
            receiptFragment.setTargetFragment(this@ChecksFragment, FILTER_REQ_CODE)
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.right_in,
                R.anim.left_out,
                R.anim.left_in,
                R.anim.right_out
            )
            // Replacing the home frame and adding to the back stack lets back navigation return
            // here; commitAllowingStateLoss commits even after state has been saved.
            fragmentTransaction.replace(R.id.home_frame, receiptFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    @OnClick(R.id.img_header_back)
    fun onBackClick() {
        removeBackStack()
    }
}
