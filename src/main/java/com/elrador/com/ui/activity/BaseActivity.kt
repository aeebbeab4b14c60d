/*
 * Shared base for the app's screens, giving each one the same UI plumbing for errors and progress.
 * onCreate creates the authorization service, registers a local logout broadcast receiver that
 * finishes the activity, and sizes an in-memory bitmap LRU cache. A single progress loader is
 * created lazily and always shown or hidden on the UI thread. The custom alert variants and the
 * error handlers share the `dialog` field: each one dismisses the previous custom dialog, stores
 * the new one, and hides the loader first. onCreate must run before getCachedBitmap is called.
 */
package com.elrador.com.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.LruCache
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.ConnectionConstants
import com.elrador.com.data.preferences.ElraDorPreferences
import com.elrador.com.ui.customview.CustomProgressDialog
import com.elrador.com.ui.util.AlertDialogBuilder
import com.elrador.http.dto.ErrorResponseDto
import com.elrador.util.FunctionalBroadcastReceiver
import com.pelvenex.clientApp.R
import net.openid.appauth.AuthorizationService
import retrofit2.HttpException
import timber.log.Timber

/**
 * Subclasses inherit the loader, the dialogs and the error mapping, so HTTP failures reach the
 * user the same way on every screen.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Nullable so that onCreate can skip creation when an instance already exists.
     */
    protected var authorizationService: AuthorizationService? = null

    /**
     * Resolved on first access, so it is only read once the activity has a context.
     */
    protected  val preferences: ElraDorPreferences by lazy {
        ElraDorPreferences.getInstance(this)
    }

    /**
     * Holds the most recently created custom dialog. The dismiss listeners in showErrorDialog and
     * the error handlers read this field at click time, so they close whichever dialog it points
     * to then.
     */
    var dialog: Dialog? = null
    /**
     * Calls finish() for any matching broadcast, ignoring the context and intent.
     */
    private val logoutReceiver = FunctionalBroadcastReceiver { _, _ ->
        finish()
    }
    /**
     * Created on demand by showLoader and reset to null by hideLoader, so each show after a hide
     * builds a fresh dialog.
     */
    private var progressDialog: CustomProgressDialog? = null

    /**
     * Null until onCreate runs; only this class can replace it.
     */
    var memoryCache: LruCache<String, Bitmap>? = null
        private set

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val intentFilter = IntentFilter()
        // Only created when the field is still null, so an instance that already exists is kept.
        if (authorizationService == null) authorizationService = AuthorizationService(this, ConnectionConstants.appAuthConfiguration())
        intentFilter.addAction("COM.ELRADOR.BROADCAST_LOGOUT")
        // Any component of this app sending this action closes every open BaseActivity. The receiver is
        // registered here and unregistered in onDestroy, so they must stay paired.
        ContextCompat.registerReceiver(this, logoutReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Get max available VM memory, exceeding this ammount will throw an
        // OutOfMemory exception
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Use one eight of the available memory for this memory cache
        val cacheSize = maxMemory / 8
        // Example: with a 256 MB heap limit, maxMemory is 268435456 / 1024 = 262144 KB, so
        // cacheSize is 32768 KB, or 32 MB of bitmaps before the least recently used entries are
        // evicted.
        memoryCache = object : LruCache<String, Bitmap>(cacheSize) {
            // cache size is measured in kilobytes
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                // Reports each entry in KB to match cacheSize; a 1000x1000 ARGB_8888 bitmap is
                // 4000000 bytes, which counts as 3906.
                return bitmap.byteCount / 1024
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; it runs before super.onDestroy while the
        // activity is still a valid context.
        unregisterReceiver(logoutReceiver)
        super.onDestroy()
    }

    /**
     * Safe to call from any thread because all the work is posted to the UI thread.
     */
    fun showLoader() {
        runOnUiThread {
            try {
                if (progressDialog == null)
                    progressDialog = CustomProgressDialog(this)
                progressDialog!!.setProgressMessage(R.string.pbar_text_loading)
                progressDialog!!.setCancelable(false)
                // Only shows a loader that is not already visible, so repeated calls never stack
                // dialogs.
                if (progressDialog != null && !progressDialog!!.isShowing) {
                    progressDialog!!.show()
                }
            } catch (e: Exception) {
                Timber.d(e,e.toString())
                // Drops a loader that failed to build or show, so the next call starts over with a
                // new one.
                progressDialog = null
            }
        }
    }

    fun hideLoader() {
        runOnUiThread {
            try {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            } catch (e: Exception) {
            }
            // Cleared even when dismiss throws, so after this call the activity never holds a
            // stale loader.
            progressDialog = null
        }

    }

    /**
     * Uses the platform AlertDialog, which is not stored in `dialog`, so the custom variants do
     * not dismiss it.
     */
    fun showAlertDialog(message: String,
                        onClickListener: DialogInterface.OnClickListener) {
        // hide loader if its visible
        Timber.w(Throwable(),"showAlertDialog")
        hideLoader()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.lbl_alert))
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.btn_ok), onClickListener)
        // Showing a dialog on an activity that is finishing would attach it to a window that is
        // going away.
        if (!isFinishing) {
            builder.show()
        }
    }


    @JvmOverloads
    fun showAlertDialog(title: String, message: String,
                        onClickListener: View.OnClickListener?, cancel: Boolean, icon: Int, errorMessage: String? = null) {
        // hide loader if its visible
        Timber.w(Throwable(),"showAlertDialog")
        hideLoader()
        // Only one custom dialog is kept; the previous one is closed before the field is
        // overwritten.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        dialog = Dialog(this)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(
                Color.TRANSPARENT))
        // The window feature must be requested before setContentView adds content.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.alert_dialog_ok)
        dialog!!.setCanceledOnTouchOutside(false)

        // set the dialog components - text, image and button
        val tvTitleMsg = dialog!!.findViewById<View>(R.id.tv_title_msg) as TextView
        val tvDisplayMsg = dialog!!.findViewById<View>(R.id.tv_display_msg) as TextView
        val tvErrorMsg = dialog!!.findViewById<View>(R.id.tv_error_msg) as TextView
        val btnRight = dialog!!.findViewById<View>(R.id.btn_right) as Button

        val ivIcon = dialog!!.findViewById<View>(R.id.iv_icon) as ImageView
        if (icon != 0) ivIcon.setBackgroundResource(icon)
        tvTitleMsg.text = title
        tvDisplayMsg.text = message

        // A null or empty errorMessage leaves tv_error_msg in whatever visibility the layout
        // declares.
        if (!TextUtils.isEmpty(errorMessage)) {
            tvErrorMsg.visibility = View.VISIBLE
            tvErrorMsg.text = errorMessage
        }

        if (onClickListener == null) {
            // if button is clicked, close the custom dialog
            btnRight.setOnClickListener {
                dialog!!.dismiss()
            }
        } else {
            btnRight.setOnClickListener(onClickListener)
        }
        dialog!!.setCancelable(cancel)
        dialog!!.show()
    }

    /**
     * Resolves all three string resources. The error line is err_code_ formatted with the resolved
     * errorCode string. The dialog cannot be cancelled, so the only way out is the button, which
     * dismisses the dialog through the field.
     */
    fun showErrorDialog(@StringRes titleRes: Int,
                        @StringRes messageRes: Int,
                        @StringRes errorCode: Int) {
        val res = resources
        val sTitle = res.getString(titleRes)
        val sMsg = res.getString(messageRes)
        showAlertDialog(sTitle, sMsg, { dialog!!.dismiss() }, false,
                R.drawable.erorr_ico_mp,
                res.getString(R.string.err_code_, res.getString(errorCode)))
    }

    /**
     * Same as the previous method, but the message is passed as text rather than as a resource.
     */
    fun showErrorDialog(@StringRes titleRes: Int,
                        message: String,
                        @StringRes errorCode: Int) {
        val res = resources
        val sTitle = res.getString(titleRes)
        showAlertDialog(sTitle, message, { dialog!!.dismiss() }, false,
                R.drawable.erorr_ico_mp,
                res.getString(R.string.err_code_, res.getString(errorCode)))
    }

    /**
     * Displays an Alert Dialog
     *
     * @param title           Title of the dialog.
     * @param message         Message to be displayed in dialog.
     * @param onClickListener Onclick listener that needs to be set on both buttons.
     *
     * @see BaseActivity.showAlertDialog
     */
    fun showAlertDialog(title: Int, message: String,
                        onClickListener: View.OnClickListener, icon: Int, left: String, right: String) {
        // hide loader if its visible
        Timber.w(Throwable(),"showAlertDialog")
        hideLoader()
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        dialog = Dialog(this)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(
                    Color.TRANSPARENT))
        }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.alert_dialog_ok)

        // set if back button is pressed then this flag will be used to
        // consider if the dialog will be cancelable or not
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(false)

        // set the dialog components - text, image and button
        val tvTitleMsg = dialog!!.findViewById<View>(R.id.tv_title_msg) as TextView
        val tvDisplayMsg = dialog!!.findViewById<View>(R.id.tv_display_msg) as TextView
        val btnRight = dialog!!.findViewById<View>(R.id.btn_right) as Button
        val btnLeft = dialog!!.findViewById<View>(R.id.btn_left) as Button
        val registeredEmail = dialog!!.findViewById<View>(R.id.et_registered_email) as EditText
        btnRight.setBackgroundResource(R.drawable.phn_selecter_popup_right_btn)
        btnLeft.setBackgroundResource(R.drawable.phn_selecter_popup_left_btn)
        val ivIcon = dialog!!.findViewById<View>(R.id.iv_icon) as ImageView
        btnLeft.visibility = View.VISIBLE
        // Visible here; this is the only difference from the String-title variant below, which
        // hides the field.
        registeredEmail.visibility = View.VISIBLE
        btnRight.text = right
        btnLeft.text = left
        if (icon != 0)
            ivIcon.setBackgroundResource(icon)
        // The Int title is used as a string resource id.
        tvTitleMsg.setText(title)
        tvDisplayMsg.text = message

        btnRight.setOnClickListener(onClickListener)
        btnLeft.setOnClickListener(onClickListener)

        dialog!!.show()
    }

    /**
     * Displays an Alert Dialog
     *
     * @param title           Title of the dialog.
     * @param message         Message to be displayed in dialog.
     * @param onClickListener Onclick listener that needs to be set on both buttons.
     *
     * @see BaseActivity.showAlertDialog
     */
    fun showAlertDialog(title: String, message: String,
                        onClickListener: View.OnClickListener, icon: Int, left: String, right: String) {
        // hide loader if its visible
        Timber.w(Throwable(),"showAlertDialog")
        hideLoader()
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        dialog = Dialog(this)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(
                    Color.TRANSPARENT))
        }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.alert_dialog_ok)

        // set if back button is pressed then this flag will be used to
        // consider if the dialog will be cancelable or not
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(false)

        // set the dialog components - text, image and button
        val tvTitleMsg = dialog!!.findViewById<View>(R.id.tv_title_msg) as TextView
        val tvDisplayMsg = dialog!!.findViewById<View>(R.id.tv_display_msg) as TextView
        val btnRight = dialog!!.findViewById<View>(R.id.btn_right) as Button
        val btnLeft = dialog!!.findViewById<View>(R.id.btn_left) as Button
        val registeredEmail = dialog!!.findViewById<View>(R.id.et_registered_email) as EditText
        btnRight.setBackgroundResource(R.drawable.phn_selecter_popup_right_btn)
        btnLeft.setBackgroundResource(R.drawable.phn_selecter_popup_left_btn)
        val ivIcon = dialog!!.findViewById<View>(R.id.iv_icon) as ImageView
        btnLeft.visibility = View.VISIBLE
        // Hidden here, so only the title, message and two buttons show.
        registeredEmail.visibility = View.GONE
        btnRight.text = right
        btnLeft.text = left
        if (icon != 0)
            ivIcon.setBackgroundResource(icon)
        tvTitleMsg.text = title
        tvDisplayMsg.text = message

        btnRight.setOnClickListener(onClickListener)
        btnLeft.setOnClickListener(onClickListener)

        dialog!!.show()
    }

    /**
     * Displays an Alert Dialog
     *
     * @param message         Message to be displayed in dialog.
     * @param onClickListener Onclick listener that needs to be set on both buttons.
     *
     * @see BaseActivity.showAlertDialog
     */
    fun showAlertDialog(message: String,
                        onClickListener: View.OnClickListener,
                        icon: Int,
                        left: String,
                        right: String) {
        // hide loader if its visible
        hideLoader()
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        dialog = Dialog(this)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.alert_dialog_ok)

        // set if back button is pressed then this flag will be used to
        // consider if the dialog will be cancelable or not
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(false)

        // set the dialog components - text, image and button
        val tvTitleMsg = dialog!!.findViewById<TextView>(R.id.tv_title_msg)
        val tvDisplayMsg = dialog!!.findViewById<TextView>(R.id.tv_display_msg)
        val btnRight = dialog!!.findViewById<Button>(R.id.btn_right)
        val btnLeft = dialog!!.findViewById<Button>(R.id.btn_left)
        btnRight.setBackgroundResource(R.drawable.phn_selecter_popup_right_btn)
        btnLeft.setBackgroundResource(R.drawable.phn_selecter_popup_left_btn)
        val ivIcon = dialog!!.findViewById<ImageView>(R.id.iv_icon)
        btnLeft.visibility = View.VISIBLE
        tvTitleMsg.visibility = View.GONE
        btnRight.text = right
        btnLeft.text = left
        if (icon != 0) ivIcon.setBackgroundResource(icon)
        tvDisplayMsg.text = message

        btnRight.setOnClickListener(onClickListener)
        btnLeft.setOnClickListener(onClickListener)

        dialog!!.show()
    }

    /**
     * Displays an Alert Dialog
     *
     * @param message         Message to be displayed in dialog.
     * @param onClickListener Onclick listener that needs to be set on both buttons.
     *
     * @see BaseActivity.showAlertDialog
     */
    fun showAlertDialog(
            message: String,
            btnPositive: String,
            btnNegative: String,
            onClickListener: DialogInterface.OnClickListener) {
        // The DialogInterface listener gets a `which` argument to tell the positive button from
        // the negative one, since both share the listener.
        Timber.w(Throwable(),"showAlertDialog")
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.lbl_alert))
        builder.setMessage(message)
        builder.setPositiveButton(btnPositive, onClickListener)
        builder.setNegativeButton(btnNegative, onClickListener)
        builder.show()
    }

    //Get the cached bitmap image from the memory cache
    fun getCachedBitmap(key: String): Bitmap? {
        // Returns null on a cache miss; this method does not load anything into the cache.
        return memoryCache!!.get(key)
    }

    /**
     * Can be called from a background thread; the dialog work is posted to the UI thread. Example:
     * code 0 shows the fixed communication-error dialog, 503 shows the caller's title and message
     * plus the server error code, and 404 shows them with no error code.
     */
    fun handleResponseError(code: Int, accessDenied: Boolean?, codeMessage: String, message: String){
        runOnUiThread {
            hideLoader()
            if (code == 0) {
                dialog = AlertDialogBuilder(this)
                    .title(R.string.err_title_a2_communication)
                    .message(R.string.err_msg_a2_communication)
                    .errorCode(R.string.err_code_a2_communication)
                    .buildAndShow()
            } else {
                val dialogBuilder = AlertDialogBuilder(this)
                    .title(codeMessage)
                    .message(message)
                    .onClickListener {
                        dialog?.dismiss()
                        // Only when the caller flags access as denied and this activity is a
                        // HomeActivity; other screens just close the dialog.
                        if (accessDenied == true && this@BaseActivity is HomeActivity) {
                            this@BaseActivity.loadHomeScreen()
                        }
                    }
                if (code >= 500) dialogBuilder.errorCode(R.string.err_code_a9_server_error)

                dialog = dialogBuilder.buildAndShow()
            }
        }

    }

    fun handleHttpResponseError(throwable: Throwable) {
        // Any throwable that is not an HttpException leaves e null, so every branch below falls
        // through to the fallback.
        val e = if (throwable is HttpException) throwable as HttpException   else null

        val errorResponse = try {
            // The error body is read and parsed on the calling thread, before the UI post. Any
            // failure, such as an empty body or malformed JSON, turns into null.
            e?.response()?.errorBody()?.string()?.let { ElraDorApplication.gson.fromJson(it, ErrorResponseDto::class.java) }
        } catch (e: Exception) {
            null
        }

        runOnUiThread {
            hideLoader()

            // Only the first error in the response is shown.
            val error = errorResponse?.errors?.firstOrNull()

            // Branch order matters. A 401 on a HomeActivity is caught here. A 401 on any other
            // screen falls to the next branch and shows the server's title and message.
            dialog = if (error != null && e?.code() == 401 && this@BaseActivity is HomeActivity) {
                AlertDialogBuilder(this)
                    .title(error.title)
                    .message(error.message)
                    .onClickListener {
                        dialog?.dismiss()
                        this@BaseActivity.loadHomeScreen()
                    }
                    .buildAndShow()
            } else if (error != null && e?.code() in 400..499) {
                AlertDialogBuilder(this)
                    .title(error.title)
                    .message(error.message)
                    .buildAndShow()
            } else if (error != null && e?.code() in 500..999) {
                AlertDialogBuilder(this)
                    .title(R.string.err_title_a9_server_error)
                    .message(R.string.err_msg_a9_server_error)
                    .errorCode(R.string.err_code_a9_server_error)
                    .buildAndShow()
            } else {
                // fallback case
                FirebaseCrashlytics.getInstance().recordException(throwable)
                // Reached for non-HTTP throwables, for bodies without a parsable first error, and
                // for codes outside 400 to 999. Example: a 302 with an error body ends up here and
                // is recorded in Crashlytics.
                AlertDialogBuilder(this)
                    .title(R.string.err_title_z1_internal_processing)
                    .message(R.string.err_msg_z1_internal_processing)
                    .errorCode(R.string.err_code_z1_internal_processing)
                    .buildAndShow()
            }
        }
    }
}
