/*
 * Base for fragments hosted in PoolMainActivity. It inflates the subclass's binding, keeps the
 * host activity, then calls initView, so both lateinit fields are ready inside initView.
 */
package gt.com.cs.lepegue.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import gt.com.cs.lepegue.activities.PoolMainActivity

abstract class BaseFragment<BINDING : ViewBinding> : Fragment() {

    lateinit var mBinding: BINDING
    lateinit var mContext: PoolMainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = getBinding(inflater, container)
        // The non-null cast throws if the fragment is hosted by any other activity or has no
        // activity.
        mContext = activity as PoolMainActivity

        initView()
        return mBinding.root
    }

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): BINDING

    abstract fun initView()
}
