/*
 * Shows the licence page in a WebView. start launches the screen, and initData sets the toolbar,
 * status bar and web settings, then loads the URL from a string resource. Links stay inside the
 * same WebView, and the back key walks its history before leaving the screen.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommActivity;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

public class LicenceActivity extends CommActivity {

    @BindView(R.id.browser_web)
    WebView mWebView;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, LicenceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_privacy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initToolbar(mToolbar, R.string.common_privacy_licence);
        setStatusBarColor(FitApplication.getInstance().getResources().getColor(R.color.common_state_bar_light),true);
        mWebView.setWebViewClient(webViewClient);
        // This static switch applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings setting = mWebView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setJavaScriptEnabled(true);
        // Pinch zoom is on through the built-in handling while the on-screen zoom buttons stay
        // hidden. Wide viewport with overview mode opens the page zoomed out to the screen width.
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        mWebView.loadUrl(getString(R.string.licence_url));
    }

    @Override
    protected void loadData() {

    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded into this view, and returning true keeps the system from
            // handing it to another app. The null check skips loading once the field has been
            // cleared.
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back steps through page history first; only when there is none does the key fall through
        // to the default handling, which closes the screen.
        if ((mWebView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mWebView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
