/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

/** The page of a bank's loan offer. */
public class DigitalLoanUrlResult {
    private String refNo;
    private String url;

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
