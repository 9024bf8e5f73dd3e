/*
 * Robolectric tests of PoolMainActivity, the screen for one pool, with its bottom bar of match,
 * ranking, info and prize pages and the sheets those pages open. Each test signs a player in and
 * puts a pool in the global gUserPoolInfo before the activity is built. open() keeps both the
 * controller and the activity, so a test can recreate the screen as a rotation would and read the
 * rebuilt instance. Rows are reached through list(), row() and text(). waitFor is given the
 * condition that shows the asynchronous server answers have filled an adapter or changed a view.
 */
package gt.com.cs.lepegue

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import gt.com.cs.lepegue.activities.AddParticipantActivity
import gt.com.cs.lepegue.activities.MyCodesActivity
import gt.com.cs.lepegue.activities.PoolMainActivity
import gt.com.cs.lepegue.adapters.MatchAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.dialogfragments.PredictionsDialogFragment
import gt.com.cs.lepegue.dialogfragments.SponsorDialogFragment
import gt.com.cs.lepegue.dialogfragments.WebViewDialogFragment
import gt.com.cs.lepegue.fragments.InfoFragment
import gt.com.cs.lepegue.fragments.MatchFragment
import gt.com.cs.lepegue.fragments.PrizeFragment
import gt.com.cs.lepegue.fragments.RankingFragment
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.structures.MatchInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class PoolScreensTest : Harness() {
    private lateinit var pool: PoolMainActivity
    /**
     * Kept so that tests can call recreate() on it; the activity in pool is then replaced with the
     * rebuilt one.
     */
    private lateinit var screen: ActivityController<PoolMainActivity>

    /** Opens the public pool, or a new private one, as the signed-in [name]. */
    private fun open(name: String = "Jugador", private: Boolean = false): PoolMainActivity {
        signedIn(name)
        // A private pool is created fresh for the signed-in player. The public pool is the first
        // entry of the first list from myPools.
        gUserPoolInfo = if (private) newPrivatePool() else myPools()[0][0]
        screen = Robolectric.buildActivity(PoolMainActivity::class.java).setup()
        pool = screen.get()
        return pool
    }

    private fun page(item: Int): Fragment {
        // Selecting a bottom-bar item swaps the fragment in fragmentContainer, which is then
        // looked up and returned.
        pool.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
        waitFor { true }
        return pool.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
    }

    private fun title() = pool.findViewById<TextView>(R.id.txtTopTitle).text.toString()
    private fun list(root: View) = root.findViewById<RecyclerView>(R.id.recyclerView)!!
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun `the bottom bar switches pages and closes the pool`() {
        open()
        assertTrue(pool.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MatchFragment)
        assertEquals("Partidos", title())
        // The fifth bottom item is visible in the public pool; the same item is checked as hidden
        // once a private pool is opened at the end of this test.
        assertTrue(pool.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(4).isVisible)
        assertTrue(page(R.id.navBottom3) is RankingFragment)
        assertEquals("Ranking", title())
        assertTrue(page(R.id.navBottom4) is InfoFragment)
        assertTrue(page(R.id.navBottom5) is PrizeFragment)
        assertEquals("Premios", title())
        // navBottom1 is not a page: selecting it finishes the activity and leaves the pool.
        pool.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navBottom1
        assertTrue(pool.isFinishing)

        open(private = true)
        assertFalse(pool.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(4).isVisible)
    }

    /**
     * A score view opens a PopupMenu of values. Its listener is invoked directly with the item
     * whose id is the wanted number, so each value doubles as its menu item id.
     */
    private fun pick(score: View?, value: Int) {
        score!!.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(value))
    }

    @Test
    fun `open matches take a prediction, closed ones show points and everyone's predictions`() {
        open()
        val matches = pool.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
        val rows = list(matches)
        // The first tab holds 4 rows. Row 0 is expected to show a group label, and row 1 is the
        // first match.
        waitFor("the open matches") { rows.adapter?.itemCount == 4 }
        assertEquals(View.GONE, matches.findViewById<View>(R.id.layoutNoData).visibility)
        assertEquals(View.VISIBLE, row(rows, 0).findViewById<View>(R.id.txtGroup).visibility)
        val first = row(rows, 1)
        assertEquals("GUA", text(first, R.id.txtHomeName))
        // The home pick alone leaves the pair incomplete. The away pick completes it, and only
        // then is the prediction uploaded, as MatchInfo.needUpdate requires.
        pick(first.findViewById(R.id.txtHomeScore), 2)
        pick(row(rows, 1).findViewById(R.id.txtAwayScore), 1)
        // The server is queried directly for the prediction stored under that match's id, so the
        // test knows the score was saved and not only drawn.
        waitFor("the saved prediction") {
            RetrofitClientInstance.getInstance().getPredictions(gUserPoolInfo.usuarioquinielaid, mapOf("tipogrupoid" to 0)).execute()
                .body()!!.predicciones["103"]?.marcadorlocal == "2"
        }
        // The row's progress bar hides only after the upload's answer, so the scores are read
        // after that.
        waitFor("the row") { row(rows, 1).findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(listOf("2", "1"), listOf(text(row(rows, 1), R.id.txtHomeScore), text(row(rows, 1), R.id.txtAwayScore)))

        val tabs = matches.findViewById<TabLayout>(R.id.tabLayout)
        // The group tab lists 6 rows, with the second group's label at row 3. The day tab then
        // lists 8.
        tabs.getTabAt(2)!!.select()
        waitFor("the groups") { rows.adapter?.itemCount == 6 }
        assertEquals(listOf("Grupo A", "Grupo B"), listOf(text(row(rows, 0), R.id.txtGroup), text(row(rows, 3), R.id.txtGroup)))
        tabs.getTabAt(1)!!.select()
        waitFor("the days") { rows.adapter?.itemCount == 8 }
        val played = row(rows, 1)
        // Row 1 on the day tab is a played match. It shows the final score and the points earned,
        // here 0.
        assertEquals(View.VISIBLE, played.findViewById<View>(R.id.txtPoint).visibility)
        assertEquals("2 - 1", text(played, R.id.txtMarkerScore))
        assertEquals("0 pts.", text(played, R.id.txtPoint))

        // Tapping a played match opens PredictionsDialogFragment, which loads every player's
        // prediction for it.
        played.findViewById<View>(R.id.layoutHolder).performClick()
        waitFor { true }
        val sheet = pool.supportFragmentManager.fragments.filterIsInstance<PredictionsDialogFragment>().single()
        val everyone = list(sheet.requireView())
        waitFor("everyone's predictions") { everyone.adapter?.itemCount == 2 }
        assertEquals(setOf("Ana López", "Beto Ruiz"), (0..1).map { text(row(everyone, it), R.id.txtUserName) }.toSet())

        // A rotation rebuilds the sheet.
        pool = screen.recreate().get()
        // requireView throws if the recreated sheet has no view, so this call is the check that
        // the sheet was restored.
        pool.supportFragmentManager.fragments.filterIsInstance<PredictionsDialogFragment>().single().requireView()
    }

    @Test
    fun `a prediction refused because the match has started reverts and closes the row`() {
        open()
        val rows = list(pool.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView())
        // The match is parsed straight from JSON with habilitado 1 and a start time the server
        // treats as begun. It is put in a fresh MatchAdapter so that its upload is refused.
        val stale = Gson().fromJson("{\"partidoid\":101,\"fecha\":\"2026-01-01T20:00:00.000000Z\",\"habilitado\":1}", MatchInfo::class.java)
        waitFor("the open matches") { rows.adapter?.itemCount == 4 }
        rows.adapter = MatchAdapter(listOf(stale))
        pick(row(rows, 0).findViewById(R.id.txtHomeScore), 1)
        pick(row(rows, 0).findViewById(R.id.txtAwayScore), 1)
        // The refusal takes the failed path of onUpdated. habilitado drops to 0 and the temporary
        // scores revert to the saved ones, here empty because none were saved.
        waitFor("the refusal") { stale.habilitado == 0 }
        assertEquals(listOf("", ""), listOf(stale.homeScoreTemp, stale.awayScoreTemp))
        // With the match closed, the row is redrawn showing its points field.
        waitFor("the row") { row(rows, 0).findViewById<View>(R.id.txtPoint).visibility == View.VISIBLE }
    }

    @Test
    fun `the ranking marks my rows, says my rank, and filters by name`() {
        // The nanoTime suffix makes the name unique, so the filter below matches exactly one row.
        val me = "Rosa ${System.nanoTime()}"
        open(me)
        val ranking = page(R.id.navBottom3).requireView()
        val rows = list(ranking)
        // At least 3 rows, since the ranking may hold more players; the signed-in player is
        // expected at rank 3.
        waitFor("the ranking") { (rows.adapter?.itemCount ?: 0) >= 3 }
        assertEquals("Beto Ruiz", text(row(rows, 0), R.id.txtUserName))
        assertEquals(listOf("1", "4"), listOf(text(row(rows, 0), R.id.txtRank), text(row(rows, 0), R.id.txtPoint)))
        assertEquals(pool.getString(R.string.your_ranking) + " 3", ranking.findViewById<TextView>(R.id.txtRanking).text)

        val keyword = ranking.findViewById<EditText>(R.id.editKeyword)
        // The keyword is typed in upper case, so the filter must ignore case to leave the one row.
        keyword.setText(me.uppercase())
        waitFor { rows.adapter?.itemCount == 1 }
        val mine = row(rows, 0)
        assertEquals(me, text(mine, R.id.txtUserName))
        // The player's own row is marked with the primary color as its background.
        assertEquals(ContextCompat.getColor(pool, R.color.colorPrimary), ((mine as View).background as ColorDrawable).color)
        assertEquals(View.VISIBLE, ranking.findViewById<View>(R.id.btnClear).visibility)
        // Clearing empties the field, hides the clear button as INVISIBLE so the layout keeps its
        // space, and brings back the full list.
        ranking.findViewById<View>(R.id.btnClear).performClick()
        assertEquals("", keyword.text.toString())
        assertEquals(View.INVISIBLE, ranking.findViewById<View>(R.id.btnClear).visibility)
        assertTrue(rows.adapter!!.itemCount >= 3)
    }

    @Test
    fun `public pool info with group positions, and its prizes`() {
        open()
        val info = page(R.id.navBottom4).requireView()
        assertEquals("Quiniela Pradera", info.findViewById<TextView>(R.id.txtName).text)
        // The expected count is built from the pool's participantes_group in the same global that
        // the screen reads.
        assertEquals("Participantes: ${gUserPoolInfo.quiniela.participantes_group.cuantos}", info.findViewById<TextView>(R.id.txtParticipants).text)
        assertEquals(pool.getString(R.string.remember_10_minutes), info.findViewById<TextView>(R.id.txtDescription).text)
        // Both creator buttons are hidden in the public pool; the private-pool test below uses
        // them.
        assertEquals(View.GONE, info.findViewById<View>(R.id.btnAddParticipants).visibility)
        assertEquals(View.GONE, info.findViewById<View>(R.id.btnMyCodes).visibility)
        info.findViewById<View>(R.id.btnGroupPositions).performClick()
        waitFor { true }
        // The group-positions button opens a WebViewDialogFragment that loads the tournament's
        // team standings page.
        val sheet = pool.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().single()
        assertEquals("https://pool-site.example/torneos/7/posicionesequipos", shadowOf(sheet.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        val prizes = list(page(R.id.navBottom5).requireView())
        waitFor("the prizes") { prizes.adapter?.itemCount == 3 }
        assertEquals(listOf("1", "Camiseta oficial"), listOf(text(row(prizes, 0), R.id.txtPosition), text(row(prizes, 0), R.id.txtPrize)))

        // A rotation rebuilds the open sheet with its page.
        pool = screen.recreate().get()
        // The rebuilt sheet loads the same address again, so the page survives recreation.
        val rebuilt = pool.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().single()
        assertEquals("https://pool-site.example/torneos/7/posicionesequipos", shadowOf(rebuilt.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun `the creator adds participants, sees the codes, and deletes the pool`() {
        open(private = true)
        val info = page(R.id.navBottom4).requireView()
        info.findViewById<View>(R.id.btnAddParticipants).performClick()
        next(AddParticipantActivity::class.java)
        info.findViewById<View>(R.id.btnMyCodes).performClick()
        next(MyCodesActivity::class.java)

        // Deleting asks for confirmation. Pressing the latest dialog's positive button sends the
        // deletion, after which the screen finishes and the player's private list is empty.
        info.findViewById<View>(R.id.btnDeletePool).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the deletion") { pool.isFinishing }
        assertTrue(myPools()[1].isEmpty())
    }

    @Test
    fun `the sponsor sheet shares the pool's code`() {
        open(private = true)
        val sheet = SponsorDialogFragment()
        // The sheet is shown by hand under its own tag, which is also how its dismissal is checked
        // at the end.
        sheet.show(pool.supportFragmentManager, sheet.tag)
        waitFor { true }
        val code = gUserPoolInfo.quiniela.codigopostpago
        assertEquals(code, sheet.requireView().findViewById<TextView>(R.id.txtCode).text)
        // The send button starts an ACTION_SEND share whose text includes the pool's postpaid
        // code.
        sheet.requireView().findViewById<View>(R.id.btnSendCode).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("utiliza el código $code"))
        sheet.requireView().findViewById<View>(R.id.btnClose).performClick()
        waitFor { true }
        assertNull(pool.supportFragmentManager.findFragmentByTag(sheet.tag))
    }
}
