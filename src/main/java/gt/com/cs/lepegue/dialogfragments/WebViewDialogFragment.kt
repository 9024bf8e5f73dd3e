package gt.com.cs.lepegue.dialogfragments

import gt.com.cs.lepegue.databinding.DialogFragmentWebviewBinding

/**
 * Bottom sheet that shows one web page.
 */
class WebViewDialogFragment(private val url: String) : BaseDialogFragment<DialogFragmentWebviewBinding>({ layoutInflater -> DialogFragmentWebviewBinding.inflate(layoutInflater) }) {

    override fun initView() {
        mBinding.webView.loadUrl(url)
    }
}
