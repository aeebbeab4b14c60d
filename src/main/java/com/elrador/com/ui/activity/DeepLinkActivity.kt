/*
 * Handles a deep link by fetching a token through DeepLinkManager, then starting LoginActivity
 * with that token if the link names a page, and closes itself. Every named page builds the same
 * login intent.
 */
package com.elrador.com.ui.activity

import android.os.Bundle
import com.elrador.logic.DeepLinkManager

class DeepLinkActivity : BaseActivity() {

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // Every page opens LoginActivity, which signs in with the token.
        DeepLinkManager.getToken(authorizationService, this) { token ->
            val page = DeepLinkManager.getIntendedPage(this)
            // With no intended page, nothing is started and the activity only finishes.
            if (page != null) {
                startActivity(when (page) {
                    DeepLinkManager.Page.home -> LoginActivity.newIntent(this, token.toString())
                    DeepLinkManager.Page.dashboard -> LoginActivity.newIntent(this, token.toString())
                    DeepLinkManager.Page.transactions -> LoginActivity.newIntent(this, token.toString())
                    DeepLinkManager.Page.fuel -> LoginActivity.newIntent(this, token.toString())
                    DeepLinkManager.Page.money -> LoginActivity.newIntent(this, token.toString())
                    else -> LoginActivity.newIntent(this, token.toString())
                })
            }
        }

        // finish() follows getToken directly, and this code does not wait on the callback before
        // calling it.
        finish()
    }
}
