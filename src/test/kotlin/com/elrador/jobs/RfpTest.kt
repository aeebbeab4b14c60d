package com.elrador.jobs

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.elrador.com.model.ProfileDetailDTO
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.fragment.HomeFragment
import com.elrador.com.ui.fragment.RfpFragment
import com.elrador.testing.AppTest
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvenex.clientApp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** Requests for payment (Zelle), from the More menu and the home banner, against the stand-in server. */
class RfpTest : AppTest() {
    /**
     * An empty rule launches no activity: activities come from the sign-in flow through screens,
     * and the rule only finds Compose nodes in whatever is on screen.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Every test sets this first; openRfp, fragment, header and back all read it, so calling them
     * earlier fails on an uninitialized lateinit.
     */
    private lateinit var home: HomeActivity

    // Overview, details from the overview, and the banner of the last request in RFP.
    @Test fun moreMenuOpensTheOverviewOfRecentRequests() {
        home = home()
        openRfp()
        waitFor("Recent Requests")
        assertEquals("Request for Payment", header())
        // the requests, the company's credit and its Zelle set-up come from separate calls
        for (t in listOf("\$875.50", "\$2,100.00", "\$640.00", "\$1,250.00", "\$45,708.46", "Create New Request", "Update My Request Settings")) {
            waitFor(t)
        }
        // The overview must have asked for the list with a start-date filter and fetched company
        // 10452 itself.
        assertTrue(server.received().any { it.path().endsWith("/requestForPayments") && it.query().contains("filter[startDate]") })
        assertTrue(server.received().any { it.path().endsWith("/clients/10452") })
        waitFor("Request #3104 for \$875.50 is open.")

        tap("\$875.50")
        waitFor("Requested Amount")
        assertEquals("Request Details", header())
        assertTrue(shown().contains("Open"))
        back()
        waitFor("Recent Requests")
        assertEquals("Request for Payment", header())

        // Device back from the overview goes home.
        home.onBackPressed()
        screens.idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_frame) is HomeFragment)
    }

    @Test fun historyHasTabsSortsAndOpensDetails() {
        home = home()
        openRfp()
        tap("View All")
        // Tab labels carry their counts, here one open and two closed requests.
        waitFor("OPEN (1)")
        assertEquals("Zelle Payment History", header())
        assertTrue(shown().contains("CLOSED (2)"))
        assertTrue(shown().contains("1 results"))
        assertTrue(shown().contains("\$875.50"))

        tap("CLOSED (2)")
        waitFor("2 results")
        assertTrue(shown().contains("* Expired or declined"))
        // top is the node's y in the root, so a smaller value means higher on screen. Closed
        // requests start oldest first, the first Amount tap sorts largest first, a second tap
        // reverses that, and Date Submitted gives newest first.
        assertTrue("oldest first", top("\$1,250.00") < top("\$2,100.00"))
        tap("Amount")
        assertTrue("largest first", top("\$2,100.00") < top("\$1,250.00"))
        tap("Amount")
        assertTrue("smallest first", top("\$1,250.00") < top("\$2,100.00"))
        tap("Date Submitted")
        assertTrue("newest first", top("\$2,100.00") < top("\$1,250.00"))

        tap("\$1,250.00")
        waitFor("Closed - Paid")
        assertEquals("Request Details", header())
        back()
        waitFor("Date Submitted")
        assertEquals("Zelle Payment History", header())
    }

    @Test fun issuingARequestChecksTheAmountAndShowsItsSuccess() {
        home = home()
        openRfp()
        tap("Create New Request")
        waitFor("Memo")
        assertEquals("Issue Zelle Payment Request", header())
        // Matching both the text and a click action picks the button rather than any other node
        // with the same words.
        val issue = compose.onNode(hasText("Issue Payment Request") and hasClickAction())
        issue.assertIsNotEnabled()
        // Typing and then clearing a value is how the test reaches "Amount is required"; the
        // button stays disabled throughout.
        amount().performTextInput("5")
        amount().performTextClearance()
        waitFor("Amount is required")
        issue.assertIsNotEnabled()
        amount().performTextInput("0.5")
        waitFor("Amount is below minimum")
        amount().performTextClearance()
        amount().performTextInput("60000")
        waitFor("Amount exceeds limit")
        issue.assertIsNotEnabled()
        amount().performTextClearance()
        amount().performTextInput("150")
        // The second editable node is the memo; indexes follow the order of the Compose tree.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Load 88400")
        issue.assertIsEnabled()
        click(issue)

        waitFor("Request Pending")
        assertEquals("Payment Request Pending", header())
        val post = server.received().last { it.method() == "POST" && it.path().endsWith("/requestForPayments") }
        // The body is checked as raw JSON substrings, so "requestedAmount":150 only matches if 150
        // is serialized without a decimal part.
        assertTrue(post.body(), post.body().contains("\"companyNumber\":\"10452\"") && post.body().contains("\"requestedAmount\":150") && post.body().contains("Load 88400"))
    }

    @Test fun aRefusedRequestShowsTheServersErrorAndKeepsTheScreen() {
        home = home()
        openRfp()
        tap("Create New Request")
        waitFor("Memo")
        // The set-up is switched off after the form has loaded, so only the POST meets it; the
        // lock keeps server threads from reading the state mid-change, and @After undoes it.
        synchronized(server) { blynk("10452").addProperty("configurationEnabled", false) }
        amount().performTextInput("150")
        click(compose.onNode(hasText("Issue Payment Request") and hasClickAction()))
        waitFor("Set up Zelle before requesting payments.")
        assertTrue(shown().contains("Zelle Not Set Up"))
        // OK only closes the error; the filled form stays on screen.
        tap("OK")
        waitFor("Memo")
        assertFalse(shown().contains("Zelle Not Set Up"))
        assertEquals("Issue Zelle Payment Request", header())
    }

    @Test fun updatingSettingsGoesThroughTheTermsAndFaqReturns() {
        home = home()
        openRfp()
        tap("Update My Request Settings")
        waitFor("I want to keep my existing bank account")
        assertEquals("Update Request Settings", header())
        tap("I want to keep my existing bank account")
        waitFor("Recent Requests")
        tap("Update My Request Settings")
        tap("I want to use a different bank account")
        waitFor("Disagree")
        assertEquals("Terms of Use", header())
        // The header's back button is hidden on the terms, so only Agree or Disagree leave them.
        assertEquals(View.GONE, fragment().requireView().findViewById<View>(R.id.img_header_back).visibility)
        tap("Disagree")
        waitFor("I want to use a different bank account")
        tap("I want to use a different bank account")
        tap("Agree")
        waitFor("Setup Form")
        assertEquals("Zelle Setup", header())

        tap("Open Zelle FAQ")
        waitFor("What is Zelle?")
        assertEquals("Zelle FAQ", header())
        back()
        waitFor("Setup Form")
    }

    @Test fun faqFromTheOverviewAndBack() {
        home = home()
        openRfp()
        tap("Zelle FAQs")
        waitFor("What is Zelle?")
        assertEquals("Zelle FAQ", header())
        tap("What is Zelle?")
        // The answer is looked for with screens.waitFor, which searches the activity's visible
        // TextViews and not Compose semantics.
        screens.waitFor(context().getString(R.string.what_is_zelle_faq_answer), 5000)
        back()
        waitFor("Recent Requests")
    }

    // Setup-required, confirming a Zelle account, the terms, the form, the first request and its success screen.
    @Test fun setupRequiredLeadsThroughTermsAndFormToTheFirstRequest() {
        home = prairieHome()
        openRfp()
        // Prairie Line starts without Zelle set up, which is why its overview shows "Setup
        // Required".
        waitFor("Setup Required")
        assertEquals("Request for Payment", header())
        tap("Set Up Zelle")
        waitFor("Do you have a Zelle account?")
        assertEquals("Start Setup", header())
        tap("Continue to set up my Zelle account")
        tap("Agree")
        waitFor("Setup Form")
        // By index, the fields are the name, the email (or phone) and the account-holder name.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Jamie Lee")
        fields[1].performTextInput("ap@prairieline.example")
        fields[2].performTextInput("Jamie Lee")
        tap("CONTINUE")
        waitFor("Memo")
        assertEquals("Issue Zelle Payment Request", header())

        // Leaving with a filled setup form asks first; Continue stays.
        back()
        waitFor("Unsaved Information")
        tap("CONTINUE")
        assertFalse(shown().contains("Unsaved Information"))
        assertEquals("Issue Zelle Payment Request", header())

        amount().performTextInput("200")
        click(compose.onNode(hasText("Issue Payment Request") and hasClickAction()))
        waitFor("Setup Almost Done")
        assertEquals("Setup Pending", header())
        val put = server.received().last { it.path().endsWith("/requestForPayments/zelleConfig") }
        assertEquals("PUT", put.method())
        val cfg = synchronized(server) { blynk("20871") }
        assertTrue(cfg.toString(), cfg.get("configurationEnabled").asBoolean)
        assertEquals("ap@prairieline.example", cfg.get("token").asString)
        assertEquals("Jamie Lee", cfg.get("accountHolderName").asString)
    }

    @Test fun withoutAZelleAccountTheAppShowsHowToSetOneUpAndTheFormChecksItsFields() {
        home = prairieHome()
        openRfp()
        tap("Set Up Zelle")
        tap("I don't have a Zelle account")
        waitFor("Qualified Banks")
        assertEquals("How to Set Up Zelle", header())
        back()
        waitFor("Setup Required")

        tap("Set Up Zelle")
        tap("Continue to set up my Zelle account")
        tap("Agree")
        waitFor("Setup Form")
        val fields = compose.onAllNodes(hasSetTextAction())
        // A single character triggers the two-character minimum.
        fields[0].performTextInput("J")
        waitFor("Enter at least 2 characters")
        fields[1].performTextInput("not-an-email")
        waitFor("Invalid email address")
        fields[2].performTextInput("Jamie Lee")
        val next = compose.onNode(hasText("CONTINUE") and hasClickAction())
        next.assertIsNotEnabled()
        // Choosing Phone makes the second field take a phone number, so "515555", with six digits,
        // is rejected.
        tap("Phone")
        fields[1].performTextInput("515555")
        waitFor("Invalid phone number")
        fields[0].performTextReplacement("Jamie Lee")
        // Still disabled: the name is now valid, but the phone is not.
        next.assertIsNotEnabled()
        fields[1].performTextReplacement("5155550118")
        compose.waitForIdle()
        assertFalse(shown().contains("Invalid phone number"))
        next.assertIsEnabled()
        // Periods are dropped from the phone number like any other non-digit.
        fields[1].performTextReplacement("515.555.0118")
        compose.waitForIdle()
        // Ten digits are shown formatted as (515) 555-0118.
        fields[1].assert(hasText("(515) 555-0118"))
    }

    @Test fun theRfpMenuNeedsAnRfpRole() {
        home = pickProfile("Northwind Freight LLC")
        // Without rfpRole the wait needs only company.view and account.view, so the menu is built
        // with no payment-request role.
        rolesLoaded(rfpRole = false)
        screens.click(R.id.more_tab)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_menu_rfp).visibility)
        assertTrue(home.findViewById<View>(R.id.tv_menu_reports).visibility == View.VISIBLE)
    }

    // ---------------------------------------------------------------- helpers

    private var seedRfps: JsonArray? = null
    /**
     * Keyed by company id string, one saved blynkConfiguration per company.
     */
    private val seedBlynk = mutableMapOf<String, JsonElement>()

    /** The stand-in outlives each test: keep what these tests change and put it back after. */
    @Before fun keepServerState() = synchronized(server) {
        // Deep copies, so edits a test makes to the live state never reach the saved snapshot.
        seedRfps = server.state().getAsJsonArray("rfps").deepCopy()
        for (c in server.state().getAsJsonArray("companies")) {
            val o = c.asJsonObject
            seedBlynk[o.get("id").asString] = o.get("blynkConfiguration").deepCopy()
        }
    }

    @After fun restoreServerState() = synchronized(server) {
        // Swaps the saved objects back into the live state; the next @Before copies them again
        // before any test can change them.
        server.state().add("rfps", seedRfps)
        for (c in server.state().getAsJsonArray("companies")) {
            val o = c.asJsonObject
            o.add("blynkConfiguration", seedBlynk[o.get("id").asString])
        }
    }

    /**
     * first throws NoSuchElementException when no company has that id.
     */
    private fun blynk(companyId: String): JsonObject = server.state().getAsJsonArray("companies")
        .map { it.asJsonObject }.first { it.get("id").asString == companyId }.getAsJsonObject("blynkConfiguration")

    private fun prairieHome() = pickProfile("Prairie Line Logistics")

    private fun pickProfile(company: String): HomeActivity {
        // Stored false before signing in, after which the test expects the profile list to show
        // the company within 10 seconds.
        preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false)
        signInAs(JAMIE, JAMIE_PASSWORD)
        screens.waitFor(company, 10000)
        val list = screens.current().findViewById<ListView>(R.id.lv_profile_list)
        // Finds the adapter position by company name; first throws if the name is missing.
        val i = (0 until list.count).first { (list.getItemAtPosition(it) as ProfileDetailDTO).company.name == company }
        // getChildAt counts only visible rows, so the position is offset by firstVisiblePosition:
        // item 5 with row 3 first visible is child 2.
        list.performItemClick(list.getChildAt(i - list.firstVisiblePosition), i, i.toLong())
        screens.idle()
        // Waits up to 10 seconds for the started activity and builds it as the system would.
        val next = screens.next(10000)
        assertTrue(next is HomeActivity)
        screens.idle()
        return next as HomeActivity
    }

    /** More → Payment Requests, as a person taps it. */
    private fun openRfp() {
        rolesLoaded()
        screens.click(R.id.more_tab)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_menu_rfp).visibility)
        screens.click(R.id.tv_menu_rfp)
        fragment()
    }

    /** Home stores the profile's roles (all of them, one by one) once its first call answers; the More menu is built from them. */
    private fun rolesLoaded(rfpRole: Boolean = true) {
        val end = System.currentTimeMillis() + 10000
        // The loop waits for both view roles and, when rfpRole holds, for either the Zelle view or
        // the Zelle create role.
        while (!(preferences().getBoolean("company.view") && preferences().getBoolean("account.view") && (!rfpRole ||
                    preferences().getBoolean("rfp.zelle.view") || preferences().getBoolean("rfp.zelle.create")))) {
            // Gives up after 10 seconds of real time.
            if (System.currentTimeMillis() > end) throw AssertionError("roles not loaded")
            screens.idle()
            Thread.sleep(50)
        }
    }

    private fun fragment(): RfpFragment {
        val f = home.supportFragmentManager.findFragmentById(R.id.home_frame)
        // The message names whatever fragment is in home_frame when it is not the RFP one.
        assertTrue("shown: $f", f is RfpFragment)
        return f as RfpFragment
    }

    private fun header(): String {
        screens.idle()
        // Idles first, so a header set by a pending transaction is read after it lands.
        return fragment().requireView().findViewById<TextView>(R.id.txt_header_tittle).text.toString()
    }

    /** The header's back (or home) button. */
    private fun back() {
        // The header's button is clicked directly, not the device back, so it follows the header's
        // own back or home handling.
        fragment().requireView().findViewById<View>(R.id.img_header_back).performClick()
        screens.idle()
    }

    /**
     * Index 0 is the amount only on the issue screen; on the setup form it is the name field.
     */
    private fun amount() = compose.onAllNodes(hasSetTextAction())[0]

    /** Every text the Compose screens show. */
    private fun shown(): List<String> = compose.onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Waits (the app's calls run on real threads) until a Compose screen shows the text. */
    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 15000
        // onAllNodesWithText matches the whole text exactly by default, so "Memo" does not match
        // "Memo (optional)".
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
            if (System.currentTimeMillis() > end) throw AssertionError("'$text' not shown: ${shown()}")
            screens.idle()
            Thread.sleep(50)
        }
    }

    private fun tap(text: String) {
        waitFor(text)
        click(compose.onNode(hasText(text) and hasClickAction()))
    }

    /** Scrolls the node into view where it sits in a scrolling screen, and taps it. */
    private fun click(node: SemanticsNodeInteraction) {
        // performScrollTo fails with an AssertionError when the node has no scrollable ancestor;
        // that case is caught.
        try {
            node.performScrollTo()
        } catch (notInAScroll: AssertionError) {
            // taps it where it is
        }
        node.performClick()
        screens.idle()
        // The looper is idled first, so work it posts is done before Compose settles.
        compose.waitForIdle()
    }

    /**
     * fetchSemanticsNode fails unless exactly one node has the text, so the sort checks need each
     * amount shown once.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top
}
