/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.response;

/** A call the wallet service refused. */
public class ServiceError extends ServiceResult {
    private String internalRespCode;
    private String internalRespDesc;
    private String cardUniqueId;

    public void setInternalRespCode(String internalRespCode) {
        this.internalRespCode = internalRespCode;
    }

    public void setInternalRespDesc(String internalRespDesc) {
        this.internalRespDesc = internalRespDesc;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
