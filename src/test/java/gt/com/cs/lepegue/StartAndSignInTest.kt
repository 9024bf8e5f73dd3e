/*
 * Robolectric tests of DispatchActivity, the entry screen: its intro pager, the jump to
 * MainActivity when a session is stored, and sign-in through FirebaseUI's AuthUI flow. Sign-in is
 * simulated by taking the activity's pending start-for-result request and answering it with a
 * result code and extras.
 */
package gt.com.cs.lepegue

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.auth.AuthUI
import gt.com.cs.lepegue.activities.DispatchActivity
import gt.com.cs.lepegue.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest : Harness() {
    @Test
    fun `intro pages lead to the login choices`() {
        val activity = start(DispatchActivity::class.java)
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2)
        // There are three intro pages, and the login choices stay hidden until the last page's
        // continue button is pressed.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutIntro).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutLogin).visibility)
        assertEquals("v4.0.13-pradera", activity.findViewById<android.widget.TextView>(R.id.txtVersion).text)

        pager.setCurrentItem(2, false)
        waitFor { true }
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so page 2's view is
        // reached through that view holder.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        page.findViewById<Button>(R.id.btnContinue).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutIntro).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutLogin).visibility)
    }

    @Test
    fun `a stored session goes straight to the pools`() {
        signedIn()
        start(DispatchActivity::class.java)
        next(MainActivity::class.java)
    }

    private fun answerSignIn(activity: Activity, resultCode: Int, data: Intent?) {
        // First checks that the click launched the AuthUI sign-in intent, then delivers the given
        // result as if the sign-in screen had returned it.
        val launched = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthUI.ACTION_SIGN_IN, launched.intent.action)
        shadowOf(activity).receiveResult(launched.intent, resultCode, data)
    }

    @Test
    fun `a Google identity signs in through socialtoken`() {
        val activity = start(DispatchActivity::class.java)
        activity.findViewById<View>(R.id.cardGoogle).performClick()
        // A Google result with a unique uid is exchanged for a session token. The stored session
        // carries the given name, and MainActivity opens.
        answerSignIn(activity, Activity.RESULT_OK, Intent().putExtra("provider", "google.com").putExtra("uid", "g-${System.nanoTime()}")
            .putExtra("name", "Gabriela").putExtra("photo", "https://example.com/g.png"))
        waitFor("the session") { session().token.isNotEmpty() }
        assertEquals("Gabriela", session().nombre)
        next(MainActivity::class.java)
    }

    @Test
    fun `a cancelled sign-in shows its error and keeps no session`() {
        val activity = start(DispatchActivity::class.java)
        activity.findViewById<View>(R.id.cardFacebook).performClick()
        // A cancelled result with no data toasts the cancellation and stores no token.
        answerSignIn(activity, Activity.RESULT_CANCELED, null)
        assertEquals("Inicio de sesión cancelado", toast())
        assertTrue(session().token.isEmpty())
    }
}
