/*
 * Hosts a Compose request-for-payment screen and a Compose banner inside a view-binding layout,
 * and keeps the classic header bar in step with the sub-screen the view model reports.
 * onCreateView composes both views and asks for the overview. onViewCreated collects uiEffectFlow
 * and turns each Effect into a header title, a back or home button, a loader, or a banner
 * visibility change. Header buttons set by the helpers, device back and menu-driven navigation go
 * through performNavigation, which may ask for confirmation first. The listeners are attached in
 * onResume and detached in onPause, so the activity only reaches this fragment while it is
 * resumed.
 */
package com.elrador.com.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.composethemeadapter.MdcTheme
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.activity.TabActivity
import com.elrador.com.ui.listener.MenuNavigationListener
import com.elrador.com.ui.viewmodels.BannerContract.Event as BannerEvent
import com.elrador.com.ui.viewmodels.rfp.RfpBannerViewModel
import com.elrador.com.ui.viewmodels.rfp.RfpContract.Effect
import com.elrador.com.ui.viewmodels.rfp.RfpContract.Event
import com.elrador.com.ui.viewmodels.rfp.RfpViewModel
import com.elrador.composables.common.TcsBanner
import com.elrador.composables.rfp.ConfirmNavigationDialog
import com.elrador.composables.rfp.RfpScreen
import com.pelvenex.clientApp.R
import com.pelvenex.clientApp.databinding.FragmentRfpLandingBinding

/**
 * Implements UserInteractionListener so HomeActivity can forward screen touches, which are passed
 * on to the banner.
 */
class RfpFragment : BaseFragment(), HomeActivity.UserInteractionListener {
    /**
     * Assigned in onCreateView before onViewCreated and the helpers read it, so any earlier access
     * throws.
     */
    private lateinit var binding: FragmentRfpLandingBinding
    private val viewModel: RfpViewModel by viewModels()
    /**
     * Scoped to the activity, so the same instance is shared with anything else in that activity
     * that asks for it through activityViewModels.
     */
    private val bannerViewModel: RfpBannerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, and the root is returned for the framework to attach.
        val mBinding = FragmentRfpLandingBinding.inflate(layoutInflater)

        mBinding.rfpComposeView.setContent {
            RfpScreen(viewModel = viewModel)
        }

        mBinding.bannerComposeView.setContent {
            TcsBanner(viewModel = bannerViewModel)
        }

        binding = mBinding

        // Runs every time the view is created, including when the fragment comes back from the
        // back stack.
        viewModel.initOverviewScreen()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title shown until the first header effect arrives.
        binding.header.txtHeaderTittle.text = getString(R.string.lbl_rfp_feature)

        val backButton = binding.header.imgHeaderBack
        // Depending on preferences, the button is either a home icon or hidden entirely.
        if (CommonUtility.showHomeIcon(preferences)) {
            backButton.visibility = View.VISIBLE
            backButton.setImageResource(R.drawable.home_icon)
            // Sends HomeButtonClick directly. It is replaced by the helper listeners below once a
            // header effect arrives.
            backButton.setOnClickListener {
                viewModel.eventHandler(Event.HomeButtonClick)
            }
        } else {
            backButton.visibility = View.GONE
        }

        // Tied to the view lifecycle, so collection pauses below STARTED and stops when the view
        // is destroyed, which keeps binding valid during collection.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiEffectFlow.collect { effect ->
                when (effect) {
                    // The safe cast makes this a no-op when the host is not a HomeActivity.
                    Effect.GoToHomeScreen -> (activity as? HomeActivity)?.onHomeClick()

                    // Both states share the landing title and the home-style button.
                    Effect.ShowSetupRequiredHeader, Effect.ShowOverviewHeader -> {
                        binding.header.txtHeaderTittle.text = getString(R.string.lbl_rfp_feature)
                        showHomeBackButton()
                    }

                    Effect.ShowHistoryHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.lbl_historic_zelle_payments)

