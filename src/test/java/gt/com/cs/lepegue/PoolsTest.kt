/*
 * Robolectric tests of the pool list on MainActivity and of the ways into a pool: creating one,
 * joining with a code, paying through Play Billing, buying codes for others and arriving from a
 * deep link. MainActivity draws public pools in recyclerView0 and private ones in recyclerView1.
 * It keeps the server's answer in storage under PAPER_POOL_MODEL, read back through paperRead.
 * Purchases are simulated by invoking the application's onPurchaseUpdated callback, or the billing
 * client's onPurchasesUpdated with built results. Several tests switch the signed-in player
 * partway to act as both the creator and a guest.
 */
package gt.com.cs.lepegue

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.google.gson.Gson
import gt.com.cs.lepegue.activities.AddParticipantActivity
import gt.com.cs.lepegue.activities.AddPoolActivity
import gt.com.cs.lepegue.activities.DeepLinkActivity
import gt.com.cs.lepegue.activities.DispatchActivity
import gt.com.cs.lepegue.activities.JoinPoolActivity
import gt.com.cs.lepegue.activities.MainActivity
import gt.com.cs.lepegue.activities.MyCodesActivity
import gt.com.cs.lepegue.activities.PayActivity
import gt.com.cs.lepegue.activities.PoolMainActivity
import gt.com.cs.lepegue.activities.ProfileActivity
import gt.com.cs.lepegue.adapters.PoolAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.global.EXTRA_ID
import gt.com.cs.lepegue.global.EXTRA_PREPAID
import gt.com.cs.lepegue.global.gDeepCode
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.global.paperWrite
import gt.com.cs.lepegue.models.PoolModel
import gt.com.cs.lepegue.structures.UserInfo
import gt.com.cs.lepegue.structures.UserPoolInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PoolsTest : Harness() {
    private fun list(main: MainActivity, id: Int) = main.findViewById<RecyclerView>(id)!!

    /** A private pool made by a new creator; the creator stays signed in. */
    private fun privatePool(): UserPoolInfo {
        signedIn("Creador")
        return newPrivatePool()
    }

    /**
     * Builds PayActivity with the pool id and the prepaid flag as extras. A prepaid screen shows a
     * quantity picker; otherwise the picker is hidden and a not-prepaid note is shown.
     */
    private fun pay(prepaid: Boolean, poolId: Int = 0) = Robolectric.buildActivity(PayActivity::class.java,
        Intent(app, PayActivity::class.java).putExtra(EXTRA_ID, poolId).putExtra(EXTRA_PREPAID, prepaid)).setup().get()

    @Test
    fun `my pools are drawn, cached, and open the pool`() {
        signedIn()
        val main = start(MainActivity::class.java)
        // The signed-in player belongs only to the public pool, so recyclerView0 has one row and
        // the private list is empty.
        waitFor("the public list") { list(main, R.id.recyclerView0).adapter?.itemCount == 1 }
        assertEquals(View.GONE, main.findViewById<View>(R.id.txtNoData).visibility)
        assertEquals(0, list(main, R.id.recyclerView1).adapter!!.itemCount)
        // The answer is cached: the model read back from storage holds the same public pool at
        // quinielas[0][0].
        assertEquals("Quiniela Pradera", paperRead("PAPER_POOL_MODEL", PoolModel()).quinielas[0][0].quiniela.nombre)

        row(list(main, R.id.recyclerView0), 0).performClick()
        next(PoolMainActivity::class.java)
        // Tapping the row stores the pool in gUserPoolInfo before PoolMainActivity opens.
        assertEquals("Quiniela Pradera", gUserPoolInfo.quiniela.nombre)
    }

    @Test
    fun `a user without pools sees the no-data text`() {
        signedIn()
        // Leaving the only pool through the server makes the next answer empty.
        RetrofitClientInstance.getInstance().deletePool(myPools()[0][0].usuarioquinielaid).execute()
        val main = start(MainActivity::class.java)
        // The arrival of the cached model marks that the answer was handled, since an empty list
        // gives no row count to wait for.
        waitFor("the answer") { paperRead<PoolModel?>("PAPER_POOL_MODEL", null) != null }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.txtNoData).visibility)
        assertEquals(View.GONE, list(main, R.id.recyclerView0).visibility)
    }

    @Test
    fun `a pool that needs a complete profile sends to the profile until there is a phone`() {
        signedIn()
        val main = start(MainActivity::class.java)
        // A pool built from JSON with requiere_perfil_completo set to 1 is put in the private list
        // directly, so no server pool is needed.
        val pool = Gson().fromJson("{\"quiniela\":{\"nombre\":\"Completa\",\"requiere_perfil_completo\":1,\"tipo\":{\"orden\":1}}}", UserPoolInfo::class.java)
        list(main, R.id.recyclerView1).visibility = View.VISIBLE
        list(main, R.id.recyclerView1).adapter = PoolAdapter(listOf(pool))
        row(list(main, R.id.recyclerView1), 0).performClick()
        // With no phone number in the stored profile, the tap toasts and opens ProfileActivity
        // instead of the pool.
        assertEquals("Falta celular", toast())
        next(ProfileActivity::class.java)

        // A stored profile with a celular is enough for the same tap to open the pool.
        paperWrite("PAPER_MY_INFO", Gson().fromJson("{\"celular\":\"55123456\"}", UserInfo::class.java))
        row(list(main, R.id.recyclerView1), 0).performClick()
        next(PoolMainActivity::class.java)
    }

    @Test
    fun `back twice within three seconds closes the pools screen`() {
        signedIn()
        val main = start(MainActivity::class.java)
        // The first back press only warns. A second press inside the three-second window finishes
        // the activity.
        main.onBackPressed()
        assertEquals(main.getString(R.string.alert_press_again_to_exit), toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun `a new pool is created and the list reloads`() {
        signedIn()
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.cardAddPool).performClick()
        val add = next(AddPoolActivity::class.java)
        // An empty name is rejected on the field itself, before any request is sent.
        add.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(add.getString(R.string.alert_input_name), add.findViewById<EditText>(R.id.editName).error)

        add.findViewById<EditText>(R.id.editName).setText("Quiniela Pradera")
        add.findViewById<View>(R.id.btnSave).performClick()
        // A name already taken is refused by the server, its message is toasted, and the add
        // screen stays open.
        waitFor("the refusal") { toast() == "Ya existe una quiniela con ese nombre" }
        assertFalse(add.isFinishing)

        val name = "Oficina ${System.nanoTime()}"
        add.findViewById<EditText>(R.id.editName).setText(name)
        add.findViewById<View>(R.id.btnSave).performClick()
        // On success the add screen finishes and the pools screen reloads, now showing one private
        // row with the new name.
        waitFor("the private list") { list(main, R.id.recyclerView1).adapter?.itemCount == 1 }
        assertTrue(add.isFinishing)
        assertEquals(name, row(list(main, R.id.recyclerView1), 0).findViewById<TextView>(R.id.txtName).text)
    }

    @Test
    fun `a postpaid code leads to payment, and the purchase joins the pool`() {
        val pool = privatePool()
        // The pool was made by another player; a second player now signs in to join it.
        signedIn("Invitado")
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.cardJoinPool).performClick()
        val join = next(JoinPoolActivity::class.java)
        join.findViewById<View>(R.id.btnContinue).performClick()
        // An empty code fails on the field. An unknown code reaches the server and is refused
        // there.
        assertEquals(join.getString(R.string.invalid_code), join.findViewById<EditText>(R.id.editCode).error)
        join.findViewById<EditText>(R.id.editCode).setText("NOEXISTE")
        join.findViewById<View>(R.id.btnContinue).performClick()
        waitFor("the refusal") { toast() == "El código no es válido" }

        join.findViewById<EditText>(R.id.editCode).setText(pool.quiniela.codigopostpago)
        join.findViewById<View>(R.id.btnContinue).performClick()
        // The postpaid code is valid but unpaid, so the join screen finishes and opens PayActivity
        // for a single entry at $1.99.
        waitFor("the payment screen") { join.isFinishing }
        val pay = next(PayActivity::class.java)
        assertEquals("$1.99", pay.findViewById<TextView>(R.id.txtTotalPrice).text)
        assertEquals(View.GONE, pay.findViewById<View>(R.id.numberPicker).visibility)
        assertEquals(View.VISIBLE, pay.findViewById<View>(R.id.txtNotPrepaid).visibility)

        pay.findViewById<View>(R.id.btnPay).performClick()
        val bought = purchase()
        // The purchase is handed straight to the application's callback, with no store involved.
        // The entry is registered, and the pool appears in the private list.
        app.onPurchaseUpdated!!.invoke("", bought)
        waitFor("the entry") { pay.isFinishing }
        waitFor("the private list") { list(main, R.id.recyclerView1).adapter?.itemCount == 1 }
        assertEquals(pool.quiniela.quinielaid, myPools()[1][0].quinielaid)

        // Replaying the same purchase for the same pool is refused as an already registered
        // transaction, and this payment screen stays open.
        val again = pay(false, pool.quinielaid)
        app.onPurchaseUpdated!!.invoke("", bought)
        waitFor("the refusal") { toast() == "transaccion: La transacción ya fue registrada." }
        assertFalse(again.isFinishing)
    }

    @Test
    fun `the billing client's answers reach the payment screen, and the total follows the quantity`() {
        signedIn()
        val pay = pay(true)
        val picker = pay.findViewById<NumberPicker>(R.id.numberPicker)
        assertEquals(View.VISIBLE, picker.visibility)
        picker.value = 3
        // Setting value does not fire the listener, so the listener is called by hand. Three units
        // give $5.97, three times $1.99.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 1, 3)
        assertEquals("$5.97", pay.findViewById<TextView>(R.id.txtTotalPrice).text)

        val billing = app.mBillingClient
        fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
        // The billing client's own callback is driven with built BillingResults, one per branch,
        // and each branch's toast is checked.
        billing.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        assertEquals("Cancelled by user.", toast())
        billing.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(state = 4)))
        assertEquals("Purchase pending.", toast())
        // No store on this machine: a purchased item cannot be consumed, so nothing is reported.
        billing.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase()))
        assertEquals("Consume Error", toast())
        assertFalse(pay.isFinishing)
    }

    @Test
    fun `bought entries become codes that the creator lists and a player redeems`() {
        // AddParticipantActivity and MyCodesActivity both work on the pool held in gUserPoolInfo.
        gUserPoolInfo = privatePool()
        val add = start(AddParticipantActivity::class.java)
        assertEquals(gUserPoolInfo.quiniela.codigopostpago, add.findViewById<TextView>(R.id.txtCode).text)
        add.findViewById<View>(R.id.btnSendCode).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(gUserPoolInfo.quiniela.codigopostpago))

        add.findViewById<View>(R.id.btnPay).performClick()
        // A purchase of quantity 2 becomes two codes for the pool. The count is toasted and the
        // screen finishes.
        app.onPurchaseUpdated!!.invoke("", purchase(quantity = 2))
        waitFor("the codes") { add.isFinishing }
        assertEquals("2 códigos agregados", toast())

        val codes = start(MyCodesActivity::class.java)
        val list = codes.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the codes") { list.adapter?.itemCount == 2 }
        val code = row(list, 0).findViewById<TextView>(R.id.txtCode).text.toString()
        // A fresh code has no user yet, so its user field is empty.
        assertEquals("", row(list, 0).findViewById<TextView>(R.id.txtUser).text)

        // The creator's session is kept so it can be written back after another player redeems a
        // code.
        val owner = session()
        signedIn("Lucía")
        val join = start(JoinPoolActivity::class.java)
        join.findViewById<EditText>(R.id.editCode).setText(code)
        // A bought code enters the pool with no payment. The pool then becomes the new player's
        // first private pool.
        join.findViewById<View>(R.id.btnContinue).performClick()
        waitFor("the entry") { join.isFinishing }
        assertEquals(gUserPoolInfo.quinielaid, myPools()[1][0].quinielaid)

        // Writing the kept session back to PAPER_AUTH_MODEL signs the creator in again.
        paperWrite("PAPER_AUTH_MODEL", owner)
        val used = start(MyCodesActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the codes") { used.adapter?.itemCount == 2 }
        // The redeemed code now shows the player who used it.
        assertEquals("Lucía", row(used, 0).findViewById<TextView>(R.id.txtUser).text)
    }

    @Test
    fun `a deep link's code opens the join screen once`() {
        signedIn()
        // The code at the end of the link's path is kept in gDeepCode. DispatchActivity and then
        // MainActivity follow, and MainActivity opens JoinPoolActivity with the code filled in.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://pool-app.example/d/ABC123"))).setup()
        assertEquals("ABC123", gDeepCode)
        next(DispatchActivity::class.java)
        next(MainActivity::class.java)
        val join = next(JoinPoolActivity::class.java)
        assertEquals("ABC123", join.findViewById<EditText>(R.id.editCode).text.toString())
        // The code is cleared once used, so the join screen opens only once per link.
        assertEquals("", gDeepCode)
    }
}
