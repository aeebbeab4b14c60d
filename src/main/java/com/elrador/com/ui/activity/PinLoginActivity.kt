/*
 * A four-digit PIN screen that either registers a new PIN in two passes or checks an entered PIN
 * and then logs in with stored credentials. Digit taps append to mPinValue, and setPassword
 * redraws the four indicator dots from its length. On the fourth digit, checkForCondition runs
 * after a short delay. In registration mode the first full entry moves into mPinToConfirm, and the
 * second entry must match it before the PIN is saved to preferences. In login mode a match
 * decrypts the saved username and password and starts startLoginCall, while each miss raises a
 * persisted counter that ends in resetApplicationPin at five. mPinRegistration, mPinRegFromOption
 * and mPinToConfirm together decide whether the login key is clickable and what the back and login
 * keys do.
 */
package com.elrador.com.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import butterknife.ButterKnife
import butterknife.OnClick
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.ProtectedConfigFileUtility
import com.elrador.com.gateway.util.ConnectionUtility
import com.elrador.http.dto.PushNotificationDto
import com.elrador.logic.AuthenticationManager
import com.elrador.logic.LoginMethod
import com.pelvenex.clientApp.R
import com.pelvenex.clientApp.databinding.ActivityPinLoginBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.security.GeneralSecurityException
import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.KITKAT)
class PinLoginActivity : BaseActivity() {
    /**
     * The views below are lazily pulled from this binding, and onCreate sets binding.root as the
     * content view before any of them is touched.
     */
    private val binding by lazy { ActivityPinLoginBinding.inflate(layoutInflater) }
    private val mIVKeypadLogin: ImageView by lazy { binding.antiTheftT9KeyBack }
    private val mIVPinOne: ImageView by lazy { binding.ivPinOne }
    private val mIVPinTwo: ImageView by lazy { binding.ivPinTwo }
    private val mIVPinThree: ImageView by lazy { binding.ivPinThree }
    private val mIVPinFour: ImageView by lazy { binding.ivPinFour }
    private val mTvPinText: TextView by lazy { binding.textPinPassword }
    /**
     * Digits typed so far, kept between 0 and 4 characters; its length alone decides which dots
     * are filled.
     */
    private var mPinValue = ""
    /**
     * Holds the first registration entry; while it is empty the screen is on the first pass, and
     * once it is set the screen is on the confirm pass.
     */
    private var mPinToConfirm = ""
    private val mPinText = ""

    /**
     * True when the screen registers a PIN, false when it verifies one against the stored PIN.
     */
    private var mPinRegistration = false
    /**
     * True when registration started from settings; this keeps the login key clickable, and
     * success returns REGISTER_PIN_FROM_SETTING instead of opening another screen.
     */
    private var mPinRegFromOption = false

    /**
     * Passed unchanged to afterLogin once login succeeds.
     */
    private var notificationDTO: PushNotificationDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The orientation is locked to portrait only on devices whose resources mark them as
        // phones.
        if (resources.getBoolean(R.bool.isPhone)) {
            @SuppressLint("SourceLockedOrientationActivity")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(binding.root)

        // With no extras, both flags stay false and the screen runs in verify mode.
        intent.extras?.let { extras ->
            mPinRegistration =
                extras.getBoolean("INTENT_EXTRA_PIN_REGISTERED")
            mPinRegFromOption =
                extras.getBoolean("INTENT_EXTRA_PIN_REGISTERED_FROM_OPTION")
            notificationDTO =
                extras.getParcelable("INTENT_EXTRA_NOTIFICATION")
        }

        initPinLogIn()
    }

    private fun initPinLogIn() {
        // Binding connects the @OnClick handlers below, so it must run after setContentView.
        ButterKnife.bind(this)
        if (mPinText.isNotEmpty()) {
            mTvPinText.text = mPinText
        }


        // On the first registration pass the login key is disabled; on the confirm pass it is
        // enabled. The from-settings flag then forces it back on in every case.
        if (mPinToConfirm.isEmpty() && mPinRegistration) {
            mIVKeypadLogin.isClickable = false
        } else if (mPinToConfirm.isNotEmpty()) {
            mIVKeypadLogin.isClickable = true
        }
        if (mPinRegFromOption) {
            mIVKeypadLogin.isClickable = true
        }

        setPassword()
    }

