/*
 * Drives the account screens under Robolectric against the backend that Harness starts:
 * registration, e-mail login, password reset, profile editing, logout and an unknown token. Each
 * test starts an activity, types into fields by id and clicks. It then checks a field error or
 * toast at once, or polls with waitFor until the server's answer has been handled. Results are
 * read from the stored session, the toast, the backend's API and the next activity the app asked
 * for.
 */
package gt.com.cs.lepegue

import android.net.ConnectivityManager
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import gt.com.cs.lepegue.activities.DispatchActivity
import gt.com.cs.lepegue.activities.ForgotPasswordActivity
import gt.com.cs.lepegue.activities.LoginActivity
import gt.com.cs.lepegue.activities.MainActivity
import gt.com.cs.lepegue.activities.ProfileActivity
import gt.com.cs.lepegue.activities.RegisterActivity
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.global.paperWrite
import gt.com.cs.lepegue.models.AuthModel
import gt.com.cs.lepegue.structures.UserInfo
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.google.gson.Gson

@RunWith(RobolectricTestRunner::class)
class AccountTest : Harness() {
    private fun type(activity: android.app.Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun click(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id).performClick()
    private fun error(activity: android.app.Activity, id: Int) = activity.findViewById<EditText>(id).error?.toString()

    /**
     * confirm defaults to password, so the two differ only when confirm is given explicitly; the
     * activity is returned without waiting for the server.
     */
    private fun register(email: String, password: String = "clave123", confirm: String = password): RegisterActivity {
        val activity = start(RegisterActivity::class.java)
        type(activity, R.id.editName, "Rita")
        type(activity, R.id.editEmail, email)
        type(activity, R.id.editPassword, password)
        type(activity, R.id.editConfirmPassword, confirm)
        click(activity, R.id.btnRegister)
        return activity
    }

    @Test
    fun `register then sign in with e-mail`() {
        // The server is started once and shared by every test in the JVM; the nanoTime suffix
        // gives each run a distinct address.
        val email = "rita${System.nanoTime()}@example.com"
        register(email)
        // Registration answers asynchronously, so the token is polled until it is stored.
        waitFor("the session") { session().token.isNotEmpty() }
        assertEquals("Rita", session().nombre)
        next(MainActivity::class.java)

        // An empty AuthModel overwrites the session, so the token checked next can only come from
        // this login.
        paperWrite("PAPER_AUTH_MODEL", AuthModel())
        val login = start(LoginActivity::class.java)
        type(login, R.id.editEmail, email)
        type(login, R.id.editPassword, "clave123")
        click(login, R.id.btnLogin)
        waitFor("the session") { session().token.isNotEmpty() }
        next(MainActivity::class.java)
    }

    @Test
    fun `login checks the e-mail before the password, and the server rejects a wrong password`() {
        val login = start(LoginActivity::class.java)
        type(login, R.id.editEmail, "no-es-correo")
        click(login, R.id.btnLogin)
        // With an invalid e-mail only the e-mail error appears; the password error shows only once
        // the e-mail passes.
        assertEquals(login.getString(R.string.alert_input_valid_email), error(login, R.id.editEmail))

        type(login, R.id.editEmail, "ana@example.com")
        click(login, R.id.btnLogin)
        assertEquals(login.getString(R.string.alert_input_password), error(login, R.id.editPassword))

        type(login, R.id.editPassword, "equivocada")
        click(login, R.id.btnLogin)
        waitFor("the answer") { toast() == "Credenciales incorrectas" }
        assertTrue(session().token.isEmpty())

        // Below API 23 the check reads the active network's info; with none the login stops there.
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field overwritten by reflection; the finally block restores it
        // so later tests in the same JVM see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 22)
        try {
            // A null active network info is the no-network state the check reads.
            shadowOf(login.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            click(login, R.id.btnLogin)
            // No waitFor here: the toast is already set by the time the click returns.
            assertEquals(login.getString(gt.com.cs.lepegue.pradera.R.string.fui_no_internet), toast())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun `register checks the confirmation, and a taken e-mail shows the server's field error`() {
        val mismatch = register("x${System.nanoTime()}@example.com", confirm = "otra")
        assertEquals(mismatch.getString(R.string.alert_password_does_not_match), error(mismatch, R.id.editConfirmPassword))

        // This address is expected to be in the seed data the server loads; its field error
        // arrives as the field name, a colon and the message.
        register("ana@example.com")
        waitFor("the answer") { toast() == "email: El correo ya está registrado." }
        assertTrue(session().token.isEmpty())
    }

    @Test
    fun `a mailed code resets the password and signs in`() {
        val activity = start(ForgotPasswordActivity::class.java)
        type(activity, R.id.editEmail, "beto@example.com")
        // The reset code is printed to standard output; System.out is swapped for a buffer only
        // while the code is sent, and it is restored in finally, even on a timeout.
        val mail = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(mail, true))
        try {
            click(activity, R.id.btnSendCode)
            waitFor("the reset step") { activity.findViewById<View>(R.id.layoutResetPassword).visibility == View.VISIBLE }
        } finally {
            System.setOut(console)
        }
        val code = Regex("beto@example.com: (\\w+)").find(mail.toString())!!.groupValues[1]

        click(activity, R.id.btnResetPassword)
        assertEquals(activity.getString(R.string.required), error(activity, R.id.editCode))
        // A code sure to differ from the real one: 000000, or 111111 if 000000 happens to be the
        // code.
        type(activity, R.id.editCode, "000000".takeIf { it != code } ?: "111111")
        type(activity, R.id.editPassword, "nueva123")
        type(activity, R.id.editConfirmPassword, "nueva123")
        click(activity, R.id.btnResetPassword)
        waitFor("the answer") { toast() == "pass: El código no es válido." }

        type(activity, R.id.editCode, code)
        click(activity, R.id.btnResetPassword)
        waitFor("the session") { session().token.isNotEmpty() }
        next(MainActivity::class.java)
        // Signing in through the API checks that the new password reached the server, not only the
        // local session.
        val login = RetrofitClientInstance.getInstance().loginEmail(mapOf("email" to "beto@example.com", "password" to "nueva123")).execute()
        assertTrue(login.isSuccessful)
    }

    @Test
    fun `back from the reset screen goes to login, and an unknown e-mail is refused`() {
        val activity = start(ForgotPasswordActivity::class.java)
        type(activity, R.id.editEmail, "nadie@example.com")
        click(activity, R.id.btnSendCode)
        waitFor("the answer") { toast() == "email: No existe una cuenta con ese correo." }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutResetPassword).visibility)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        next(LoginActivity::class.java)
    }

    @Test
    fun `profile is edited and saved, then logout clears the session`() {
        // signedIn registers through the API and stores the session, so the profile screen loads
        // this user.
        signedIn("Pablo")
        val profile = start(ProfileActivity::class.java)
        waitFor("the profile") { profile.findViewById<TextView>(R.id.editName).text.toString() == "Pablo" }
        click(profile, R.id.btnSave)
        assertEquals(profile.getString(R.string.phone_is_required), error(profile, R.id.editPhone))

        type(profile, R.id.editName, "Pablo Pérez")
        type(profile, R.id.editPhone, "55123456")
        type(profile, R.id.editDPI, "1234567890101")
        click(profile, R.id.btnSave)
        waitFor("the save") { profile.isFinishing }
        assertEquals(profile.getString(R.string.alert_save_success), toast())
        val info = RetrofitClientInstance.getInstance().getMyInfo().execute().body()!!
        // The picker formats the number as it is typed, and the app sends it as shown.
        assertEquals(listOf("Pablo Pérez", "502", "5512 3456", "1234567890101"), listOf(info.name, info.country_code, info.celular, info.dpi))
        // The saved profile is also cached locally under PAPER_MY_INFO with the same formatted
        // number.
        assertEquals("5512 3456", paperRead("PAPER_MY_INFO", UserInfo()).celular)

        val again = start(ProfileActivity::class.java)
        click(again, R.id.btnLogout)
        // Logout first asks for confirmation; the latest dialog is that prompt, and its positive
        // button confirms.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the logout") { session().token.isEmpty() }
        // paperRead returns the given null default only when the cached profile has been removed.
        assertNull(paperRead<UserInfo?>("PAPER_MY_INFO", null))
        next(DispatchActivity::class.java)
    }

    @Test
    fun `an unknown token ends the session after the toast`() {
        // Gson fills only the token, giving a session whose token the server does not know.
        paperWrite("PAPER_AUTH_MODEL", Gson().fromJson("{\"token\":\"caducado\"}", AuthModel::class.java))
        start(MainActivity::class.java)
        waitFor("the logout") { session().token.isEmpty() }
        assertEquals("Unauthenticated.", toast())
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(DispatchActivity::class.java.name, restart.component!!.className)
        // The restart clears the task, so back cannot return to the signed-out MainActivity.
        assertTrue(restart.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
