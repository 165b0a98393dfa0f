/*
 * Shows a post's 3D object full-screen by loading its URL into a web view, with a progress bar
 * until the page finishes. The post comes in as the serializable "arg_post" argument. The page
 * gets a JavaScript object named "feed3dPost" whose share callback opens the system share sheet.
 * The close button goes to a ViewClickDispatcher with the post, and the dismiss button to
 * FeedFragmentClickListener with code 5, which dismisses this dialog.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import android.content.Intent
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.widgets.configureNostraWebView
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.FragmentDialogObject3dBinding

class Object3dDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; any use before that, such as FragmentInvoker hiding the progress bar,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDialogObject3dBinding

    /**
     * WebView calls JavaScript interface methods on a background thread, which is why onShare
     * posts its work to the main looper.
     */
    private val mWebViewListener = object : CommunityFeedPost3dDialogWebViewJsInterface.Listener {

        override fun onShare(data: String) {
            NostraLogger.log(TAG, "Share request from webview: $data")
            // The page's share payload is handed to the system share sheet on the main thread.
            Handler(Looper.getMainLooper()).post {
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, data)
                }
                // A null chooser title lets the system use its default heading.
                startActivity(Intent.createChooser(sendIntent, null))
            }
        }
    }

    companion object {
        val TAG: String = Object3dDialogFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  FragmentDialogObject3dBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background and full-size layout remove the default dialog frame so
        // the web view fills the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The safe cast yields null when the argument is absent or not a Post, and the null then
        // flows through the URL lookup.
        @Suppress("DEPRECATION")
        val post = arguments?.getSerializable("arg_post") as? Post

        binding.webView.configureNostraWebView(onPageFinished = {
            binding.progressBar.hide()
        })
        val postInterface = CommunityFeedPost3dDialogWebViewJsInterface(mWebViewListener)
        // The interface is added before loadUrl so the page can reach "feed3dPost" from its first
        // load.
        binding.webView.addJavascriptInterface(postInterface, "feed3dPost")
        binding.progressBar.show()

        var url = post?.content?.object3dData?.url
        if(TextUtils.isEmpty(url)) {
            url = post?.content?.object3dData?.url
        }

        // With no post or an empty URL, nothing loads and a short toast is shown instead.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url!!)
        } else {
            Toast.makeText(requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show()
        }

        binding.closeButton.setOnClickListener(ViewClickDispatcher(2, post,this))
        // Code 5 falls to the dismiss branch of FeedFragmentClickListener.
        binding.dismissButton.setOnClickListener(FeedFragmentClickListener(this, 5))
    }

}
