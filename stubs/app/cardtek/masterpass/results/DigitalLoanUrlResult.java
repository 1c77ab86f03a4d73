/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

/** The page of a bank's loan offer; the app asks for none, so no one reads it. */
public class DigitalLoanUrlResult {
    public void setRefNo(String refNo) {
    }

    public void setUrl(String url) {
    }
}
