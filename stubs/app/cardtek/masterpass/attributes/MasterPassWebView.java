/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.attributes;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.function.Consumer;

/** Shows the bank's 3D page and watches where the page sends the browser afterwards. */
public class MasterPassWebView extends WebView {
    private PageLoadListener pageLoadListener;

    public MasterPassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setPageLoadCallback(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    /** Loads url; the first address that starts with one of ends goes to reached instead. */
    public void open(String url, String[] ends, Consumer<String> reached) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String address, Bitmap favicon) {
                for (String end : ends) {
                    if (address.startsWith(end)) {
                        view.stopLoading();
                        reached.accept(address);
                        return;
                    }
                }
                if (pageLoadListener != null) pageLoadListener.onPageStartLoad();
            }

            @Override
            public void onPageFinished(WebView view, String address) {
                if (pageLoadListener != null) pageLoadListener.onPageFinishLoad();
            }
        });
        loadUrl(url);
    }
}
