/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.ResendOtpResult;

/** Answers of one wallet call, on the main thread. */
public interface ResendOtpListener {
    void onSuccess(ResendOtpResult result);

    void onServiceError(ServiceError serviceError);

    void onInternalError(InternalError internalError);
}
