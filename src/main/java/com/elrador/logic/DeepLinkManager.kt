/*
 * Reads the Firebase dynamic link that launched an activity and turns it into a DeepLink: an
 * impersonation link with its token, or an unknown link. For authentication links it also saves
 * the requested page to preferences and starts an AppAuth code-flow sign-in using a fetched OpenID
 * configuration. When the browser hands control back, getToken reads the authorization result from
 * the activity intent and merges it into the AuthState kept in preferences. It then exchanges the
 * code for an access token, which it passes to a callback. Preferences under "DynamicLinkPage" and
 * "AuthState" carry the state between these calls.
 */
package com.elrador.logic

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.elrador.com.common.constants.ConnectionConstants
import com.elrador.com.data.preferences.ElraDorPreferences
import com.pelvenex.clientApp.BuildConfig

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

import org.json.JSONException

import timber.log.Timber

object DeepLinkManager {

    /**
     * The lowercase constant names are the exact strings saved under "DynamicLinkPage", and they
     * are matched case-insensitively against a link's "page" query value.
     */
    enum class Page {
        home,
        dashboard,
        transactions,
        fuel,
        money;

        companion object {
            @JvmStatic
            fun nullableValue(page: String?): Page? {
                if (page == null) return null
                // valueOf is case-sensitive and throws IllegalArgumentException for any string
                // that is not a constant name; values written by saveIntendedPage always match
                // because they come from the enum's own name.
                return valueOf(page)
            }
        }
    }

    sealed class DeepLink {
        data class ImpersonationDeepLink(val authToken: String) : DeepLink()
        data class UnknownDeepLink(val uri: Uri?) : DeepLink()

    }

    /**
     * Blocks while getLinkData waits for Firebase, then returns the result of extractToken.
     * Starting sign-in is only a side effect, so an authentication link is still returned as
     * UnknownDeepLink unless it also matches the impersonation test. Returns null when there is no
     * link data or the Firebase task fails.
     */
    fun extractDeepLink(activity: Activity, authorizationService: AuthorizationService?): DeepLink? {
        return try {
            val data: PendingDynamicLinkData? = getLinkData(activity.intent)
            val link = data?.link
            val impersonationAuthToken = extractToken(data)
            if (link != null) {
                if (isAuthenticationLink(link)) {
                    // A null service silently skips sign-in, but the page is then not saved
                    // either.
                    authorizationService?.let {
                        startAuthorization(link, activity, it)
                    }
                }
            }
            impersonationAuthToken
        } catch (e: ExecutionException) {
            Timber.e(e, "Failed to extract token: ")
            null
        } catch (e: InterruptedException) {
            Timber.e(e, "Failed to extract token: ")
            null
        }
    }

    private fun isImpersonationLink(link: Uri?): Boolean {
        // Case-insensitive substring test on the whole URI text, query included; a null link
        // becomes the string "null" and so never matches.
        return link.toString().contains("com.pelvenex", true)
    }

    private fun isAuthenticationLink(link: Uri?): Boolean {
        return link.toString().contains("fleetlinks.example", true)
    }

    private fun getPage(link: String): Page? {
        val pageQuery = UrlQuerySanitizer(link).getValue("page")
        var pageMatch: Page? = null
        if (pageQuery != null) {
            // For example, "?page=Fuel" matches fuel; a missing or unrecognised value falls
            // through to home, so this method never yields null.
            pageMatch = Page.values().firstOrNull { it.name.equals(pageQuery, ignoreCase = true) }
        }
        return pageMatch ?: Page.home
    }

    fun getIntendedPage(context: Activity): Page? {
        val prefs = ElraDorPreferences.getInstance(context)
        val page = prefs.getString("DynamicLinkPage")
        return Page.nullableValue(page)
    }

    private fun startAuthorization(uri: Uri, activity: Activity, authorizationService: AuthorizationService) {
        val page = getPage(uri.toString()) ?: return
        this.saveIntendedPage(page, activity)

        // Null when the link has no "idp" query parameter.
        val idp: String? = extractIdp(uri)
        authorizeUser(activity, idp, authorizationService)
    }

