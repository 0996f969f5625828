/*
 * Shows a web page taken from an intent's extras. createIntent stores the title and the url under
 * fixed keys. setupViews reads both back with the same keys, puts the title in the toolbar, adds a
 * web view to the container and loads the url.
 */
package com.dratarel.vplidl.view.activities;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.WebviewFragmentBinding;

/**
 * Shows a web page (imprint, terms, newsletter, ...) in the app under the page's title.
 */
public class WebviewActivity extends BaseActivity {

    /**
     * These extra keys are used both to write the extras in createIntent and to read them in
     * setupViews.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    public static Intent createIntent(Context context, String title, String url) {
        return new Intent(context, WebviewActivity.class).putExtra(TITLE, title).putExtra(URL, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void setupViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra(TITLE));
        // Because attachToRoot is true, the inflated web view layout is added straight into the
        // container of activity_host.
        WebviewFragmentBinding binding = WebviewFragmentBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.container), true);
        // links open in the same view
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra(URL));
    }
}
