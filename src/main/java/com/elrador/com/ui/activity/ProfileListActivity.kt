/*
 * Shows profiles fetched from the server with the stored auth token, and switches to the one
 * tapped. onCreate builds the adapter over the application-wide profile list and then requests
 * profiles. onResponseReceived refills and sorts that same list and saves every profile id to
 * preferences. A tap sends a broadcast, chains switchProfile into afterLogin, and starts the
 * resulting intent on a cleared task. Both network paths check connectivity and idle time first,
 * and pressing back logs out.
 */
package com.elrador.com.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnItemClick
import com.google.gson.Gson
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.com.gateway.request.GetProfileListRequest
import com.elrador.com.gateway.util.ConnectionUtility
import com.elrador.com.model.ProfileDetailDTO
import com.elrador.com.model.ResponseDTO
import com.elrador.com.ui.adapter.ProfileListAdapter
import com.elrador.com.ui.listener.RequestCallbackListener
import com.elrador.logic.AnalyticsEvent
import com.elrador.logic.AuthenticationManager
import com.pelvenex.clientApp.R
import com.pelvenex.clientApp.databinding.ActivityProfilelistBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileListActivity : BaseActivity(), RequestCallbackListener {

    /**
     * Inflated on first use, which happens in setContentView in onCreate. The header and list
     * views below read from it, so they must not be touched before then.
     */
    private val binding by lazy { ActivityProfilelistBinding.inflate(layoutInflater) }

    private val txtHeaderLable: TextView by lazy { binding.header.txtHeaderTittle }
    private val imgHeaderBack: ImageView by lazy { binding.header.imgHeaderBack }
    private val listViewProfiles: ListView by lazy { binding.lvProfileList }

    private var mAdapter: ProfileListAdapter? = null

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Phones are held in portrait, and other devices keep the default orientation.
        if (resources.getBoolean(R.bool.isPhone)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(binding.root)

        // The adapter must exist before the request, because onResponseReceived dereferences
        // mAdapter with !!.
        initProfileUI()
        getProfilesList()
    }

    override fun onResponseReceived(responseData: ResponseDTO) {
        // Posted to the UI thread because the shared list and the adapter are changed here.
        runOnUiThread {
            // The list is refilled in place rather than replaced, and it is sorted before the
            // adapter is notified.
            ElraDorApplication.getProfileList().clear()
            ElraDorApplication.getProfileList().addAll((responseData.responseObj as Array<ProfileDetailDTO>).toList())
            // String.compareTo is case-sensitive, so a company named "Beta" sorts before one named
            // "alpha".
            ElraDorApplication.getProfileList().sortWith(Comparator { profile1, profile2 ->
                profile1.company.name.compareTo(profile2.company.name)
            })
            hideLoader()
            mAdapter!!.notifyDataSetChanged()
            val allProfiles = ArrayList<String>()
            var count = 0
            val totalProfiles = ElraDorApplication.getProfileList().size
            // The guard keeps the do-while from indexing an empty list. With no profiles, the
            // stored value is the JSON "[]".
            if (totalProfiles > 0) {
                do {
                    allProfiles.add(ElraDorApplication.getProfileList()[count].id)
                    count++
                } while (count < totalProfiles)
            }
            // Ids are saved in sorted order: if p2's company name sorts first, the value is
            // ["p2","p1"].
            val allProfilesJson = Gson().toJson(allProfiles)
            preferences.addOrUpdateString("PREF_KEY_ALL_PROFILES", allProfilesJson)
        }
    }

    override fun onError(code: Int, accessDenied: Boolean?, codeMessage: String, message: String) {
        handleResponseError(code, accessDenied, codeMessage, message)
    }

    override fun onError(code: String, message: String, responseDTO: ResponseDTO) {

    }

    /**
     * Pressing back here signs the user out before the activity closes.
     */
    override fun onBackPressed() {
        CommonUtility.logout(this, preferences)
        super.onBackPressed()
    }

    private fun getProfilesList() {
        if (ConnectionUtility.isNetworkAvailable(applicationContext)) {
            // If the device was idle too long, no request is made; the user is shown a dialog and
            // logged out when it is dismissed.
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(
                    resources.getString(R.string.lbl_oops), resources.getString(R.string.server_timeout_error),
                    { dialog?.dismiss(); CommonUtility.logout(this, preferences) }, true, R.drawable.erorr_ico_mp
                )
            } else {
                // The access time is refreshed before the call, so the next idle check counts from
                // now.
                TimeUtility.updateLastWsAccessTime(preferences)
                showLoader()
                // Results come back through onResponseReceived or onError, because this activity
                // is passed as the listener.
                GetProfileListRequest(preferences.getKeyString("AUTHTOKEN"), this).execute()
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data)
        }
    }

    private fun initProfileUI() {
        ButterKnife.bind(this)
        imgHeaderBack.visibility = View.INVISIBLE
        txtHeaderLable.setText(R.string.please_select_your_profile)
        // The adapter and onResponseReceived share ElraDorApplication.getProfileList();
        // notifyDataSetChanged relies on that sharing.
        mAdapter = ProfileListAdapter(this, R.layout.profile_list_item, ElraDorApplication.getProfileList())
        listViewProfiles.adapter = mAdapter
    }

    @OnItemClick(R.id.lv_profile_list_mp)
    fun onItemClick(position: Int) {
        preferences.addOrUpdateBoolean("PREFERENCE_IN_NETWORK", true)
        ElraDorApplication.isCloseClicked = false

        // The position indexes the shared list, which matches the adapter's order after sorting.
        val profile = ElraDorApplication.getProfileList()[position]
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.SELECT_PROFILE, "item_id", profile.id)
        val intent = Intent()
        // Broadcast with this custom action before the profile switch starts.
        intent.action = "INTENT_BROADCAST_ACTION_FINISH_ACTIVTY"
        sendBroadcast(intent)
        selectProfile(profile.id)
    }

    private fun selectProfile(profileId: String) {
        if (ConnectionUtility.isNetworkAvailable(applicationContext)) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(
                    resources.getString(R.string.lbl_oops), resources.getString(R.string.server_timeout_error),
                    { dialog?.dismiss(); CommonUtility.logout(this, preferences) }, true, R.drawable.erorr_ico_mp
                )
            } else {
                showLoader()

                // A new AuthenticationManager is built for each selection from the app's REST
                // service and these preferences.
                val tcsRestService = ElraDorApplication.from(this).tcsRestService
                val authenticationManager = AuthenticationManager(tcsRestService, preferences)
                // switchProfile emits a pair whose second value is the profile, and afterLogin
                // then receives only that one profile.
                authenticationManager.switchProfile(profileId)
                    .flatMap { pair ->
                        val profile = pair.second
                        // Assigning flags replaces any flags afterLogin set with
                        // FLAG_ACTIVITY_CLEAR_TASK.
                        authenticationManager.afterLogin(this, listOf(profile), emptyList(), null)
                            .doOnNext { intent -> intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ intent ->
                        hideLoader()
                        startActivity(intent)
                        // Once the switch succeeds, both the cleared task and finish() remove this
                        // screen.
                        finish()
                    }, { error ->
                        handleHttpResponseError(error)
                    })
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data)
        }
    }
}
