/*
 * Shows the privacy policy page from R.string.privacy_url in an in-app WebView under a toolbar.
 * initView configures the WebView and loads the page, and the custom WebViewClient keeps every
 * followed link inside that same WebView. The back key walks the page history before it leaves the
 * screen, and a posted FinishEvent closes the activity.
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

public class PrivacyActivity extends CommActivity {

  @BindView(R.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.browser_web)
  WebView mWebView;


  /**
   * Callers need no extras, because the page address comes from resources.
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, PrivacyActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.activity_setting_privacy;
  }

  @Override
  protected final void initParams() {

  }

  @Override
  protected final void initView() {

    initToolbar(mToolbar, R.string.common_privacy_policy_text);
    setStatusBarColor(
        FitApplication.getInstance().getResources().getColor(R.color.common_state_bar_light), true);

    mWebView.setWebViewClient(webViewClient);

    WebView.setWebContentsDebuggingEnabled(false);

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    webSettings.setJavaScriptEnabled(true);

    // Pinch zoom is enabled, but the on-screen zoom buttons are hidden.
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);

    // Wide viewport together with overview mode opens the page zoomed out to fit the screen width.
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);

    mWebView.loadUrl(getString(R.string.privacy_url));
  }

  @Override
  protected final void initData() {

  }

  @Subscribe
  public void onFinishReceive(FinishEvent finishEvent) {
    finish();
  }

  WebViewClient webViewClient = new WebViewClient() {

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }

    // Returning true tells the WebView that the app handled the link, and loading the link here
    // keeps navigation in this WebView instead of handing it to a browser. The null check covers a
    // callback that arrives after unbind has cleared mWebView.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

      if (mWebView != null) {
        mWebView.loadUrl(url);
      }
      return true;
    }
  };

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {


    // Back first steps through the page history; only when no history is left does the key reach
    // the default handling, which leaves the screen.
    if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
      mWebView.goBack();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }


}
