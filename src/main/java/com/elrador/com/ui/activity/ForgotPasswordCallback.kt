/*
 * Handles the result of the forgot-password request started from the LoginActivity dialog. The
 * activity, the typed email and the dialog's field and message view are passed in so the result
 * can update them. On success it logs analytics, hides the loader, dismisses the dialog held in
 * activity.dialog and opens PinOTPActivity with the email. On failure it clears the field, shows
 * the server message inline and passes the error to the activity's handleResponseError.
 */
package com.elrador.com.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrador.com.ElraDorApplication
import com.elrador.com.model.ResponseDTO
import com.elrador.com.ui.listener.RequestCallbackListener
import com.elrador.logic.AnalyticsEvent

class ForgotPasswordCallback(
    private val activity: LoginActivity,
    private val emailId: String,
    private val currentEmailId: EditText,
    private val inLineMessage: TextView
) : RequestCallbackListener {

    override fun onResponseReceived(response: ResponseDTO?) {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.FORGOT_PASSWORD_REQUEST_SUCCESS)
        activity.hideLoader()
        activity.runOnUiThread {
            // activity.dialog holds the forgot-password dialog only because LoginActivity stores
            // it there after showing it.
            activity.dialog?.dismiss()
        }
        // The email goes to the OTP screen under the extra key INTENT_EXTRA_OTP_MAIL_ID.
        activity.startActivity(
            Intent(activity, PinOTPActivity::class.java)
                .putExtra("INTENT_EXTRA_OTP_MAIL_ID", emailId)
        )
    }

    override fun onError(code: Int, accessDenied: Boolean?, codeMessage: String, message: String) {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.FORGOT_PASSWORD_REQUEST_FAILURE)
        // Every view change here is posted to the UI thread, so the field and message view are
        // touched only there.
        activity.runOnUiThread {
            currentEmailId.setText("")
            inLineMessage.visibility = View.VISIBLE
            inLineMessage.text = message
            activity.handleResponseError(code, accessDenied, codeMessage, message)
        }
    }

    override fun onError(code: String, message: String, responseDTO: ResponseDTO) {}

}
