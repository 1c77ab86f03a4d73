/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.ValidateTransactionResult;

/** Answers of one wallet call, on the main thread. onVerifyUser: the user must give a code first. */
public interface ValidateTransactionListener {
    void onSuccess(ValidateTransactionResult result);

    void onVerifyUser(ServiceResult serviceResult);

    void onServiceError(ServiceError serviceError);

    void onInternalError(InternalError internalError);
}
