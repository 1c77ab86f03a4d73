/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.data;

/** A card kept in the wallet: its masked number and the name its owner gave it. */
public class MasterPassCard {
    private final String maskedPan;
    private final String name;

    public MasterPassCard(String maskedPan, String name) {
        this.maskedPan = maskedPan;
        this.name = name;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getName() {
        return name;
    }
}
