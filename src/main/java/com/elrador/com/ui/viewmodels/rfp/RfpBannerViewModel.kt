/*
 * Fetches the RFP banner for the current company number, turns it into a banner state, and polls
 * again once a minute while a banner is shown. Dismissed ids live in one preferences string that
 * buildNewBanner checks. The job field holds the running fetch-and-wait loop, so a manual refresh
 * or onCleared can stop it.
 */
package com.elrador.com.ui.viewmodels.rfp

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elrador.com.ElraDorApplication
import com.elrador.com.ui.viewmodels.BannerContract
import com.elrador.com.ui.viewmodels.BannerViewModel
import com.elrador.data.ClientApi
import com.elrador.data.DI
import com.elrador.data.dto.RfpBanner
import com.elrador.util.ApiResult
import com.pelvenex.clientApp.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

private const val BANNER_REFRESH_INTERVAL = 60000L

class RfpBannerViewModel(application: Application) : BannerViewModel(application) {
    private val clientApi: ClientApi by lazy { DI.clientApi(restService) }
    /**
     * Last fetched banner, read by onDismissed. It is set with postValue, so it updates only once
     * the main thread applies it.
     */
    private val banner = MutableLiveData<RfpBanner?>(null)
    private var job: Job? = null

    override fun onDismissed() {
        val rfp = banner.value
        if (rfp != null && rfp.id != null) {
            // Prepends the id, keeping the form :id:id:. With nothing stored, id 42 gives ":42:",
            // and dismissing 7 next gives ":7:42:". Truncating from the end drops the oldest ids
            // first.
            var old = ":" + rfp.id + preferences.getString(
                "DISMISSED_BANNER_RFP_ID",
                ":"
            )
            val MAX_LENGTH = 1000
            if (old.length > MAX_LENGTH) {
                old = old.substring(0, MAX_LENGTH)
            }
            preferences.addOrUpdateString("DISMISSED_BANNER_RFP_ID", old)
        }
    }

    private fun hasRfpBeenDismissed(rfpId: String): Boolean {
        val rfpPreference = preferences.getString("DISMISSED_BANNER_RFP_ID")
        // The colons on both sides stop id 4 from matching inside :42:.
        return rfpPreference != null && rfpPreference.contains(":$rfpId:")
    }

    private fun buildNewBanner(rfp: RfpBanner?): BannerContract.State {
        if (!permissionService.canViewRfps()) {
            return BannerContract.State.Hidden
        }

        if (rfp == null) {
            return BannerContract.State.Hidden
        }
        if (rfp.message.isNullOrBlank()) {
            return BannerContract.State.Hidden
        }
        if (rfp.id != null && hasRfpBeenDismissed(rfp.id)) {
            return BannerContract.State.Hidden
        }
        // Any other sentiment, null included, gets the red style. The last argument is false only
        // when style is exactly "FIXED".
        return when (rfp.sentiment) {
            "POSITIVE" -> BannerContract.State.Default(
                R.drawable.happy_ico_up,
                null,
                rfp.message,
                R.color.rfp_banner_green,
                false,
                rfp.style != "FIXED"
            )
            "NEUTRAL" -> BannerContract.State.Default(
                R.drawable.ic_baseline_warning_24,
                R.color.color_code_2d2c2c,
                rfp.message,
                R.color.rfp_banner_yellow,
                false,
                rfp.style != "FIXED"
            )
            else -> BannerContract.State.Default(
                R.drawable.close_btn,
                null,
                rfp.message,
                R.color.rfp_banner_red,
                false,
                rfp.style != "FIXED"
            )
        }
    }

    override fun onRefresh() {
        return onRefresh(true)
    }

    fun cancelAutoRefresh() {
        job?.cancel()
    }

    /**
     * Outside calls pass true, so a manual refresh replaces a waiting loop. The loop passes false,
     * because cancelling job there would cancel its own coroutine.
     */
    private fun onRefresh(cancelRunningJob: Boolean) {
        if (cancelRunningJob) {
            job?.cancel()
        }
        job = safeLaunch {
            // Without a company number, nothing changes and no further refresh is scheduled.
            val companyNumber = ElraDorApplication.getCompanyNumber() ?: return@safeLaunch
            val result = clientApi.getRfpBanner(companyNumber)
            if (result is ApiResult.Success) {
                banner.postValue(result.data)
                // Uses result.data because postValue may not have landed yet.
                val state = buildNewBanner(result.data)
                updateUiSuccessState { state }
                // Refresh every minute, as long as the banner is valid
                if (state != BannerContract.State.Hidden) {
                    delay(BANNER_REFRESH_INTERVAL)
                    onRefresh(false)
                }
            } else {
                // A failed fetch hides the banner and stops polling until onRefresh runs again.
                updateUiSuccessState { BannerContract.State.Hidden }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelAutoRefresh()
    }
}
