/*
 * Top-level Context, View and EditText extensions shared by the app's screens for connectivity
 * checks, toasts, dialogs, the soft keyboard, Glide image loading, activity navigation and
 * Retrofit error reporting. Many helpers call one another: each resource-id overload resolves its
 * string and calls the String form, isNoInternet and showResponseError report through showToasty,
 * and showResponseError calls doLogout on a 401. doLogout deletes stored Paper keys and restarts
 * DispatchActivity through gotoActivityClear. The progress helpers act only when the receiver is a
 * BaseActivity, and the plain functions at the end take the receiver as their first argument and
 * forward to the extensions.
 */
package gt.com.cs.lepegue.global

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

import es.dmoral.toasty.Toasty

import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.activities.BaseActivity
import gt.com.cs.lepegue.activities.DispatchActivity
import gt.com.cs.lepegue.helpers.GlideApp

import java.io.Serializable

import org.json.JSONObject

import retrofit2.Response

/**
 * Type codes for showToasty; any other value, including TOASTY_INFO itself, takes the info branch.
 */
const val TOASTY_NORMAL = 1
const val TOASTY_INFO = 2
const val TOASTY_ERROR = 3
const val TOASTY_SUCCESS = 4

/**
 * Returns true when there is no usable connection, so callers write if (isNoInternet()) return;
 * unless isSilent is set it also shows an error toast.
 */
fun Context.isNoInternet(isSilent: Boolean = false): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val isConnected: Boolean
    // On M and later the active network counts as connected only when its capabilities report one
    // of the five listed transports; with no active network getNetworkCapabilities returns null,
    // and the result is not connected.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        isConnected = run {
            val actNw = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || actNw.hasTransport(
                NetworkCapabilities.TRANSPORT_BLUETOOTH
            ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
        }
    } else {
        // Older releases use the deprecated NetworkInfo, where a missing active network also reads
        // as not connected.
        isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
    }

    if (!isConnected && !isSilent) {
        showToasty(gt.com.cs.lepegue.pradera.R.string.fui_no_internet, TOASTY_ERROR)
    }
    return !isConnected
}

fun Context.showToasty(resId: Int, type: Int = TOASTY_INFO) {
    showToasty(getString(resId), type)
}

/**
 * Every branch shows a long toast; for example type 0 or TOASTY_INFO both reach the else branch
 * and show an info toast.
 */
fun Context.showToasty(message: String, type: Int = TOASTY_INFO) {
    when (type) {
        TOASTY_NORMAL -> {
            Toasty.normal(this, message, Toast.LENGTH_LONG).show()
        }

        TOASTY_ERROR -> {
            Toasty.error(this, message, Toast.LENGTH_LONG).show()
        }


        TOASTY_SUCCESS -> {
            Toasty.success(this, message, Toast.LENGTH_LONG).show()
        }

        else -> {
            Toasty.info(this, message, Toast.LENGTH_LONG).show()
        }
    }


}

/**
 * The isShowing check runs on the UI thread inside the posted block, so repeated calls show the
 * HUD once, and setCancellable(false) keeps the user from dismissing it with back.
 */
fun Context.showProgressDialog() {
    if (this is BaseActivity<*>) {
        runOnUiThread {
            if (!mKProgressHUD.isShowing) {
                mKProgressHUD.setCancellable(false)
                mKProgressHUD.show()
            }
        }
    }
}


/**
 * For a Context that is not a BaseActivity this does nothing, which matches showProgressDialog.
 */
fun Context.hideProgressDialog() {
    if (this is BaseActivity<*>) {
        if (mKProgressHUD.isShowing) {
            runOnUiThread {
                mKProgressHUD.dismiss()
            }
        }
    }
}

fun Context.showAlertDialog(resId: Int, listener: DialogInterface.OnClickListener? = null) {
    showAlertDialog(getString(resId), listener)
}

/**
 * The dialog can be cancelled only when there is no listener, so when a listener is given the user
 * must press OK and the listener always runs.
 */
fun Context.showAlertDialog(message: String, listener: DialogInterface.OnClickListener? = null) {
    AlertDialog.Builder(this).setCancelable(listener == null).setMessage(message)
        .setPositiveButton(getString(R.string.ok), listener).show()
}

fun Context.showConfirmDialog(resId: Int, listener: DialogInterface.OnClickListener) {
    showConfirmDialog(getString(resId), listener)
}

/**
 * The dialog cannot be cancelled; only Yes calls the listener, and No just dismisses it.
 */
fun Context.showConfirmDialog(message: String, listener: DialogInterface.OnClickListener) {
    AlertDialog.Builder(this).setCancelable(false).setMessage(message)
        .setPositiveButton(getString(R.string.yes), listener)
        .setNegativeButton(getString(R.string.no), null).show()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached to a window for the keyboard to
    // close.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.hideKeyboard() {
    // Only an Activity with a focused view is handled; clearing focus afterwards keeps the field
    // from bringing the keyboard back.
    if (this is Activity && currentFocus != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            currentFocus!!.windowToken,
            0
        )
        currentFocus!!.clearFocus()
    }
}

