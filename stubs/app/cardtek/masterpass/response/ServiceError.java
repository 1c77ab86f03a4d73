/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.response;

/** A call the wallet service refused; the app reads only its code and text, not the internal ones or the card's id. */
public class ServiceError extends ServiceResult {
    public void setInternalRespCode(String internalRespCode) {
    }

    public void setInternalRespDesc(String internalRespDesc) {
    }

    public void setCardUniqueId(String cardUniqueId) {
    }
}
