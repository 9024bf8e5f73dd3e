/*
 * Gives bottom sheet dialogs a common setup: onCreateView builds the view binding with the
 * constructor's factory, keeps it and the context, and lets an optional close button dismiss the
 * sheet. It then hands control to the subclass's initView.
 */
package gt.com.cs.lepegue.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import gt.com.cs.lepegue.R

abstract class BaseDialogFragment<BINDING : ViewBinding>(val bindingFactory: (LayoutInflater) -> BINDING) : BottomSheetDialogFragment() {

    lateinit var mBinding: BINDING
    lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = bindingFactory.invoke(layoutInflater)
        mContext = requireContext()

        // Layouts that include a close button dismiss the dialog with it
        val btnClose: AppCompatImageButton? = mBinding.root.findViewById(R.id.btnClose)
        btnClose?.setOnClickListener {
            dismiss()
        }
        // initView runs only after mBinding and mContext are assigned, so subclasses can use both
        // fields there but not before.
        initView()
        return mBinding.root
    }

    abstract fun initView()
}
