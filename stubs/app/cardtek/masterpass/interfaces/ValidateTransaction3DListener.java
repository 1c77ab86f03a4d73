/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;

/** Answers of one wallet call, on the main thread. onVerifyUser: the user must give a code first. */
public interface ValidateTransaction3DListener {
    void onSuccess(ValidateTransaction3DResult result);

    void onVerifyUser(ServiceResult serviceResult);

    void onServiceError(ServiceError serviceError);

    void onInternalError(InternalError internalError);
}
