package com.velmeren.shared.app.ui.myBelrozo.settings.settings

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velmeren.shared.app.presenters.MyVelmerenViewModel
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.thecircle.R

import de.belrozo.app.databinding.FragmentSettingsContentBinding

/**
 * Shows a help or legal page (FAQ, terms, privacy, imprint, cancellation policy) in a web view.
 * The arguments carry the page under MyVelmerenViewModel.URL, the toolbar title under TITLE and
 * the analytics screen name under GA_SCREEN_NAME. The progress bar shows while a page loads.
 */
class SettingsWebViewFragment : BaseFragment() {

    private var binding: FragmentSettingsContentBinding? = null

    override fun getLayout(): Int = R.layout.fragment_settings_content

    override fun localize() = Unit

    override fun getTitle(): String = arguments?.getString(MyVelmerenViewModel.TITLE) ?: ""

    override fun getScreenName(): String = arguments?.getString(MyVelmerenViewModel.GA_SCREEN_NAME) ?: title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSettingsContentBinding.bind(view).also { binding = it }
        binding.settingsContentWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@SettingsWebViewFragment.binding?.progress?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@SettingsWebViewFragment.binding?.progress?.progressBar?.visibility = View.GONE
            }
        }
        arguments?.getString(MyVelmerenViewModel.URL)?.let { binding.settingsContentWebView.loadUrl(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
