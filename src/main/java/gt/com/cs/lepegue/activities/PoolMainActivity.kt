/*
 * Shows the screens of one pool behind a bottom navigation bar, and each tab puts its own fragment
 * in the container and sets its own top title. The pool kept in gUserPoolInfo decides whether the
 * fifth tab is shown, and that global is reset when the activity is destroyed. The first tab
 * closes the screen instead of opening a fragment.
 */
package gt.com.cs.lepegue.activities

import androidx.fragment.app.Fragment
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.databinding.ActivityPoolMainBinding
import gt.com.cs.lepegue.fragments.InfoFragment
import gt.com.cs.lepegue.fragments.MatchFragment
import gt.com.cs.lepegue.fragments.PrizeFragment
import gt.com.cs.lepegue.fragments.RankingFragment
import gt.com.cs.lepegue.global.PUBLIC_ARRAY
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.structures.UserPoolInfo

class PoolMainActivity : BaseActivity<ActivityPoolMainBinding>(ActivityPoolMainBinding::inflate) {

    override fun onDestroy() {
        // Resetting the shared pool info means later screens start from an empty UserPoolInfo
        // instead of this pool's data.
        gUserPoolInfo = UserPoolInfo()
        super.onDestroy()
    }

    override fun initView() {
        // Index 4 is the fifth menu item, which stays visible only when the pool's type id is
        // listed in PUBLIC_ARRAY.
        val item = mBinding.bottomNavigationView.menu.getItem(4)
        item.isVisible = PUBLIC_ARRAY.contains(gUserPoolInfo.quiniela.tipoquinielaid)

        initBottomNavigation()
        // The listener is attached before this call, so selecting navBottom2 here runs it and
        // loads MatchFragment as the first tab.
        mBinding.bottomNavigationView.selectedItemId = R.id.navBottom2
    }

    private fun initBottomNavigation() {
        mBinding.bottomNavigationView.setOnItemSelectedListener {
            when(it.itemId) {
                R.id.navBottom1 -> finish()
                R.id.navBottom2 -> replaceFragment(2)
                R.id.navBottom3 -> replaceFragment(3)
                R.id.navBottom4 -> replaceFragment(4)
                R.id.navBottom5 -> replaceFragment(5)
            }
            return@setOnItemSelectedListener true
        }
    }

    private fun replaceFragment(fragId: Int) {
        val fragTransaction = supportFragmentManager.beginTransaction()
        // Each case sets the title before it builds the fragment, so fragId 3 gives bottom_menu3
        // and a new RankingFragment. Any id outside 2..5 gives null, and the transaction is then
        // never committed.
        val fragment: Fragment? = when(fragId) {
            2 -> {
                mBinding.txtTopTitle.setText(R.string.bottom_menu2)
                MatchFragment()
            }
            3 -> {
                mBinding.txtTopTitle.setText(R.string.bottom_menu3)
                RankingFragment()
            }
            4 -> {
                mBinding.txtTopTitle.setText(R.string.bottom_menu4)
                InfoFragment()
            }
            5 -> {
                mBinding.txtTopTitle.setText(R.string.bottom_menu5)
                PrizeFragment()
            }
            else -> null
        }
        if (fragment != null) {
            fragTransaction.replace(R.id.fragmentContainer, fragment)
            fragTransaction.commit()
        }
    }

    override fun activityFinish() {
        finish()
    }
}
