/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

/** A transaction the SMS code completed; token is the purchase token when it was a purchase (the app reads nothing else). */
public class ValidateTransactionResult {
    private String token;

    public void setRefNo(String refNo) {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCardUniqueId(String cardUniqueId) {
    }
}