                        showHeaderBackButton()
                    }

                    Effect.ShowIssueRfpHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.lbl_issue_zelle_payment)

                        showHeaderBackButton()
                    }

                    Effect.ShowRfpTermsOfUseHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.rfp_terms_of_use_header)
                        // The terms-of-use header offers no header button at all.
                        binding.header.imgHeaderBack.visibility = View.GONE
                    }

                    Effect.ShowHowToSetupZelleHeader -> {
                        binding.header.txtHeaderTittle.text = getString(R.string.how_to_setup_zelle)
                        showHeaderBackButton()
                    }

                    Effect.ShowStartRfpSetupHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.start_rfp_setup_header)
                        showHeaderBackButton()
                    }

                    Effect.ShowRfpSetupFormHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.rfp_setup_form_header)
                        // The setup form gets the home-style button rather than a back arrow.
                        showHomeBackButton()
                    }

                    Effect.ShowUpdateRfpSettingsHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.update_rfp_settings)
                        showHeaderBackButton()
                    }

                    Effect.ShowZelleFaqHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.lbl_zelle_faq)
                        showHeaderBackButton()
                    }

                    Effect.ShowRfpDetailsHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.lbl_rfp_details)
                        showHeaderBackButton()
                    }


                    Effect.ShowSetupPendingHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.setup_pending)
                        showHeaderBackButton()
                    }

                    Effect.ShowPaymentPendingHeader -> {
                        binding.header.txtHeaderTittle.text =
                            getString(R.string.zelle_rfp_pending)
                        showHeaderBackButton()
                    }

                    Effect.HideLoader -> hideLoader()
                    Effect.ShowLoader -> showLoader()

                    // Forwarded to the activity-scoped banner view model, which owns the refresh.
                    Effect.RefreshBanner ->
                        bannerViewModel.eventHandler(BannerEvent.Refresh)

                    // Only the visibility changes, so the banner stays composed and keeps its
                    // state while hidden.
                    Effect.HideBanner ->
                        binding.bannerComposeView.visibility = View.GONE

                    Effect.ShowBanner ->
                        binding.bannerComposeView.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Registers both listeners, syncs the tab, notifies the view model and refreshes the banner,
     * in that order, on each resume.
     */
    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.onUserInteractionListener = this
        (activity as? TabActivity)?.setMenuNavigationListener(menuNavigationListener)
        updateTab()
        viewModel.eventHandler(Event.LifeCycleOnResume)
        bannerViewModel.onRefresh()
    }

    /**
     * Undoes the registrations from onResume and stops banner auto refresh while the fragment is
     * not visible.
     */
    override fun onPause() {
        super.onPause()
        (activity as? HomeActivity)?.onUserInteractionListener = null
        (activity as? TabActivity)?.removeMenuNavigationListener(menuNavigationListener)
        // Pairs with the onRefresh call in onResume.
        bannerViewModel.cancelAutoRefresh()
    }

    /**
     * Shows the back arrow. Taps pass through the confirmation check before BackButtonClick is
     * sent.
     */
    private fun showHeaderBackButton() {
        val backButton = binding.header.imgHeaderBack
        backButton.visibility = View.VISIBLE
        backButton.setImageResource(R.drawable.back_btn)
        backButton.setOnClickListener {
            performNavigation { viewModel.eventHandler(Event.BackButtonClick) }
        }
    }

    /**
     * Same visibility rule as in onViewCreated, but the tap passes through performNavigation.
     */
    private fun showHomeBackButton() {
        val backButton = binding.header.imgHeaderBack
        if (CommonUtility.showHomeIcon(preferences)) {
            backButton.visibility = View.VISIBLE
            backButton.setImageResource(R.drawable.home_icon)
            backButton.setOnClickListener {
                performNavigation {
                    viewModel.eventHandler(Event.HomeButtonClick)
                }
            }
        } else {
            backButton.visibility = View.GONE
        }
    }

    /**
     * Marks the default tab as selected in HomeActivity.
     */
    override fun updateTab() {
        (activity as? HomeActivity)?.setTabView(AppConstants.TAB_DEFAULT)
    }

    /**
     * Entry point for the host's device back press, gated by the same confirmation check.
     */
    fun onDeviceBack() {
        performNavigation { viewModel.eventHandler(Event.DeviceBackButtonClick) }
    }

    /**
     * Called when the request-for-payment menu item is chosen again, which resets the screen to
     * the overview.
     */
    fun onRfpMenuClicked() {
        viewModel.initOverviewScreen()
    }

    /**
     * Created once per fragment, so removeMenuNavigationListener in onPause receives the same
     * instance that onResume registered.
     */
    private val menuNavigationListener = object : MenuNavigationListener {
        override fun onNavigationRequested(navigationAction: () -> Unit) {
            performNavigation(navigationAction)
        }
    }

    /**
     * If the view model needs confirmation, a dialog is composed into its own view. Confirm clears
     * the dialog and then runs the action. Cancel only clears it. Otherwise the action runs
     * immediately. A second call while the dialog is open replaces its content.
     */
    private fun performNavigation(navigationAction: () -> Unit) {
        if (viewModel.isNavigationConfirmationNeeded()) {
            binding.confirmNavigationDialog.setContent {
                // Setting empty content removes the dialog from the composition.
                val hideDialog: () -> Unit = {
                    binding.confirmNavigationDialog.setContent {}
                }
                // Wraps the dialog so the Material Components theme applies inside Compose.
                MdcTheme {
                    ConfirmNavigationDialog(
                        onConfirm = {
                            hideDialog()
                            navigationAction()
                        },
                        onCancel = hideDialog,
                    )
                }
            }
        } else {
            navigationAction()
        }
    }

    /**
     * Each interaction the activity reports while this fragment is resumed becomes a ScreenClick
     * for the banner.
     */
    override fun onUserInteraction() {
        bannerViewModel.eventHandler(BannerEvent.ScreenClick)
    }
}
