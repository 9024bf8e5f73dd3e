/*
 * Robolectric tests for the help screen's cards, the showResponseError helper and MatchInfo's
 * score-upload state. Each test acts through views or direct calls, then reads back toasts,
 * started intents, the stored session or MatchInfo fields.
 */
package gt.com.cs.lepegue

import android.content.Intent
import android.view.View
import android.webkit.WebView
import gt.com.cs.lepegue.activities.DispatchActivity
import gt.com.cs.lepegue.activities.HelpActivity
import gt.com.cs.lepegue.activities.RulesActivity
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.structures.MatchInfo
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class HelpAndRulesTest : Harness() {
    @Test
    fun `help opens the rules, the Facebook page, and reports a missing WhatsApp`() {
        val help = start(HelpActivity::class.java)
        assertEquals(help.getString(R.string.help), help.findViewById<android.widget.TextView>(R.id.txtTopTitle).text)
        help.findViewById<View>(R.id.cardRule).performClick()
        val rules = next(RulesActivity::class.java)
        // The rules screen is a WebView, so the check is the URL it was last asked to load.
        assertEquals("https://pool-site.example/reglas", shadowOf(rules.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        help.findViewById<View>(R.id.cardFacebook).performClick()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://facebook.com/example-page", browser.dataString)

        // No app on this device handles whatsapp: links.
        shadowOf(app).checkActivities(true)
        // With checkActivities on, an intent that nothing resolves fails to start, and the card is
        // expected to toast instead.
        help.findViewById<View>(R.id.cardWhatsapp).performClick()
        assertEquals(help.getString(R.string.whatsapp_not_installed), toast())
    }

    private fun error(code: Int, body: String) =
        Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), body))

    @Test
    fun `server errors are shown field by field, or as a generic message when unreadable`() {
        signedIn()
        // Each field becomes "field: messages" with its messages joined by nothing, so [corto,
        // raro] gives cortoraro. Fields are joined by newlines.
        app.showResponseError(error(422, "{\"errors\":{\"name\":[\"corto\",\"raro\"],\"email\":[\"tomado\"]}}"))
        assertEquals("name: cortoraro\nemail: tomado", toast())
        // An unreadable body gives the generic message. Unlike a 401, it keeps the session and
        // starts nothing.
        app.showResponseError(error(500, "<html>fallo</html>"))
        assertEquals(app.getString(R.string.unexpected_server_error), toast())
        assertFalse(session().token.isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)

        // A 401 shows the server's message, clears the token and returns to DispatchActivity.
        showResponseError(app, error(401, "{\"message\":\"Unauthenticated.\"}"))
        assertEquals("Unauthenticated.", toast())
        assertTrue(session().token.isEmpty())
        assertEquals(DispatchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a match uploads only a complete, changed score and keeps or reverts it by the answer`() {
        val match = MatchInfo()
        match.homeScoreTemp = "2"
        // Only one score is set, so nothing is ready to upload yet.
        assertFalse(match.needUpdate())
        match.awayScoreTemp = "1"
        assertTrue(match.needUpdate() && match.showProgressBar)
        match.onUpdated()
        assertEquals(listOf("2", "1"), listOf(match.homeScore, match.awayScore))
        assertFalse(match.needUpdate())

        match.habilitado = 1
        match.homeScoreTemp = "3"
        assertTrue(match.needUpdate())
        // A failed answer reverts the temporary scores to the saved 2 and 1, sets habilitado to 0
        // and hides the progress bar.
        match.onUpdated(false)
        assertEquals(listOf(0, "2", "1", false), listOf(match.habilitado, match.homeScoreTemp, match.awayScoreTemp, match.showProgressBar))
    }
}
