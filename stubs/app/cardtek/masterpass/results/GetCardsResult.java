/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

import cardtek.masterpass.data.MasterPassCard;

import java.util.List;

/** The cards in the wallet of the phone number. */
public class GetCardsResult {
    private final List<MasterPassCard> cards;

    public GetCardsResult(List<MasterPassCard> cards) {
        this.cards = cards;
    }

    public List<MasterPassCard> getCards() {
        return cards;
    }
}