    private fun authorizeUser(activity: Activity, idp: String?, authorizationService: AuthorizationService) {
        val openIdConfiguration: Uri = Uri.parse(ConnectionConstants.route("https://sso.fleetauth.example/auth/realms/master/.well-known/openid-configuration"))
        // Discovery runs asynchronously, and the callback may run after this method returns; on
        // failure it only logs, so no sign-in screen is shown.
        AuthorizationServiceConfiguration.fetchFromUrl(openIdConfiguration, { configuration, ex ->
            when {
                ex != null -> {
                    Timber.d(ex)
                }
                configuration != null -> {
                    val authRequest: AuthorizationRequest = getAuthorizationRequest(configuration, idp)
                    doAuthorization(activity, authorizationService, authRequest)
                }
                else -> {
                    // Shouldn't happen.
                }
            }
        }, ConnectionConstants.appAuthConfiguration().connectionBuilder)
    }

    private fun doAuthorization(activity: Activity, authService: AuthorizationService, authRequest: AuthorizationRequest) {
        // Targets this app's own package, so only its components can receive the authorization
        // result.
        val completionIntent = Intent("com.google.codelabs.appauth.HANDLE_AUTHORIZATION_RESPONSE").setPackage(activity.packageName)
        // AppAuth fills this intent in, so from Android 12 on it must be mutable.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        // The request's hashCode serves as the request code, which keeps pending intents from
        // different requests apart. AppAuth fires this intent with the response or error extras
        // after the browser step, and getToken reads those extras.
        val cancelIntent = PendingIntent.getActivity(activity, authRequest.hashCode(), completionIntent, flags)
        authService.performAuthorizationRequest(authRequest, cancelIntent)
    }

    /**
     * Builds the authorization request for the code flow.
     */
    private fun getAuthorizationRequest(
        serviceConfiguration: AuthorizationServiceConfiguration,
        idp: String?
    ): AuthorizationRequest {
        val redirectUri: Uri = Uri.parse("com.transconnectservice.TCSProd://callback")
        val builder: AuthorizationRequest.Builder = AuthorizationRequest.Builder(
            serviceConfiguration,  // the authorization service configuration
            "tcs",  // the client ID, typically pre-registered and static
            ResponseTypeValues.CODE,  // the response_type value: we want a code
            redirectUri
        ) // the redirect URI to which the auth response is sent
        // The scopes requested are "profile" and "bmw".
        val authRequest: AuthorizationRequest = builder
            .setScopes("profile", "bmw")
            .build()
        return authRequest
    }

    private fun extractIdp(link: Uri): String? {
        val idpQuery = UrlQuerySanitizer(link.toString()).getValue("idp")
        return idpQuery
    }

    fun saveIntendedPage(page: Page, context: Activity) {
        // Saved as the enum name so that Page.nullableValue can read it back with valueOf.
        ElraDorPreferences.getInstance(context).addOrUpdateString("DynamicLinkPage", page.toString())
    }

    fun getToken(
        authorizationService: AuthorizationService?,
        activity: Activity,
        // what to do if authorization is successful.
        completionHandler: (Any) -> Unit
    ) {
        // Meant for the activity started by the completion intent from doAuthorization; an
        // activity with no intent does nothing.
        val intent = activity.intent ?: return
        val resp: AuthorizationResponse? = AuthorizationResponse.fromIntent(intent)
        val ex: AuthorizationException? = AuthorizationException.fromIntent(intent)

        // The response or error is saved before the code exchange, so the stored AuthState records
        // a failure even when no exchange happens.
        writeAuthState(resp, ex, activity)

        // If neither extra is present, the intent did not come from an authorization, and neither
        // the exchange nor the callback runs.
        if (resp != null || ex != null) {
            processResponse(authorizationService, resp, ex) {
                // A null access token is dropped here, so completionHandler only ever receives a
                // non-null token.
                if (it != null) {
                    completionHandler(it)
                } else if (ex != null) {
                    Timber.d(ex)
                }
            }
        }
    }

