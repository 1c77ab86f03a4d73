/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;

/**
 * Answers of a link request, on the main thread. Linking always asks for the SMS code first
 * (onVerifyUser); the code's check then completes it.
 */
public interface LinkCardToClientListener {
    void onVerifyUser(ServiceResult serviceResult);

    void onServiceError(ServiceError serviceError);

    void onInternalError(InternalError internalError);
}
