/*
 * Base for every screen. It inflates the subclass's view binding, builds a shared progress HUD,
 * and sets up the header, then hands control to initView. DispatchActivity instead gets a
 * transparent, edge-to-edge status bar. Both the system back action and the header back button go
 * through activityFinish, so each subclass decides how it closes.
 */
package gt.com.cs.lepegue.activities

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.kaopiz.kprogresshud.KProgressHUD

import gt.com.cs.lepegue.ApplicationClass
import gt.com.cs.lepegue.R

/**
 * Each subclass passes its binding's inflate function, for example
 * ActivityAddPoolBinding::inflate.
 */
abstract class BaseActivity<BINDING : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> BINDING
) : AppCompatActivity() {
    lateinit var mApp: ApplicationClass
    lateinit var mBinding: BINDING
    lateinit var mKProgressHUD: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mApp = application as ApplicationClass
        // The binding is created before setContentView and before initView. Reading mBinding any
        // earlier would throw, because it is an uninitialised lateinit.
        mBinding = bindingFactory(layoutInflater)
        setContentView(mBinding.root)

        // The HUD is only built here, with the screen dimmed to 60% behind it, and is not shown.
        mKProgressHUD = KProgressHUD.create(this, KProgressHUD.Style.SPIN_INDETERMINATE)
            .setDimAmount(0.6f)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))

        if (this is DispatchActivity) {
            // Lay the content out behind a transparent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // The safe calls let layouts without a back button or title skip these steps.
            findViewById<AppCompatImageButton>(R.id.btnBack)?.setOnClickListener {
                activityFinish()
            }

            // The title is chosen by the concrete screen type; any screen not listed here gets an
            // empty title.
            findViewById<TextView>(R.id.txtTopTitle)?.text = when (this) {
                is LoginActivity -> getString(R.string.login)
                is RegisterActivity -> getString(R.string.register)
                is RulesActivity -> getString(R.string.rules)
                is HelpActivity -> getString(R.string.help)
                is ProfileActivity -> getString(R.string.my_profile)
                is JoinPoolActivity -> getString(R.string.join_existing)
                is AddPoolActivity -> getString(R.string.create_new)
                is AddParticipantActivity -> getString(R.string.add_participants)
                is PayActivity -> getString(R.string.pay)
                is MyCodesActivity -> getString(R.string.my_codes)
                else -> ""
            }
        }

        // initView runs last, so subclasses find mApp, mBinding and the HUD already set.
        initView()
    }

    override fun onBackPressed() {
        activityFinish()
    }

    abstract fun initView()

    abstract fun activityFinish()
}
