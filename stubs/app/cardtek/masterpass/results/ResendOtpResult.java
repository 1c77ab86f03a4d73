/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

/** A new SMS code is on its way. */
public class ResendOtpResult {
}
