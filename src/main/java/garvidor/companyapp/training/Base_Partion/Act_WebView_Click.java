/*
 * Shows a web page inside an AdvancedWebView. onCreate reads an action_uuid extra, appends it to a
 * base URL from ClsSharedPreference and loads the result with JavaScript enabled. An inner
 * WebViewClient keeps web links inside the view and hands other schemes to outside apps. It also
 * swaps a loading overlay and the web view as pages start and finish, and closes the screen on a
 * load error. Both the back key and the back icon open a confirmation dialog: its OK button
 * finishes the activity with a scale animation, and its cancel button only dismisses it.
 */
package garvidor.companyapp.training.Base_Partion;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import im.delight.android.webview.AdvancedWebView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

@SuppressLint("SetJavaScriptEnabled")
@SuppressWarnings("all")
public class  Act_WebView_Click extends AppCompatActivity implements AdvancedWebView.Listener
	{
		
		//--------------------------------------------------- Var ----------------------------------------------//
		@BindView(R.id.webPayWeb_webview)
		im.delight.android.webview.AdvancedWebView web_load;
        /**
         * Read once from the launching intent. A missing extra is null, and string concatenation
         * turns that into the text null at the end of the URL.
         */
        private String action_uuid;
		@BindView(R.id.rlPayWeb_loading)
		RelativeLayout rl_loading;
		@BindView(R.id.tv_title)
		TextView tvTitle;
        public ClsSharedPreference sharedPreference;

        //--------------------------------------------------- Override Method -----------------------------------//
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_raychat);
			ButterKnife.bind(this);
           // contInst must be set before showdialog runs, because showdialog passes it to the
           // dialog as its context.
           contInst = this;
           sharedPreference = new ClsSharedPreference(this);
          Intent intent=getIntent();
          action_uuid=intent.getStringExtra("action_uuid");

          
          

			//----- Set Web View ------|
            web_load.setWebChromeClient(new WebChromeClient());
			// This client replaces the view's default navigation handling, so every link the page
			// follows passes through shouldOverrideUrlLoading.
			OAuthWebViewClient oAuthWebViewClient = new OAuthWebViewClient();
			web_load.setWebViewClient(oAuthWebViewClient);
            
            //----- Set Layout ------|
			web_load.setVerticalScrollBarEnabled(false);
			web_load.setHorizontalScrollBarEnabled(false);
			WebSettings webSettings = web_load.getSettings();
			webSettings.setJavaScriptEnabled(true);



           // No separator is added here: a stored base ending in a slash plus a uuid abc gives
           // base/abc, and a base without the slash runs straight into the uuid.
           String url=sharedPreference.get_Rey_Chat_Url()+action_uuid;

			web_load.loadUrl(url);


		}
        
        //--------------------------------------------------- Override Method -----------------------------------//
		@Override
		protected void attachBaseContext(Context newBase) {
			// Wrapping the base context routes this activity's view inflation through ViewPump.
			super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
		}

		//--------------------------------------------------- S Method ------------------------------------------//
		@OnClick(R.id.iv_back)
		public void ivback()
		{
		   showdialog();
		}
        
        @Override
        public void onBackPressed() {
           // super is not called, so the back key alone never closes the screen; only the dialog's
           // OK button does.
           showdialog();
        }
        
        //--------------------------------------------------- CallBack Method -----------------------------------//
		@Override
		public void onPageStarted(String url, Bitmap favicon)
		{
		
		}
		@Override
		public void onPageFinished(String url)
		{
			// Listener callback that hides the overlay with GONE. The client's onPageStarted check
			// does not bring an overlay back from GONE.
			rl_loading.setVisibility(View.GONE);
		}
		@Override
		public void onPageError(int errorCode, String description, String failingUrl) {
		
		}
		@Override
		public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
		
		}
		@Override
		public void onExternalPageRequest(String url) {
		
		}
		public class OAuthWebViewClient extends WebViewClient
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// A web link is loaded inside this same web view; a phone, mail or other link, which
				// the web view cannot load, goes to the app that handles it. Returning true stops the
				// system from handling it itself.
				if (!URLUtil.isNetworkUrl(url))
				{
					try
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
					catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
					}
					return true;
				}
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
					super.onPageStarted(view, url, favicon);
					
					// The overlay comes back only from INVISIBLE, which is the state
					// onPageFinished below leaves it in. On a new load the page view is then
					// hidden until that load finishes.
					if (rl_loading.getVisibility() == View.INVISIBLE)
					{
						rl_loading.setVisibility(View.VISIBLE);
						web_load.setVisibility(View.GONE);
					}
			}
			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				
				web_load.setVisibility(View.VISIBLE);
				rl_loading.setVisibility(View.INVISIBLE);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error reported here closes the whole screen instead of showing an error
                // page.
                finish();
			}
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Hands certificate errors to the default WebViewClient handling.
				super.onReceivedSslError(view, handler, error);
			}
		}
		
		private void showdialog() {
			// A new dialog is built on each call and stored in the field, so the listeners'
			// getDialog calls dismiss this same instance.
			Dialog_CustomeInst=new Dialog_Custom(contInst, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getDialog().dismiss();
                    finish();
					// Called right after finish, so the scale-in and scale-out animations replace
					// the default exit transition.
					overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getDialog().dismiss();
				}
			});
			Dialog_CustomeInst.setMessag("آیا مایل به خروج از صفحه  هستید ؟");
			Dialog_CustomeInst.setOkText("بلی");
			Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
			Dialog_CustomeInst.setTitle("خروج");
			Dialog_CustomeInst.show();
		}
		private Context contInst;
		private Dialog_Custom Dialog_CustomeInst;
		private Dialog_Custom getDialog(){
        	
			return Dialog_CustomeInst;
		
		}
}
