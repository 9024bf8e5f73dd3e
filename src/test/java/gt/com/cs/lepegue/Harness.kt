package gt.com.cs.lepegue

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import backend.BackendServer
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.global.gDeepCode
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.global.paperWrite
import gt.com.cs.lepegue.helpers.MyBillingClient
import gt.com.cs.lepegue.models.AuthModel
import gt.com.cs.lepegue.structures.UserPoolInfo
import io.paperdb.Paper
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * What the host does for the app under Robolectric: the backend stand-in on this machine, the
 * base-URL setting pointing at it, and helpers to wait for answers and read the screen.
 */
open class Harness {
    companion object {
        /**
         * Started once per JVM, on first use, and shared by every test; the lepegue.api.url
         * property is set to its address as it starts.
         */
        val server: BackendServer by lazy {
            // Retrofit posts its callbacks to the main thread only on Dalvik, as on a device.
            System.setProperty("java.vm.name", "Dalvik")
            BackendServer(0, "stubs/server/seed.json").start().also { System.setProperty("lepegue.api.url", it.url()) }
        }
        private var counter = 0
    }

    val app: ApplicationClass get() = RuntimeEnvironment.getApplication() as ApplicationClass

    @Before
    fun setUpHost() {
        // Touching the lazy server starts it, and sets the URL property, before any app code runs
        // in this test.
        server
        // Process-wide state of the app lives on between tests in one JVM; a new process starts clean.
        Paper.book().destroy()
        gDeepCode = ""
        gUserPoolInfo = UserPoolInfo()
        // Clears the billing singleton so getInstance builds a new client for this test's
        // application object.
        MyBillingClient::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        app.mBillingClient = MyBillingClient.getInstance(app)
        // Normal permissions are granted at install on a device.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE)
    }

    /** Idles the main looper until [done] holds, while the server answers on its own thread. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        // Gives up after ten seconds; polling every 10 ms leaves time for the server thread to
        // answer.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs queued main-thread work, including Retrofit callbacks, before checking done.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /** Starts the next activity of class [cls] that the app asked for, as the system would. */
    fun <T : Activity> next(cls: Class<T>): T {
        var intent = shadowOf(app).nextStartedActivity
        // Each nextStartedActivity call consumes one intent, so intents for other classes are
        // dropped on the way.
        while (intent != null && intent.component?.className != cls.name) intent = shadowOf(app).nextStartedActivity
        if (intent == null) fail("${cls.simpleName} was not started")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A new account made through the backend, stored as the app stores a sign-in. */
    fun signedIn(name: String = "Jugador"): AuthModel {
        // nanoTime plus the counter keeps addresses distinct even if two calls read the same
        // nanoTime.
        val email = "user${System.nanoTime()}${counter++}@example.com"
        val body = hashMapOf("name" to name, "email" to email, "password" to "clave123", "password_confirmation" to "clave123")
        val auth = RetrofitClientInstance.getInstance().register(body).execute().body()!!
        paperWrite("PAPER_AUTH_MODEL", auth)
        return auth
    }

    /** The stored sign-in, as the app reads it. */
    fun session(): AuthModel = paperRead("PAPER_AUTH_MODEL", AuthModel())

    /** The view of row [position] once the list has laid it out. */
    fun row(list: RecyclerView, position: Int): View {
        // A holder exists only for bound rows, so scroll there first and wait for layout.
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The pools of the signed-in user as the backend lists them: public first, private second. */
    fun myPools(): List<List<UserPoolInfo>> =
        RetrofitClientInstance.getInstance().getPools(hashMapOf()).execute().body()!!.quinielas

    /** A new private pool of the signed-in user, who is its creator. */
    fun newPrivatePool(): UserPoolInfo {
        RetrofitClientInstance.getInstance().addPool(hashMapOf("nombre" to "Privada ${System.nanoTime()}", "patrocinadorid" to "1")).execute()
        // Index 1 is the private list; its first entry is the new pool when the user had no other
        // private pool.
        return myPools()[1][0]
    }

    /** A purchase as the store reports it (quantity, order id and purchase state 0 = purchased, 4 = pending). */
    fun purchase(quantity: Int = 1, state: Int = 0) =
        Purchase("{\"orderId\":\"GPA.${System.nanoTime()}\",\"productId\":\"cs.com.gt.lepegue.casillaprivada\",\"purchaseToken\":\"token\",\"purchaseState\":$state,\"quantity\":$quantity}", "")

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree; blank texts are dropped; order is depth-first by
        // child index.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: String) {
        val root = activity.window.decorView
        // createBitmap throws on a zero size, which the decor view has before layout, so each side
        // is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(file).parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
