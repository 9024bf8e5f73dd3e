/*
 * Shows the current pool's code from gUserPoolInfo in a bottom sheet and shares it through
 * shareCode when its button is pressed.
 */
package gt.com.cs.lepegue.dialogfragments

import gt.com.cs.lepegue.databinding.DialogFragmentSponsorBinding
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.shareCode

class SponsorDialogFragment : BaseDialogFragment<DialogFragmentSponsorBinding>({layoutInflater -> DialogFragmentSponsorBinding.inflate(layoutInflater)}) {

    override fun initView() {
        mBinding.txtCode.text = gUserPoolInfo.quiniela.codigopostpago

        mBinding.btnSendCode.setOnClickListener {
            shareCode(mContext)
        }
    }

}
