package gt.com.cs.lepegue.activities

import gt.com.cs.lepegue.databinding.ActivityRulesBinding

/**
 * Shows the rules page of the pool site.
 */
class RulesActivity : BaseActivity<ActivityRulesBinding>(ActivityRulesBinding::inflate) {
    override fun initView() {
        // The rules are fetched from the site, not bundled with the app.
        mBinding.webView.loadUrl("https://pool-site.example/reglas")
    }

    override fun activityFinish() {
        finish()
    }
}