    override fun onResume() {
        super.onResume()
        // Clickability is re-applied on return, so from-settings registration never resumes with
        // the login key disabled.
        if (mPinRegFromOption) {
            mIVKeypadLogin.isClickable = true
        }
    }

    override fun onBackPressed() {
        // On the confirm pass, back returns to the first pass by clearing both entries and
        // restoring the hint, instead of closing the screen.
        if (mPinRegistration && mPinToConfirm.isNotEmpty()) {
            mTvPinText.text = getString(R.string.lbl_edittext_pin_password_hint)
            mIVKeypadLogin.isClickable = false
            mPinToConfirm = ""
            mPinValue = ""
            setPassword()
        } else {
            finish()
        }
        if (mPinRegFromOption) {
            mIVKeypadLogin.isClickable = true
        }
    }

    /**
     * Each digit key's own label is used as the digit, so these views must be TextViews whose text
     * is a single digit.
     */
    @OnClick(
        R.id.ibt_key1,
        R.id.ibt_key2,
        R.id.ibt_key3,
        R.id.ibt_key4,
        R.id.ibt_key5,
        R.id.ibt_key6,
        R.id.ibt_key7,
        R.id.ibt_key8,
        R.id.ibt_key9,
        R.id.ibt_key0
    )
    @Keep
    fun onKeyPadClick(view: View): Unit {
        val value = (view as TextView).text.toString()
        // Taps after the fourth digit are ignored. For example, "123" plus "4" gives "1234", and
        // setPassword then starts the check.
        if (mPinValue.length < 4) {
            mPinValue += value
            setPassword()
        }
    }

    private fun setPassword() {
        // Lengths 0 to 4 map to that many filled dots, and only length 4 also runs
        // checkForCondition.
        when (mPinValue.length) {
            0 -> setPasswordUIClear()
            1 -> setPasswordFirstUI()
            2 -> setPasswordSecondUI()
            3 -> setPasswordThirdUI()
            4 -> {
                setPasswordFourthUI()
                checkForCondition()
            }
        }

    }

