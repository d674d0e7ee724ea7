/*
 * Renders blog HTML inside a WebView that it adds to a parent layout, and falls back to a RichText
 * view when setup throws. Before display the HTML is rewritten: img tags gain a click hook, video
 * tags become a poster image with a play icon and a click hook, and bare URLs become links. The
 * page is wrapped with the theme colours as CSS variables, a stylesheet, and a script whose
 * functions call WebAppInterface under the name "Android", which opens the image viewer or the
 * video player. ChromeClient shows video fullscreen. The WebViewClient sends links to outside apps
 * and sizes the WebView to its content once the page loads.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class ProviderWebView {
    public enum TypeUse {
        White, BACKGROUND, Gray_f7f7f7
    }

    private final Context context;
    /**
     * These flags end the rewrite loops in prepareText; each is set to false when its search finds
     * no more tags, and nothing here sets it back to true.
     */
    private boolean loop = true;
    private boolean loopImageTag = true;
    private boolean loopReplace = true;

    /**
     * con must be an Activity, because it is cast for the inflater and the window;
     * layParentPadding supplies the width the WebView is measured against after loading.
     */
    public ProviderWebView(final Context con, TypeUse typeUse, final LinearLayout layParent, String html, final LinearLayout layParentPadding) {
        this.context = con;
        html = prepareText(html);

        html = formatLinksInText(html);
        try {
            String background_color = "", main_color = "";
            // Masking with 0xffffff drops the alpha byte so the colour fits a six-digit CSS hex,
            // e.g. 0xFF2196F3 becomes "#2196f3".
            if (typeUse == TypeUse.White)
                background_color = String.format("#%06x", (0xffffff & ContextCompat.getColor(con, R.color.white)));
            else if (typeUse == TypeUse.BACKGROUND)
                background_color = String.format("#%06x", (0xffffff & ContextCompat.getColor(con, R.color.gray_f7f7f7)));
            else
                background_color = String.format("#%06x", (0xf7f7f7 & ContextCompat.getColor(con, R.color.gray_f7f7f7)));

            main_color = String.format("#%06x", (0xffffff & ContextCompat.getColor(con, R.color.colorPrimary)));


            String body = "<section class=\"no-pad post_content\" style=\"padding:5px ;direction: rtl;\">" + html + "</section>";


            // The :root variables let style.css use the app's primary and background colours; the
            // stylesheet path is resolved against the base URL passed to loadDataWithBaseURL.
            String head_css = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><style>:root {\n" +
                    "  --mainColor: " + main_color + ";\n" +
                    "  --backgroundColor: " + background_color + ";\n" +
                    "}</style>" + "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/></head><body style=\"text-align: justify;\">";


            // These functions are the targets of the onClick attributes inserted by prepareText,
            // and they forward to WebAppInterface through the "Android" object registered below.
            String js = "<script type=\"text/javascript\">\n" +
                    "    function onClickAndroidVideo(videoUrl) {\n" +
                    "        Android.onClickVideo(videoUrl);\n" +
                    "    }\n" +
                    "    function onClickAndroidImage(imgUrl) {\n" +
                    "        Android.onClickImage(imgUrl);\n" +
                    "    }\n" +
                    "</script>";


            String body_html = head_css + body + js + "</body></html>";

            // allowFullScreen lets embedded players request fullscreen, which ChromeClient then
            // shows over the activity.
            body_html = body_html.replace("<iframe ", "<iframe allowFullScreen width=\"100%\" style=\"border-radius:10px\" ");

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            @SuppressLint("InflateParams") final View viewItem1 = inflater.inflate(R.layout.layout_webview, null);
            layParent.addView(viewItem1);

            WebView webView = viewItem1.findViewById(R.id.webView);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            // The asset base URL makes relative references such as style.css and play.svg load
            // from the app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", body_html, "text/html", "UTF-8", null);

            WebAppInterface webAppInterface = new WebAppInterface();
            webAppInterface.context = context;
            // The name "Android" must match the object that the page script calls.
            webView.addJavascriptInterface(webAppInterface, "Android");


            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setWebChromeClient(new ChromeClient());

            webView.setWebViewClient(new WebViewClient() {

                // Every navigation is handed to an ACTION_VIEW intent, and returning true keeps
                // the WebView on the article; if starting the activity throws, false lets the
                // WebView load the URL itself.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // open links outside the app
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {

                        intent.setData(Uri.parse(url));
                        con.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();

                        return false;

                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Calculate the actual height of the webview depend on it's content
                    view.measure(View.MeasureSpec.makeMeasureSpec(layParentPadding.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // Measuring with the exact parent width and an unspecified height gives the
                    // full content height, and 30 pixels are added below it; e.g. content
                    // measuring 1200 gets a height of 1230.
                    int actual_height = view.getMeasuredHeight() + 30;
                    view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.getLayoutParams().height = actual_height;
                }

            });

        } catch (Exception e1) {
            // Any failure while building the page falls back to RichText, which receives the HTML
            // that was already rewritten above.
            e1.printStackTrace();

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            @SuppressLint("InflateParams") final View viewItem1 = inflater.inflate(R.layout.layout_richtext, null);
            layParent.addView(viewItem1);
            RichText richText = viewItem1.findViewById(R.id.rtText);
            richText.setRichText(html, context);
        }
    }

    /**
     * Each loop pass rewrites the first remaining tag and repeats until the helper clears its
     * flag. Images go first and are renamed to myImgTag, so the "<img" search doesn't find them
     * again. Videos come second, so the poster img they produce gets no image click hook. The last
     * step renames myImgTag back to img.
     */
    private String prepareText(String text) {
        while (true)
            if (loopImageTag)
                text = addOnClickToTagImage(text, "<img", ">");
            else break;

        while (true)
            if (loop)

                text = changeVideoToImage(text, "<video", "</video>");
            else break;
        text = text.replace("myImgTag", "img");
        return text;
    }

    public String addOnClickToTagImage(String txt, String before_tag, String surfix_tag) {
        int start = txt.indexOf(before_tag);
        int end = txt.indexOf(surfix_tag, start);
        String out = txt;

        if (start != -1 && end != -1 && end > start) {
            String all_tag = txt.substring(start, end) + ">";
            String link = extractword(all_tag, "src=\"http", "\"");
            link = link + "\"";
            String url = extractword(link, "http", "\"");
            String newTag = "<myImgTag " + " onClick=\"onClickAndroidImage('" + url + "')\"  " + " src=\"" + url + "\" style=\"width:100%\" />";

            out = txt.replace(all_tag, newTag);
        } else {
            // When no tag remains, clearing the flag stops prepareText's loop.
            loopImageTag = false;
        }
        return out;
    }

    /**
     * Replaces the first video element, up to and including its closing tag, with a div holding
     * its poster image and a play icon; clicking the div passes the video's src URL to
     * onClickAndroidVideo. The poster URL is extracted in the same two steps as src, and
     * "?ThisIsVideo" is appended to it.
     */
    public String changeVideoToImage(String txt, String before_tag, String surfix_tag) {
        int start = txt.indexOf(before_tag);
        int end = txt.indexOf(surfix_tag, start);
        String out = txt;
        // change tag video to image
        if (start != -1 && end != -1 && end > start) {
            String all_tag = txt.substring(start, end) + "</video>";
            String link = extractword(all_tag, "src=\"http", "\"");
            link = link + "\"";
            String url = extractword(link, "http", "\"");
            link = extractword(all_tag, "poster=\"http", "\"");
            link = link + "\"";
            link = extractword(link, "http", "\"");
            // extract data video finish
            String newTag = "<div class=\"parent-image\"  onClick=\"onClickAndroidVideo('" + url + "')\">" + "<img class=\"image\" alt=\"\" " + " src=\"" + (link + "?ThisIsVideo") + "\" "
                    + "style=\"width:100%\" /><img class=\"play\" src=\"play.svg\">\n" +
                    "</div>";
            out = txt.replace(all_tag, newTag);
        } else {
            loop = false;
        }
        return out;
    }

    /**
     * Returns mainTag from the start of before_tag up to the next after_tag, or null when either
     * is missing. For src and poster markers the search for after_tag starts 6 or 9 characters in,
     * past the quote after "src=" or "poster=", so that opening quote isn't taken as the end.
     */
    public String extractword(String mainTag, String before_tag, String after_tag) {
        int start;
        int end;
        String out = null;
        start = mainTag.indexOf(before_tag);
        if (before_tag.contains("src"))
            end = mainTag.indexOf(after_tag, start + 6);
        else if (before_tag.contains("poster"))
            end = mainTag.indexOf(after_tag, start + 9);
        else
            end = mainTag.indexOf(after_tag, start);

        if (start != -1 && end != -1 && end > start) {
            out = mainTag.substring(start, end);
        }
        return out;
    }

    public String formatLinksInText(String text) {
        String regex = "(?i)(?<!<a\\shref=[\"'])(?<!\")https?://[^\\s\"'<]+?(?=[\"']?(?:[ >]|$))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement keeps a '$' or '\' inside a URL from being read as a group
            // reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement("<a href=\"" + matcher.group() + "\">" + matcher.group() + "</a>"));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Shows HTML5 video fullscreen by laying the player's view over the activity's decor view;
     * when it is hidden, the saved system UI flags and orientation are restored.
     */
    public class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster bitmap is supplied only while a fullscreen view is shown; otherwise this
            // returns null.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(ProviderWebView.this.context.getResources(), R.drawable.ic_logo);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) ((Activity) context).getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            ((Activity) context).setRequestedOrientation(this.mOriginalOrientation);
            // Tells the WebView that fullscreen has ended, then drops the callback, so the next
            // show starts from a clean state.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A show request while a view is already up hides the current one instead of stacking
            // a second.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            this.mOriginalSystemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = ((Activity) context).getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) ((Activity) context).getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Its methods run when page script calls Android.onClickVideo or Android.onClickImage; context
     * must be set before any call, as the ProviderWebView constructor does.
     */
    public static class WebAppInterface {
        public Context context;

        @JavascriptInterface
        public void onClickVideo(String videoUrl) {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", videoUrl);

            intent.putExtra("type", 1);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void onClickImage(String imgUrl) {
            Intent intent = new Intent(context, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 0);
            // The viewer receives a one-item list with count 1 and position 0, so it shows only
            // the tapped image.
            ArrayList<String> pic = new ArrayList<>();
            pic.add(imgUrl);
            intent.putStringArrayListExtra("img_url", pic);
            context.startActivity(intent);
        }
    }
}
