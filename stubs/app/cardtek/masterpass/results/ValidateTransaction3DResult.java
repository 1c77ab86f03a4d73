/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

/** A purchase the bank's 3D page completed, with its purchase token. */
public class ValidateTransaction3DResult {
    private final String token;

    public ValidateTransaction3DResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
