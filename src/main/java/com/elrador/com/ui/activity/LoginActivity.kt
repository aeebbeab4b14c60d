/*
 * Runs the username/password login screen. It checks the input and builds an RxJava login chain
 * through AuthenticationManager, or logs in with a token when it is started through newIntent with
 * one. Both chains run on the io scheduler and deliver on the main thread, where the Intent made
 * by afterLogin is started. Their subscriptions are kept in loginDisposables and cleared in
 * onDestroy. The screen also shows the forgot-password dialog, which is shared with
 * ForgotPasswordCallback through the inherited dialog field, and a PIN-login link whose state
 * comes from stored preferences.
 */
package com.elrador.com.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.gateway.request.ForgotPasswordRequest
import com.elrador.com.gateway.util.ConnectionUtility
import com.elrador.com.model.ForgotPasswordDTO
import com.elrador.com.ui.util.AlertDialogBuilder
import com.elrador.http.dto.PushNotificationDto
import com.elrador.logic.AnalyticsEvent
import com.elrador.logic.AuthenticationManager
import com.elrador.logic.LoginMethod
import com.pelvenex.clientApp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LoginActivity : BaseActivity() {
    @BindView(R.id.rl_login)
    lateinit var mainLayout: View

    @BindView(R.id.tv_login_pinlogin)
    lateinit var tvPinLogin: TextView

    @BindView(R.id.et_username)
    lateinit var etUsername: EditText

    @BindView(R.id.et_password)
    lateinit var etPassword: EditText

    /**
     * Read once, on first use. It is null when the intent has no extras or no entry under that
     * key.
     */
    private val argumentNotificationDto by lazy {
        intent.extras?.getParcelable<PushNotificationDto>("INTENT_EXTRA_NOTIFICATION")
    }

    /**
     * Set through newIntent. When it is non-null, onResume starts a token login.
     */
    private val argumentAuthToken by lazy {
        intent.extras?.getString(EXTRA_AUTH_TOKEN)
    }

    private val argumentDynamicLink by lazy {
        intent.extras?.getString(EXTRA_DYNAMIC_LINK)
    }

    /**
     * Holds the subscriptions of both login chains. Clearing it in onDestroy disposes them, so
     * their results never reach a destroyed activity.
     */
    private val loginDisposables = CompositeDisposable()

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setContentView(R.layout.activity_login)
        // Must run after setContentView and before any @BindView field is read, since those fields
        // are lateinit and throw until bound.
        ButterKnife.bind(this)
        // The PIN link has three states. With no PIN registered, it shows the not-a-client text
        // and can be clicked. With a PIN registered but too many wrong PINs or a password reset,
        // it is greyed and cannot be clicked. Otherwise it is a clickable PIN login.
        if (preferences.getBoolean("IsPinRegistered")) {
            if (preferences.getBoolean("IsMaxWrongPinEntered") || preferences.getBoolean("PREF_PASSWORD_RESETED")) {
                tvPinLogin.setText(R.string.btn_pin_login)
                tvPinLogin.setTextColor(ContextCompat.getColor(this, R.color.color_code_464646))
                tvPinLogin.isClickable = false
            } else {
                tvPinLogin.setText(R.string.btn_pin_login)
                tvPinLogin.isClickable = true
            }
        } else {
            tvPinLogin.setText(R.string.btn_login_not_tcs_client)
            tvPinLogin.isClickable = true
        }
        etPassword.transformationMethod = PasswordTransformationMethod()
        etPassword.setSelection(etPassword.length())
        etUsername.setSelection(etUsername.length())
        // Keeps spaces out of the username
        etUsername.addTextChangedListener(object : TextWatcher {
            // Same rules as EmailTextWatcher. The text before each edit is stored so that an edit
            // adding a space can be undone.
            var strBeforeChange = ""
            override fun beforeTextChanged(str: CharSequence, start: Int, count: Int, after: Int) {
                strBeforeChange = str.toString()
            }

            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val strOnChange = s.toString()
                Timber.i(strOnChange)
                // Example: " a" empties the field, while "jo" followed by a space goes back to
                // "jo" with the cursor at the end.
                if (s.isNotEmpty() && strOnChange.startsWith(" ")) {
                    Timber.v("Cannot begin with space")
                    etUsername.setText("")
                } else if (s.isNotEmpty() && s.contains(" ")) {
                    etUsername.setText(strBeforeChange)
                    etUsername.setSelection(etUsername.length())
                    Timber.v("Doesn't contain space, good to go!")
                }
            }
        })
        // Because && binds tighter than ||, this fires for an Enter key event or for IME Done.
        // Returning false leaves the default editor action handling in place.
        etPassword.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                doLogin()
            }
            false
        }
        if (preferences.getBoolean("IsPinRegistered")) {
            if (preferences.getBoolean("IsMaxWrongPinEntered") || preferences.getBoolean("PREF_PASSWORD_RESETED")) {
                tvPinLogin.setText(R.string.btn_pin_login)
                tvPinLogin.setTextColor(ContextCompat.getColor(this, R.color.color_code_464646))
                tvPinLogin.isClickable = false
            } else {
                tvPinLogin.setText(R.string.btn_pin_login)
                tvPinLogin.isClickable = true
            }
        } else {
            tvPinLogin.setText(R.string.btn_login_not_tcs_client)
            tvPinLogin.isClickable = true
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared only when the check fails, so the no-data dialog shows at most once
        // while the flag stays false. While the network is up, the check runs again on every
        // resume.
        if (ElraDorApplication.isCheckNetworkFirstTime) {
            if (!ConnectionUtility.isNetworkAvailable(applicationContext)) {
                ElraDorApplication.isCheckNetworkFirstTime = false
                showErrorDialog(
                    R.string.err_title_a1_no_data,
                    R.string.err_msg_a1_no_data,
                    R.string.err_code_a1_no_data
                )
            }
        }

        // Runs on every onResume while the intent carries the token, and each run adds another
        // subscription to loginDisposables.
        argumentAuthToken?.let {
            loginDisposables.add(loginViaToken(it))
        }
    }

    override fun onDestroy() {
        loginDisposables.clear()
        super.onDestroy()
    }

    @OnClick(R.id.rl_login)
    fun onChecksMainLayout() {
        CommonUtility.hideSoftKeyboard(this, mainLayout)
    }

    @OnClick(R.id.btn_login)
    fun doLogin() {
        if (ConnectionUtility.isNetworkAvailable(applicationContext)) {
            val userName = etUsername.text.toString().trim()
            val password = etPassword.text.toString().trim()

            if (CommonUtility.isInvalidEmail(userName) && CommonUtility.isInvalidString(password)) {
                dialog = (
                    AlertDialogBuilder(this)
                        .title(R.string.You_cant_leave_that_blank)
                        .message(R.string.please_enter_valid_username_and_password_to_login)
                        .buildAndShow()
                )
            } else if (CommonUtility.isInvalidEmail(userName)) {
                dialog = (
                    AlertDialogBuilder(this)
                        .title(R.string.You_cant_leave_that_blank)
                        .message(R.string.err_msg_enter_username)
                        .buildAndShow()
                )
            } else if (CommonUtility.isInvalidString(password)) {
                dialog = (
                    AlertDialogBuilder(this)
                        .title(R.string.You_cant_leave_that_blank)
                        .message(R.string.err_msg_enter_password)
                        .buildAndShow()
                )
            } else {
                CommonUtility.hideSoftKeyboard(this, etUsername)
                loginDisposables.add(startLoginCall())
            }
        } else {
            showErrorDialog(
                R.string.err_title_a1_no_data,
                R.string.err_msg_a1_no_data,
                R.string.err_code_a1_no_data
            )
        }
        // Runs on every path, including the no-network and invalid-input paths. startLoginCall has
        // already read the password into its call arguments, so clearing the field here does not
        // change the request.
        clearPassword()
    }

    @OnClick(R.id.tv_login_contact_tcs)
    fun onContactTcsClick(view: View) {
        CommonUtility.hideSoftKeyboard(this, view)
        etPassword.text.clear()
        startActivity(Intent(this, ContactTCSActivity::class.java))
    }


    @OnClick(R.id.tv_login_pinlogin)
    fun onPinLoginClick(view: View) {
        // With a PIN registered, PinLoginActivity is started for a result and brought to the front
        // if it already exists. Its result is handled in onActivityResult. Without a PIN, the
        // not-a-client screen opens instead.
        if (preferences.getBoolean("IsPinRegistered")) {
            etPassword.text.clear()
            val pinLoginIntent = Intent(this, PinLoginActivity::class.java)
            pinLoginIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivityForResult(pinLoginIntent, AppConstants.LOGIN_REQUEST)
        } else {
            CommonUtility.hideSoftKeyboard(this, view)
            etPassword.text.clear()
            startActivity(Intent(this, NotATCSClientActivity::class.java))
        }
    }

    @OnClick(R.id.tv_forgot_password)
    fun onForgotPasswordClick() {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.FORGOT_PASSWORD_BUTTON)
        // This local dialog shadows the activity's dialog field until it is assigned at the end of
        // the method.
        val dialog = Dialog(this@LoginActivity)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.forgot_pwd_dialog)
            // Taps outside the dialog leave it open, but the back key still cancels it.
            setCanceledOnTouchOutside(false)
            setCancelable(true)

            val currentEmailId = findViewById<EditText>(R.id.et_current_email)
            // Gives the email field the same space rules as the username field.
            currentEmailId?.addTextChangedListener(EmailTextWatcher(currentEmailId))
            val inLineMessage = findViewById<TextView>(R.id.tv_forgot_incorrect_email_msg)
            val btnSubmit: Button = findViewById(R.id.btn_submit)
            btnSubmit.setOnClickListener { view ->
                CommonUtility.hideSoftKeyboard(this@LoginActivity, view)
                val emailId = currentEmailId.text.toString()
                // The old message is hidden first, so only the outcome of this tap is shown.
                inLineMessage.visibility = View.GONE

                // There are three outcomes. An invalid email clears the field and shows
                // err_msg_enter_email. With a network, the request is sent. Without one, the field
                // is cleared and the unreachable-server message is shown.
                if (CommonUtility.isInvalidEmail(emailId)) {
                    currentEmailId.setText("")
                    inLineMessage.visibility = View.VISIBLE
                    inLineMessage.text = getString(R.string.err_msg_enter_email)
                } else if (ConnectionUtility.isNetworkAvailable(applicationContext)) {
                    ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.FORGOT_PASSWORD_REQUEST_STARTED)
                    // The loader stays up until ForgotPasswordCallback.onResponseReceived hides
                    // it.
                    showLoader()
                    val requestModel = ForgotPasswordDTO()
                    requestModel.username = emailId
                    // The request carries the stored AUTHTOKEN preference, and its callback
                    // receives the views it updates on error.
                    ForgotPasswordRequest(
                        requestModel,
                        preferences.getKeyString("AUTHTOKEN"),
                        ForgotPasswordCallback(
                            activity = this@LoginActivity,
                            emailId = emailId,
                            currentEmailId = currentEmailId,
                            inLineMessage = inLineMessage
                        )
                    ).execute()
                } else {
                    currentEmailId.setText("")
                    inLineMessage.visibility = View.VISIBLE
                    inLineMessage.text = getString(R.string.err_msg_unable_to_reach_server)
                }
            }

            val btnCancel: Button = findViewById(R.id.btn_cancel)
            btnCancel.setOnClickListener { v ->
                CommonUtility.hideSoftKeyboard(this@LoginActivity, v)
                // Dismisses whatever dialog is current, which is this one once it is stored below.
                this@LoginActivity.dialog?.dismiss()
            }
            show()
        }
        // Stored after show() so cancel and the callback can reach it through this.dialog.
        this.dialog = dialog
    }

    /**
     * The returned Disposable is kept by callers, so the request is cancelled when the activity is
     * destroyed.
     */
    private fun startLoginCall(): Disposable {
        // The credentials call emits a value that is destructured into three parts, and the first
        // is ignored. The profiles and required documents go to afterLogin, which emits the Intent
        // to start. doOnNext sits upstream of observeOn, so it may run on a background thread.
        showLoader()

        return ElraDorApplication.from(this).let { app ->
            AuthenticationManager(app.tcsRestService, preferences).run {
                loginWithCredentials(
                    username = etUsername.text.toString(),
                    password = etPassword.text.toString(),
                    method = LoginMethod.CREDENTIALS
                )
                    .flatMap { (_, profilesDto, requiredDocsDto) ->
                        afterLogin(
                            context = this@LoginActivity,
                            profiles = profilesDto,
                            requiredDocs = requiredDocsDto,
                            notificationDto = argumentNotificationDto
                        )
                    }
                    .doOnNext { clearPassword() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { intent ->
                            hideLoader()
                            // The loader is hidden here only on success. Errors go to
                            // handleHttpResponseError.
                            startActivity(intent)
                        },
                        {
                            handleHttpResponseError(it)
                        }
                    )
            }
        }
    }

    /**
     * Same chain as startLoginCall but started from a token. No password is cleared, because none
     * was typed.
     */
    private fun loginViaToken(authToken: String): Disposable {
        showLoader()

        return ElraDorApplication.from(this).let { app ->
            AuthenticationManager(app.tcsRestService, preferences).run {
                loginWithAuthToken(authToken = authToken)
                    .flatMap { (_, profilesDto, requiredDocsDto) ->
                        afterLogin(
                            context = this@LoginActivity,
                            profiles = profilesDto,
                            requiredDocs = requiredDocsDto,
                            notificationDto = argumentNotificationDto
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { intent ->
                            hideLoader()
                            startActivity(intent)
                        },
                        {
                            handleHttpResponseError(it)
                        }
                    )
            }
        }
    }

    private fun clearPassword() {
        // Posting to the UI thread lets clearPassword be called from the login chain off the main
        // thread. On the main thread, the post runs at once.
        runOnUiThread {
            etPassword.text.clear()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The PIN login screen reports a finished login with result code 1001
        if (resultCode == AppConstants.KILL_PARENT_ACTIVITY) {
            // requestCode is not checked, so any child screen that returns this result code
            // finishes the login screen.
            finish()
        }
    }

    companion object {
        private const val EXTRA_AUTH_TOKEN = "EXTRA_AUTH_TOKEN"
        private const val EXTRA_DYNAMIC_LINK = "EXTRA_DYNAMIC_LINK"

        @JvmStatic
        fun newIntent(context: Context, authToken: String? = null): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // A null token still adds the key, but getString then returns null, so onResume
                // starts no token login.
                putExtra(EXTRA_AUTH_TOKEN, authToken)
            }

        @JvmStatic
        fun newIntentWithUri(context: Context, uri: String? = null): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // Stored under EXTRA_DYNAMIC_LINK, which argumentDynamicLink reads back.
                putExtra(EXTRA_DYNAMIC_LINK, uri)
            }
    }
}
