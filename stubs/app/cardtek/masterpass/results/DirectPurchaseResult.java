/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

/** The wallet service's answer to a purchase that needed no further verification. */
public class DirectPurchaseResult extends PurchaseResult {
    private boolean result;
    private String refNo;
    private String cardUniqueId;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
