/*
 * Help menu: one card opens RulesActivity, and two cards open fixed links through openBrowser.
 */
package gt.com.cs.lepegue.activities

import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.databinding.ActivityHelpBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.gotoActivity
import gt.com.cs.lepegue.global.openBrowser
import gt.com.cs.lepegue.global.showToasty

class HelpActivity : BaseActivity<ActivityHelpBinding>(ActivityHelpBinding::inflate) {
    override fun initView() {
        mBinding.cardRule.setOnClickListener {
            gotoActivity(this, RulesActivity::class.java)
        }
        mBinding.cardFacebook.setOnClickListener {
            openBrowser(this, "https://facebook.com/example-page")
        }
        mBinding.cardWhatsapp.setOnClickListener {
            // openBrowser returns a Boolean, and when it reports false the not-installed toast is
            // shown instead.
            if (!openBrowser(this, "whatsapp://send?phone=00000000000&text=Soporte Android"))
                showToasty(this, R.string.whatsapp_not_installed, TOASTY_ERROR)
        }
    }

    /**
     * Back only closes this screen, returning to whatever launched it.
     */
    override fun activityFinish() {
        finish()
    }
}