    fun processResponse(
        authorizationService: AuthorizationService?,
        resp: AuthorizationResponse?,
        ex: AuthorizationException?,
        completionHandler: OnSuccessListener<String?>
    ) {
        if (resp != null && authorizationService != null) {
            // The exchange is asynchronous and is skipped entirely when there is no response or no
            // service.
            authorizationService.performTokenRequest(resp.createTokenExchangeRequest()) { response: TokenResponse?, e: AuthorizationException? ->
                if (response != null) {
                    completionHandler.onSuccess(response.accessToken)
                } else {
                    Timber.d(ex)
                }
            }
        }
    }

    fun getStoredAuthState(context: Activity): AuthState? {
        val prefs = ElraDorPreferences.getInstance(context)
        val jsonString: String? = prefs.getString("AuthState")
        // Any missing, empty or unparsable stored value gives way to a fresh AuthState, so this
        // method never returns null in practice.
        var authState: AuthState? =
            if (jsonString.isNullOrEmpty()) {
                null
            } else {
                try {
                    AuthState.jsonDeserialize(jsonString)
                } catch (e: JSONException) {
                    Timber.d(e)
                    null
                }
            }
        if (authState == null) {
             authState = AuthState()
        }
        return authState
    }

    @SuppressLint("ApplySharedPref")
    fun writeAuthState(response: AuthorizationResponse?, exception: AuthorizationException?, context: Activity) {
        // Skips the read and rewrite when there is nothing to merge.
        if (response == null && exception == null) return
        val authState: AuthState? = getStoredAuthState(context)
        // Folds the new response or exception into the stored state before saving it again.
        authState?.update(response, exception)
        this.writeAuthState(authState, context)
    }

    @SuppressLint("ApplySharedPref")
    fun writeAuthState(authState: AuthState?, context: Activity) {
        if (authState == null) {
            return
        }
        val prefs = ElraDorPreferences.getInstance(context)
        // Stored as JSON that getStoredAuthState turns back into an AuthState with
        // jsonDeserialize.
        prefs.addOrUpdateString("AuthState", authState.jsonSerializeString())
    }

    private fun extractToken(pendingDynamicLinkData: PendingDynamicLinkData?): DeepLink? {
        if (pendingDynamicLinkData == null) return null
        val link = pendingDynamicLinkData.link
        // All three checks must pass. For example, a com.pelvenex link with
        // "?target=impersonation&token=abc" gives ImpersonationDeepLink("abc"). If the token is
        // missing, checkNotNull throws IllegalStateException, which extractDeepLink does not
        // catch.
        return if (link != null && isImpersonationLink(link) && link.getQueryParameter("target") == "impersonation") {
            DeepLink.ImpersonationDeepLink(checkNotNull(pendingDynamicLinkData.link?.getQueryParameter("token")));
        } else {
            Timber.w("Unknown link: ${pendingDynamicLinkData.link}");
            DeepLink.UnknownDeepLink(pendingDynamicLinkData.link);
        }
    }

    private fun getLinkData(intent: Intent?): PendingDynamicLinkData? {
        // The "alpha" flavor waits at most 30 seconds and returns null on timeout; other flavors
        // wait with no limit. In both cases a null intent throws at the !! operator.
        return if (BuildConfig.FLAVOR == "alpha") {
            try {
                Tasks.await<PendingDynamicLinkData>(
                    FirebaseDynamicLinks.getInstance().getDynamicLink(intent!!),
                    30, TimeUnit.SECONDS
                )
            } catch (e: TimeoutException) {
                Timber.w(e, "Failed to get DynamicLink from Firebase")
                return null
            }
        } else {
            Tasks.await<PendingDynamicLinkData>(FirebaseDynamicLinks.getInstance().getDynamicLink(intent!!))
        }
    }
}