    /**
     * Each dot helper picks phone or tablet drawables and fills the first n dots with the inner
     * circle, leaving the rest as outer circles; this one shows none filled.
     */
    private fun setPasswordUIClear() {
        if (resources.getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.outer_circle_mp)
            mIVPinTwo.setImageResource(R.drawable.outer_circle_mp)
            mIVPinThree.setImageResource(R.drawable.outer_circle_mp)
            mIVPinFour.setImageResource(R.drawable.outer_circle_mp)
        } else {
            mIVPinOne.setImageResource(R.drawable.outer_circle_tpl)
            mIVPinTwo.setImageResource(R.drawable.outer_circle_tpl)
            mIVPinThree.setImageResource(R.drawable.outer_circle_tpl)
            mIVPinFour.setImageResource(R.drawable.outer_circle_tpl)
        }
    }

    private fun setPasswordFirstUI() {
        if (resources.getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp)
            mIVPinTwo.setImageResource(R.drawable.outer_circle_mp)
            mIVPinThree.setImageResource(R.drawable.outer_circle_mp)
            mIVPinFour.setImageResource(R.drawable.outer_circle_mp)
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinTwo.setImageResource(R.drawable.outer_circle_tpl)
            mIVPinThree.setImageResource(R.drawable.outer_circle_tpl)
            mIVPinFour.setImageResource(R.drawable.outer_circle_tpl)
        }
    }

    private fun setPasswordSecondUI() {
        if (resources.getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp)
            mIVPinTwo.setImageResource(R.drawable.inner_circle_mp)
            mIVPinThree.setImageResource(R.drawable.outer_circle_mp)
            mIVPinFour.setImageResource(R.drawable.outer_circle_mp)
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinTwo.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinThree.setImageResource(R.drawable.outer_circle_tpl)
            mIVPinFour.setImageResource(R.drawable.outer_circle_tpl)
        }
    }

    private fun setPasswordThirdUI() {
        if (resources.getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp)
            mIVPinTwo.setImageResource(R.drawable.inner_circle_mp)
            mIVPinThree.setImageResource(R.drawable.inner_circle_mp)
            mIVPinFour.setImageResource(R.drawable.outer_circle_mp)
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinTwo.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinThree.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinFour.setImageResource(R.drawable.outer_circle_tpl)
        }
    }

    /**
     * All four dots are filled, so the drawing is posted before the delayed check runs.
     */
    private fun setPasswordFourthUI() {
        if (resources.getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp)
            mIVPinTwo.setImageResource(R.drawable.inner_circle_mp)
            mIVPinThree.setImageResource(R.drawable.inner_circle_mp)
            mIVPinFour.setImageResource(R.drawable.inner_circle_mp)
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinTwo.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinThree.setImageResource(R.drawable.inner_circle_tpl)
            mIVPinFour.setImageResource(R.drawable.inner_circle_tpl)
        }
    }

    // Delayed so the fourth PIN dot is drawn before the entry is evaluated
    private fun checkForCondition() {
        // The Handler posts to the current thread's looper, here the main thread, so the UI and
        // preferences are touched on the main thread after FOURTH_PIN_UI_DELAY ms.
        Handler().postDelayed({
            if (mPinRegistration) {
                // A four-character mPinToConfirm means this entry is the confirm pass; the
                // comparison ignores case.
                if (mPinToConfirm.length == 4) {
                    if (mPinToConfirm.equals(mPinValue, true)) {
                        // A match stores the PIN and the registered flags in preferences before
                        // the screen is left.
                        preferences.addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false)
                        preferences.addOrUpdateString("PREFERENCE_KEY_PIN", mPinToConfirm)
                        preferences.addOrUpdateBoolean("IsPinRegistered", true)
                        mPinRegistration = true

                        if (mPinRegFromOption) {
                            setResult(AppConstants.REGISTER_PIN_FROM_SETTING)
                        } else {
                            // When the stored profile count is missing it defaults to 1, so
                            // HomeActivity opens; otherwise ProfileListActivity opens. Both paths
                            // set KILL_PARENT_ACTIVITY.
                            if (preferences.getInt("PREF_PROFILE_COUNT", 1) == 1) {
                                startActivity(Intent(this@PinLoginActivity, HomeActivity::class.java))
                                setResult(AppConstants.KILL_PARENT_ACTIVITY)
                            } else {
                                setResult(AppConstants.KILL_PARENT_ACTIVITY)
                                val intent = Intent(this@PinLoginActivity, ProfileListActivity::class.java)
                                startActivity(intent)
                            }

                        }
                        finish()
                    } else {
                        val title = resources.getString(R.string.These_PIN_numbers_dont_match)
                        val message = getString(R.string.err_msg_wrong_pin)

                        // The dialog's button clears both entries and returns to the first pass,
                        // so the user must enter a new PIN twice.
                        showAlertDialog(title, message, { _: View? ->
                            mTvPinText.text = getString(R.string.lbl_edittext_pin_password_hint)
                            mIVKeypadLogin.isClickable = false
                            mPinToConfirm = ""
                            mPinValue = ""
                            setPassword()
                            val dialog = dialog
                            dialog?.dismiss()
                            if (mPinRegFromOption) {
                                mIVKeypadLogin.isClickable = true
                            }

                        }, true, R.drawable.erorr_ico_mp)
                    }
                } else {
                    // First pass done. For example, entering 1234 sets mPinToConfirm to "1234" and
                    // clears mPinValue, and a second 1234 then matches at the check above.
                    mTvPinText.text = getString(R.string.conform_your_pin)
                    mPinToConfirm = mPinValue
                    mIVKeypadLogin.isClickable = true
                    mPinValue = ""
                    setPassword()
                }
            } else {
                // Verify mode: the typed PIN is compared as a string with the one stored at
                // registration.
                val pinFromPreference = preferences.getString("PREFERENCE_KEY_PIN")
                if (mPinValue == pinFromPreference.toString()) {
                    try {
                        // Credentials are decrypted from preferences. Security and IO failures are
                        // only logged, and the entry is not cleared on those paths.
                        val userName: String = ProtectedConfigFileUtility.decrypt(
                            preferences.getString("USERNAME")
                        )
                        val password: String? = ProtectedConfigFileUtility.decrypt(
                            preferences.getString("PASSWORD")
                        )

                        // Only a null password is checked here before the login call.
                        if (password != null) {
                            startLoginCall(userName, password)
                        } else {
                            Timber.e("Username or password null!")
                        }
                    } catch (e: GeneralSecurityException) {
                        Timber.e(e)
                    } catch (e: IOException) {
                        Timber.e(e)
                    }
                } else {
                    // The miss count is kept in preferences, so it survives restarts. For example,
                    // a stored 4 becomes 5, which reaches the limit and calls
                    // resetApplicationPin(true).
                    val entryCount = preferences.getInt("WRONG_ENTRY_COUNT")
                    preferences.addOrUpdateInt("WRONG_ENTRY_COUNT", entryCount + 1)
                    if (entryCount + 1 >= 5) {
                        resetApplicationPin(true)
                    } else {
                        val title = resources.getString(R.string.These_PIN_numbers_dont_match)
                        val message = resources.getString(R.string.err_msg_wrong_pin)

                        showAlertDialog(title, message, { _: View? ->
                            val dialog = dialog
                            dialog?.dismiss()
                        }, true, R.drawable.erorr_ico_mp)
                        // The entry is cleared right after the dialog is shown, so the next digits
                        // start a fresh attempt.
                        mPinValue = ""
                        setPassword()
                    }
                }
            }
        }, FOURTH_PIN_UI_DELAY.toLong())
    }

    /**
     * Returns the login subscription, or null when there is no network. The login result is
     * flat-mapped into afterLogin, which yields the Intent to start. The work runs on the IO
     * scheduler, and the result and any error are delivered on the main thread.
     */
    private fun startLoginCall(userName: String, password: String): Disposable? {
        return if (ConnectionUtility.isNetworkAvailable(applicationContext)) {
            showLoader()

            val restService = ElraDorApplication.from(this).tcsRestService
            val authenticationManager = AuthenticationManager(restService, preferences)

            authenticationManager.loginWithCredentials(
                userName,
                password,
                LoginMethod.PIN
            )
                .flatMap { (_, list, list1) ->
                    authenticationManager.afterLogin(this, list, list1, notificationDTO)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { intent ->
                        hideLoader()
                        startActivity(intent)
                    },
                    ::handleHttpResponseError
                )
        } else {
            // When offline, an error dialog is shown and the entry is cleared so the user can
            // retry.
            showErrorDialog(
                R.string.err_title_a1_no_data,
                R.string.err_msg_a1_no_data,
                R.string.err_code_a1_no_data
            )
            mPinValue = ""
            setPassword()
            null
        }
    }

    /**
     * The max-wrong-entries flag is always set. With true, a dialog sends the user to
     * LoginActivity; with false, only both entries are cleared.
     */
    private fun resetApplicationPin(isAfterAllWrongAttempts: Boolean) {
        preferences.addOrUpdateBoolean("IsMaxWrongPinEntered", true)
        if (isAfterAllWrongAttempts) {
            val title = resources.getString(R.string.Number_of_Attempts_Exceeded)
            val message =
                getString(R.string.pin_number_did_not_match_please_login_with_your_credentials)

            showAlertDialog(title, message, { _: View? ->
                preferences.addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false)
                // REORDER_TO_FRONT brings an existing LoginActivity in the task forward instead of
                // stacking a new one.
                val intent =
                    Intent(this@PinLoginActivity, LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                startActivity(intent)
                finish()
            }, true, R.drawable.erorr_ico_mp)
        } else {
            mPinToConfirm = ""
            mPinValue = ""
            setPassword()
        }
    }

    @OnClick(R.id.ibt_keyback)
    @Keep
    fun onKeyPadBackClick(): Unit {
        // Removes the last digit, for example "123" becomes "12"; with an empty entry nothing
        // happens.
        if (mPinValue.isNotEmpty()) {
            mPinValue = mPinValue.substring(0, mPinValue.length - 1)
            setPassword()
        }
    }

    @OnClick(R.id.antiTheft_t9_key_back)
    @Keep
    fun onKeyPadLoginClick(): Unit {
        // On the confirm pass the login key restarts registration. Otherwise it closes the screen
        // when started from settings, or switches to LoginActivity.
        if (mPinRegistration && mPinToConfirm.isNotEmpty()) {
            mTvPinText.text = getString(R.string.lbl_edittext_pin_password_hint)
            mIVKeypadLogin.isClickable = false
            mPinToConfirm = ""
            mPinValue = ""
            setPassword()
        } else {
            if (mPinRegFromOption) {
                finish()
            } else {
                val intent =
                    Intent(this, LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                startActivity(intent)
                finish()
            }
        }
        if (mPinRegFromOption) {
            mIVKeypadLogin.isClickable = true
        }
    }

    companion object {
        private const val TAG = "PinLoginActivity"
        /**
         * Delay in milliseconds between drawing the fourth dot and evaluating the entry.
         */
        private const val FOURTH_PIN_UI_DELAY = 200
    }
}