fun EditText.showKeyboard(resId: Int = 0) {
    // Focus is requested first so the input method targets this field when showSoftInput runs.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    // Moves the cursor to the end; for text "abc" the selection becomes 3.
    setSelection(text.toString().length)

    // A resId of 0 means no error; any other id shows that string as the field's error.
    if (resId != 0) {
        error = context.getString(resId)
    }
}

/**
 * path may be a String or any other model Glide accepts; only a String is checked for emptiness
 * and a URL prefix.
 */
fun Context.showImage(imgView: ImageView, path: Any) {
    var options = RequestOptions().error(R.drawable.ic_default_image)
    var isURL = false

    if (path is String) {
        // An empty path returns before any request, so the view keeps whatever it showed before.
        if (path.isEmpty()) return
        isURL = path.startsWith("http://") || path.startsWith("https://")
    }

    val circularProgressDrawable = CircularProgressDrawable(this)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        circularProgressDrawable.setColorFilter(
            BlendModeColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                ), BlendMode.SRC_ATOP
            )
        )
    } else {
        circularProgressDrawable.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            ), PorterDuff.Mode.SRC_ATOP
        )
    }

    // Stroke width and radius are in pixels, so the spinner's size does not scale with screen
    // density.
    circularProgressDrawable.strokeWidth = 8f
    circularProgressDrawable.centerRadius = 40f

    // Remote images are cached; local ones are always reloaded
    if (isURL) {
        // The spinner is started and used as the placeholder only for remote images.
        circularProgressDrawable.start()
        options = options.placeholder(circularProgressDrawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    } else {
        // A signature of the current time makes each local load a new cache key, so neither the
        // memory nor the disk cache can serve an earlier copy.
        options =
            options.diskCacheStrategy(DiskCacheStrategy.NONE).signature(ObjectKey(System.currentTimeMillis()))
    }

    try {
        GlideApp.with(this).setDefaultRequestOptions(options).load(path)
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    circularProgressDrawable.stop()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    circularProgressDrawable.stop()
                    return false
                }
            })
            .transition(DrawableTransitionOptions.withCrossFade()).into(imgView)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns false for an empty url or when startActivity throws; Uri.parse does not check the
 * string, so a malformed url fails only at launch.
 */
fun Context.openBrowser(url: String): Boolean {
    var ret = false
    if (0 < url.length) {
        ret = true
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        } catch (e: Exception) {
            ret = false
            e.printStackTrace()
        }
    }
    return ret
}

fun Context.gotoActivity(cls: Class<*>, vararg args: Pair<String, Any>) {
    val intent = Intent(this, cls)
    // Only Int, String, Boolean, Long, Float, Double and object arrays become extras; any other
    // value, including primitive arrays such as IntArray, is dropped with no error.
    for (arg in args) {
        if (arg.second is Int) {
            intent.putExtra(arg.first, arg.second as Int)
        } else if (arg.second is String) {
            intent.putExtra(arg.first, arg.second as String)
        } else if (arg.second is Boolean) {
            intent.putExtra(arg.first, arg.second as Boolean)
        } else if (arg.second is Long) {
            intent.putExtra(arg.first, arg.second as Long)
        } else if (arg.second is Float) {
            intent.putExtra(arg.first, arg.second as Float)
        } else if (arg.second is Double) {
            intent.putExtra(arg.first, arg.second as Double)
        } else if (arg.second is Array<*>) {
            // A Kotlin Array is a Java object array, which is Serializable, so the cast holds.
            intent.putExtra(arg.first, arg.second as Serializable)
        }
    }
    startActivity(intent)
}

