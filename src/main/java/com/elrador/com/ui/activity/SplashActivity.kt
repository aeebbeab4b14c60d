/*
 * Shows a splash layout, then after two seconds picks the next screen and starts it. The choice is
 * made in onResume on a computation thread. An impersonation deep link goes to login with its
 * token; otherwise preference flags choose the warning screen, login or PIN login. onPause
 * disposes the pending timer, so leaving early cancels navigation and returning restarts the
 * delay.
 */
package com.elrador.com.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Window
import com.elrador.com.ElraDorApplication
import com.elrador.http.dto.PushNotificationDto
import com.elrador.logic.DeepLinkManager
import com.pelvenex.clientApp.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    /**
     * Read on first use; it is null when the launching intent has no extras or no such parcel.
     */
    private val notificationDTO: PushNotificationDto? by lazy { intent.let { it?.extras?.getParcelable("INTENT_EXTRA_NOTIFICATION") } }

    private var compositeDisposable: CompositeDisposable? = null

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        if (resources.getBoolean(R.bool.isPhone)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash)
    }

    override fun onResume() {
        super.onResume()

        // Defaults are loaded on every resume, before routing begins.
        ElraDorApplication.configManager.loadDefaults()

        compositeDisposable =
            CompositeDisposable(
                Observable.just(1)
                    .delay(2, TimeUnit.SECONDS)
                    .map {
                        // Runs on the computation scheduler after the delay, not on the main
                        // thread.
                        val deepLink = DeepLinkManager.extractDeepLink(this, authorizationService)

                        val intent: Intent
                        // An impersonation link skips the warning and PIN checks entirely.
                        if (deepLink is DeepLinkManager.DeepLink.ImpersonationDeepLink) {
                            intent = LoginActivity.newIntent(this, deepLink.authToken)
                        } else {
                            // A missing key reads as true, so a fresh install sees the warning
                            // screen first.
                            if (preferences.getBoolean("IsWarningDisplayed", true)) {
                                intent = Intent(this, WarningScreenActivity::class.java)
                            } else {
                                // Full login is needed when no PIN is registered, the wrong-PIN
                                // limit was reached, or the password was reset. For example, a
                                // registered PIN with neither flag set goes to PIN login.
                                if (!preferences.getBoolean("IsPinRegistered") || preferences.getBoolean("IsMaxWrongPinEntered") || preferences.getBoolean(
                                        "PREF_PASSWORD_RESETED"
                                    )
                                ) {
                                    intent = Intent(
                                        this,
                                        LoginActivity::class.java
                                    ).putExtra("INTENT_EXTRA_NOTIFICATION", notificationDTO)
                                } else {
                                    intent = Intent(this, PinLoginActivity::class.java)
                                        .putExtra("INTENT_EXTRA_NOTIFICATION", notificationDTO)
                                }
                            }
                        }
                        intent
                    }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { intent ->
                        startActivity(intent)
                        finish()
                    }
            )
    }

    override fun onPause() {
        super.onPause()
        // Cancels the delayed navigation if it has not fired yet; onResume builds a new one.
        compositeDisposable?.dispose()
    }
}
