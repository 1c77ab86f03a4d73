/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.util;

/** The kinds of account value a change request names; the app changes none. */
public enum ValueType {
}
