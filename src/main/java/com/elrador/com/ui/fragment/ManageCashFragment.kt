/*
 * Shows the Manage Cash menu and leads to check issuing, money codes or one-time cash, showing
 * only the buttons the stored client settings allow. Button visibility is decided once, from
 * preferences, when the view is created. Each visible button replaces the content of home_frame
 * with its fragment and adds that change to the back stack.
 */
package com.elrador.com.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.customview.CustomButton
import com.elrador.http.dto.ClientInfoDto
import com.elrador.logic.Screen
import com.pelvenex.clientApp.R

class ManageCashFragment : BaseFragment() {

    @BindView(R.id.txt_header_tittle)
    lateinit var mTxtHeaderLabel: TextView

    @BindView(R.id.img_header_back)
    lateinit var mImgHeaderBack: ImageView

    @BindView(R.id.manage_cash_money_codes_btn)
    lateinit var mMoneyCodesBtn: CustomButton

    @BindView(R.id.manage_cash_issue_checks_btn)
    lateinit var mIssueCheckBtn: CustomButton

    @BindView(R.id.manage_cash_one_time_cash_btn)
    lateinit var mOneTimeCashBtn: CustomButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_manage_cash, container, false)
        initManageCashUI(view)
        return view
    }

    private fun initManageCashUI(mRootView: View) {
        ButterKnife.bind(this, mRootView)

        mTxtHeaderLabel.text = getString(R.string.manage_cash)

        // The header back slot becomes a home button only when CommonUtility.showHomeIcon allows
        // it.
        if(CommonUtility.showHomeIcon(preferences)) {
            mImgHeaderBack.visibility = View.VISIBLE
            mImgHeaderBack.setImageResource(R.drawable.home_icon)
        } else {
            mImgHeaderBack.visibility = View.GONE
        }

        // Because && binds tighter than ||, one-time cash is hidden when purchase-limit updates
        // are off. It is also hidden when the stored rail provider equals the constant compared
        // here and that provider's one-time-cash flag is off. For example, updateLimits true, that
        // provider and the flag false hides it.
        if(preferences.getBoolean("purchasepolicy.updateLimits").not()
            || ClientInfoDto.RailProviderDto.nullableValueOf(preferences.getString("PREF_KEY_RAIL")) == ClientInfoDto.RailProviderDto.COMDATA
            && preferences.getBoolean("COMDATA_OTC_ENABLED").not()) {
            mOneTimeCashBtn.visibility = View.GONE
        }

        // Each check button is kept only when its CheckTypeDto constant equals the stored
        // CHECK_TYPE preference; otherwise it is hidden.
        if(ClientInfoDto.CheckTypeDto.MONEY_CODE.equals(preferences.getString("CHECK_TYPE")).not()) {
            mMoneyCodesBtn.visibility = View.GONE
        }

        if(ClientInfoDto.CheckTypeDto.CHECK_OFF_CARD.equals(preferences.getString("CHECK_TYPE")).not()) {
            mIssueCheckBtn.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        ElraDorApplication.analyticsManager.trackScreen(this, Screen.MANAGE_CASH)
        updateTab()
    }

    override fun updateTab() {
        // Posted 100 ms later; the as? cast makes this a no-op when no HomeActivity is attached by
        // then.
        Handler().postDelayed({
            (activity as? HomeActivity)?.setTabView(AppConstants.TAB_CHECKS)
        }, 100)
    }

    @OnClick(R.id.img_header_back)
    fun onHomeClick(view: View) {
        (activity as HomeActivity).onHomeClick()
    }

    @OnClick(R.id.manage_cash_issue_checks_btn)
    fun onIssueChecksClick(view: View) {
        goToNewFragment(CheckIssueFragment())
    }

    @OnClick(R.id.manage_cash_money_codes_btn)
    fun onMoneyCodesClick(view: View) {
        goToNewFragment(CheckIssueMoneyCodeFragment())
    }

    @OnClick(R.id.manage_cash_one_time_cash_btn)
    fun onOneTimeCashClick(view: View) {
        goToNewFragment(OneTimeCashFragment())
    }

    /**
     * Replaces the home_frame content with slide animations and adds it to the back stack, so back
     * returns to this menu. commitAllowingStateLoss lets the commit run even after state is saved,
     * but then the change can be lost on restore. With no activity, every step is skipped.
     */
    private fun goToNewFragment(newFragment: Fragment) {
        val fragmentManager = activity?.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragmentTransaction?.setCustomAnimations(R.anim.right_in, R.anim.left_out,
            R.anim.left_in, R.anim.right_out)
        fragmentTransaction?.replace(R.id.home_frame, newFragment)
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commitAllowingStateLoss()
    }
}
