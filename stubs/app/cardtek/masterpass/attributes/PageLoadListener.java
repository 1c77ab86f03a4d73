/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.attributes;

/** Told when a page of the bank starts and ends loading in a MasterPassWebView. */
public interface PageLoadListener {
    void onPageStartLoad();

    void onPageFinishLoad();
}
