/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.response;

/** A call that failed on this side: no connection, an unreadable answer, a bad input. */
public class InternalError {
    private final int errorCode;
    private final String errorDesc;

    public InternalError(int errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
