/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

/**
 * The wallet account of a phone number. accountStatus holds two flags: the first is 1 when the
 * number has a wallet account, the second is 1 when that account is linked to this app.
 */
public class CheckMasterPassResult {
    private final String accountStatus;

    public CheckMasterPassResult(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getAccountStatus() {
        return accountStatus;
    }
}
