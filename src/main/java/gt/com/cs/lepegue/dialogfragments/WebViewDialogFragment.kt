/*
 * Loads a URL kept in the fragment's arguments into the web view of the binding built by the
 * inflate lambda.
 */
package gt.com.cs.lepegue.dialogfragments

import androidx.core.os.bundleOf
import gt.com.cs.lepegue.databinding.DialogFragmentWebviewBinding

/**
 * Bottom sheet that shows one web page.
 */
class WebViewDialogFragment() : BaseDialogFragment<DialogFragmentWebviewBinding>({ layoutInflater -> DialogFragmentWebviewBinding.inflate(layoutInflater) }) {

    // Storing the URL in the arguments lets an instance recreated through the no-argument
    // constructor still find it.
    constructor(url: String) : this() {
        arguments = bundleOf("url" to url)
    }

    private val url get() = requireArguments().getString("url")!!

    override fun initView() {
        mBinding.webView.loadUrl(url)
    }
}
