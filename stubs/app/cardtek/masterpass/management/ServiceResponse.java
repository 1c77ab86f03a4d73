/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.management;

import cardtek.masterpass.response.ServiceResult;

/**
 * An answer that asks to verify the user before the call completes: ResponseCode "5001" for a code
 * sent by SMS, "5010" for the bank's 3D page at url3D. token names the waiting transaction. The card's
 * id and the loan pages are read by no one.
 */
public class ServiceResponse extends ServiceResult {
    private String token;
    private String url3D;
    private String url3DSuccess;
    private String url3DError;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl3D() {
        return url3D;
    }

    public void setUrl3D(String url3D) {
        this.url3D = url3D;
    }

    public String getUrl3DSuccess() {
        return url3DSuccess;
    }

    public void setUrl3DSuccess(String url3DSuccess) {
        this.url3DSuccess = url3DSuccess;
    }

    public String getUrl3DError() {
        return url3DError;
    }

    public void setUrl3DError(String url3DError) {
        this.url3DError = url3DError;
    }

    public void setCardUniqueId(String cardUniqueId) {
    }

    public void setUrlLoan(String urlLoan) {
    }

    public void setUrlLoanSuccess(String urlLoanSuccess) {
    }

    public void setUrlLoanError(String urlLoanError) {
    }
}
