/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.util;

public class MasterPassInfo {
    /** The log tag of the wallet SDK. */
    public static final String TAG = "MasterPass";
}