fun Context.gotoActivityClear(cls: Class<*>, vararg args: Pair<String, Any>) {
    val intent = Intent(this, cls)
    for (arg in args) {
        if (arg.second is Int) {
            intent.putExtra(arg.first, arg.second as Int)
        } else if (arg.second is String) {
            intent.putExtra(arg.first, arg.second as String)
        } else if (arg.second is Boolean) {
            intent.putExtra(arg.first, arg.second as Boolean)
        } else if (arg.second is Long) {
            intent.putExtra(arg.first, arg.second as Long)
        } else if (arg.second is Float) {
            intent.putExtra(arg.first, arg.second as Float)
        } else if (arg.second is Double) {
            intent.putExtra(arg.first, arg.second as Double)
        } else if (arg.second is Array<*>) {
            intent.putExtra(arg.first, arg.second as Serializable)
        }
    }

    // Assigning flags replaces any others; NEW_TASK with CLEAR_TASK empties the current task, so
    // the target becomes its only activity and back leaves the app.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

/**
 * Shows the server's error text as an error toast, or a generic message when none can be read, and
 * logs out on HTTP 401.
 */
fun Context.showResponseError(response: Response<*>?) {
    val builder = StringBuilder()

    try {
        if (response?.errorBody() != null) {
            // The error body can be read only once, so after this call other code cannot read it
            // again; a body that is not JSON throws here and yields the generic message.
            val jsonObject = JSONObject(response.errorBody()!!.string())

            when {
                // Each key of "errors" starts a new line and its messages follow with no
                // separator; {"errors":{"name":["a","b"],"mail":["taken"]}} gives "name: ab" and
                // "mail: taken", in the order JSONObject yields the keys.
                jsonObject.has("errors") -> {

                    val jsonObjectErrors = jsonObject.getJSONObject("errors")
                    val keys = jsonObjectErrors.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        if (builder.isNotEmpty()) builder.append("\n")
                        builder.append(key).append(": ")

                        val errArr = jsonObjectErrors.getJSONArray(key)
                        for (i in 0 until errArr.length())
                            builder.append(errArr.getString(i))
                    }
                }

                // "message" is read only when there is no "errors" object.
                jsonObject.has("message") -> {
                    builder.append(jsonObject.getString("message"))
                }
            }
        }
    } catch (err: Exception) {
        err.printStackTrace()
    }

    // If parsing fails partway, the text built so far is still shown rather than the generic
    // message.
    if (builder.isEmpty()) showToasty(
        getString(R.string.unexpected_server_error),
        TOASTY_ERROR
    )
    else showToasty(builder.toString(), TOASTY_ERROR)

    // Logout runs after the toast and whether or not the body could be parsed; a null response
    // shows the generic message and does not log out.
    if (null != response && response.code() == 401)
        doLogout()

}

/**
 * Deletes the stored auth, profile and pool entries, then restarts DispatchActivity in a cleared
 * task so no signed-in screen stays on the back stack.
 */
fun Context.doLogout() {
    paperDelete(PAPER_AUTH_MODEL)
    paperDelete(PAPER_MY_INFO)
    paperDelete(PAPER_POOL_MODEL)
    gotoActivityClear(DispatchActivity::class.java)
}

fun Context.shareCode() {
    // The Spanish invite text is built from gUserPoolInfo, so that global must be filled before
    // this runs.
    val message =
        "${gUserPoolInfo.usuarionombre} te ha invitado a participar en la quiniela ${gUserPoolInfo.quiniela.nombre}. "  +
        "Descarga el app en el siguiente link: https://pool-app.example/d?id=${getString(R.string.sponsor_id)}" +
        " y utiliza el código ${gUserPoolInfo.quiniela.codigopostpago} para inscribirte."

    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_SUBJECT, this@shareCode.getString(R.string.app_name))
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
    }
    // The send intent is started directly, without a chooser.
    startActivity(sendIntent)

}

fun myLog(message: String, vararg args: Any?) {
    // Intentionally does nothing
}

// The helpers above are also called with their receiver as the first argument; these forms hand on
// to them.
@JvmName("showToastyOf") fun showToasty(context: Context, resId: Int, type: Int = TOASTY_INFO) = context.showToasty(resId, type)
@JvmName("showToastyOf") fun showToasty(context: Context, message: String, type: Int = TOASTY_INFO) = context.showToasty(message, type)
/**
 * This form has no isSilent parameter, so it always shows the toast when offline.
 */
@JvmName("isNoInternetOf") fun isNoInternet(context: Context) = context.isNoInternet()
@JvmName("showProgressDialogOf") fun showProgressDialog(context: Context) = context.showProgressDialog()
@JvmName("hideProgressDialogOf") fun hideProgressDialog(context: Context) = context.hideProgressDialog()
@JvmName("showConfirmDialogOf") fun showConfirmDialog(context: Context, resId: Int, listener: DialogInterface.OnClickListener) = context.showConfirmDialog(resId, listener)
@JvmName("showKeyboardOf") fun showKeyboard(editText: EditText, resId: Int = 0) = editText.showKeyboard(resId)
@JvmName("showImageOf") fun showImage(context: Context, imgView: ImageView, path: Any) = context.showImage(imgView, path)
@JvmName("openBrowserOf") fun openBrowser(context: Context, url: String) = context.openBrowser(url)
@JvmName("gotoActivityOf") fun gotoActivity(context: Context, cls: Class<*>, vararg args: Pair<String, Any>) = context.gotoActivity(cls, *args)
@JvmName("gotoActivityClearOf") fun gotoActivityClear(context: Context, cls: Class<*>, vararg args: Pair<String, Any>) = context.gotoActivityClear(cls, *args)
@JvmName("showResponseErrorOf") fun showResponseError(context: Context, response: Response<*>?) = context.showResponseError(response)
@JvmName("doLogoutOf") fun doLogout(context: Context) = context.doLogout()
@JvmName("shareCodeOf") fun shareCode(context: Context) = context.shareCode()
