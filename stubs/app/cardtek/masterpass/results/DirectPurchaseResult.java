/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

/** The wallet service's answer to a purchase that needed no further verification; the app reads only its token. */
public class DirectPurchaseResult extends PurchaseResult {
    public void setResult(boolean result) {
    }

    public void setRefNo(String refNo) {
    }

    public void setCardUniqueId(String cardUniqueId) {
    }
}
