/*
 * Turns app-level calls into requests on the network service interface. Each method fills a
 * parameter map with values such as the stored session token, the device messaging token or fixed
 * client constants read from shared configuration. It returns an RxJava Observable whose network
 * work is scheduled on the IO scheduler. Calls that need a session go through
 * callLoginRequiredFunctions: it runs the request, and on response status 3 it logs in again with
 * the saved credentials, stores the new session and repeats the request. Many calls end in
 * filterWebServiceErrors, which passes only status 1 and turns any other status into an
 * ApiException error. Some calls return the raw response, so the caller must check the status.
 */
package com.caltevik.rscharge.Api;

import android.content.Context;
import android.text.TextUtils;

import com.caltevik.rscharge.Api.Models.ApiException;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.BannerModel;
import com.caltevik.rscharge.Api.Models.ChargeOperatorStruct;
import com.caltevik.rscharge.Api.Models.ChargingStatusModel;
import com.caltevik.rscharge.Api.Models.ChargingTransactionInfo;
import com.caltevik.rscharge.Api.Models.CityModel;
import com.caltevik.rscharge.Api.Models.CountryModel;
import com.caltevik.rscharge.Api.Models.CustomerTransaction;
import com.caltevik.rscharge.Api.Models.DistrictModel;
import com.caltevik.rscharge.Api.Models.FaqModel;
import com.caltevik.rscharge.Api.Models.FilterModel;
import com.caltevik.rscharge.Api.Models.ForgotPswModel;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Api.Models.MPTokenModel;
import com.caltevik.rscharge.Api.Models.Merchant.MerchanDetailModel;
import com.caltevik.rscharge.Api.Models.MerchantModel;
import com.caltevik.rscharge.Api.Models.MerchantTransactionResponse;
import com.caltevik.rscharge.Api.Models.PaymentInfoModel;
import com.caltevik.rscharge.Api.Models.Request.InsertOrderRequest;
import com.caltevik.rscharge.Api.Models.Request.PaymentRequest;
import com.caltevik.rscharge.Api.Models.Request.ServiceListRequest;
import com.caltevik.rscharge.Api.Models.Response.ServiceListResponse;
import com.caltevik.rscharge.Api.Models.SharzCardModel;
import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.Api.Models.SocketModel;
import com.caltevik.rscharge.Api.Models.UserCarBrand;
import com.caltevik.rscharge.Api.Models.UserCarModel;
import com.caltevik.rscharge.Api.Models.UserCarBrandModel;
import com.caltevik.rscharge.Api.Models.UserModel;
import com.caltevik.rscharge.Helpers.CodeGenerator;
import com.caltevik.rscharge.Helpers.Config;
import com.caltevik.rscharge.Helpers.HashUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Single shared entry point for the server calls. It keeps no per-request state; each method
 * builds a fresh parameter map, and the only shared state it touches is the config it reads and,
 * after a re-login, writes.
 */
public class ApiController {

    /**
     * Source of the session ID, user ID, messaging token and saved login details. Values are read
     * when a request is built, so a change made later affects only requests built after it.
     */
    private Config config;
    /**
     * Created on the first getInstance call and then held in this static field for as long as the
     * class stays loaded.
     */
    private static ApiController mInstance;
    /**
     * Request interface obtained from ApiModule; every endpoint call in this class goes through
     * it.
     */
    private ApiService apiService;

    /**
     * Private, so callers must use getInstance and share one instance.
     */
    private ApiController(Context context) {
        this.config = Config.getInstance(context);
        this.apiService = ApiModule.getInstance();
    }


    /**
     * Returns the shared instance. The context is used only on the first call, to look up the
     * config and service; later calls return the existing instance and ignore the argument.
     */
    public static ApiController getInstance(Context context) {
        if (ApiController.mInstance == null) {
            ApiController.mInstance = new ApiController(context);
        }
        return ApiController.mInstance;
    }


    /**
     * Signs in with user name, password and one-time code, adding the messaging token read from
     * config at call time. The response is returned without the status check, so callers, and
     * callLoginRequiredFunctions during a re-login, must inspect ResponseStatus themselves.
     */
    public Observable<ApiResponse<LoginModel>> LoginSecure(final String Username, final String Password, final String OTPCode) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("Username", Username);
        params.put("Password", Password);
        params.put("FBInstanceID", config.getFCMToken());
        // The operator ID is the constant 1 here, as in SendOTPFlexWithoutLogin, RemoveProfile and
        // ForgetPasswordSecure.
        params.put("ChargePointOperatorRID", 1);
        params.put("OTPCode", OTPCode);

        // subscribeOn only moves the network call onto the IO scheduler; results arrive on that
        // thread unless the caller adds observeOn.
        return apiService.LoginSecure(params).subscribeOn(Schedulers.io());
    }

    /**
     * Ends the session named by the stored session ID. The raw response is returned, and this
     * method does not clear the stored session.
     */
    public Observable<ApiResponse> Logout() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("UserToken", config.getSessionId());

        return apiService.Logout(params).subscribeOn(Schedulers.io());
    }

    /**
     * Requests a one-time code without a session. The phone number goes under the Username key,
     * the same key that LoginSecure and ForgetPasswordSecure use for the user name.
     */
    public Observable<ApiResponse> SendOTPFlexWithoutLogin(final String GSM) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Username", GSM);
        params.put("ChargePointOperatorRID", 1);
        // Any status other than 1 turns into an ApiException error, so subscribers see failures
        // only through onError.
        return apiService.SendOTPFlexWithoutLogin(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse, ObservableSource<ApiResponse>>() {
                            @Override
                            public ObservableSource<ApiResponse> apply(ApiResponse apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        }
                );
    }

    /**
     * Requests a one-time code for the signed-in user, identified only by the session token. It
     * does not go through callLoginRequiredFunctions, so an expired-session status 3 reaches the
     * subscriber as an ApiException instead of causing a re-login.
     */
    public Observable<ApiResponse> SendOTPFlex() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserToken", config.getSessionId());
        return apiService.SendOTPFlex(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse, ObservableSource<ApiResponse>>() {
                            @Override
                            public ObservableSource<ApiResponse> apply(ApiResponse apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        }
                );
    }

    /**
     * Deletes the signed-in profile, sending the session token, the fixed operator ID and the
     * one-time code. Like SendOTPFlex it skips the re-login path, so status 3 arrives as an
     * ApiException.
     */
    public Observable<ApiResponse> RemoveProfile(String OTPCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserToken", config.getSessionId());
        params.put("ChargePointOperatorRID", 1);
        params.put("OTPCode", OTPCode);
        return apiService.RemoveProfile(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse, ObservableSource<ApiResponse>>() {
                            @Override
                            public ObservableSource<ApiResponse> apply(ApiResponse apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        }
                );
    }
    /**
     * Sends the user name, new password and one-time code together in one request that needs no
     * session. Any status other than 1 ends the stream with an ApiException that carries the
     * response.
     */
    public Observable<ApiResponse> ForgetPasswordSecure(final String Username, final String NewPassword, final String OTPCode) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("Username", Username);
        params.put("ChargePointOperatorRID", 1);
        params.put("NewPassword", NewPassword);
        params.put("OTPCode", OTPCode);

        return apiService.ForgetPasswordSecure(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse, ObservableSource<ApiResponse>>() {
                            @Override
                            public ObservableSource<ApiResponse> apply(ApiResponse apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        }
                );
    }

    /**
     * Fetches the country list behind the phone number structure. ClientPlatform is the constant 2
     * here, as in SendChargingRequest and GetBanners. The raw response is returned.
     */
    public Observable<ApiResponse<List<CountryModel>>> GetCountries() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("ClientPlatform", 2);
        return apiService.GetCountryPhoneNumberStructure(params).subscribeOn(Schedulers.io());
    }

    /**
     * Requests a password reminder by phone number under the GSM key. The raw response is returned
     * unfiltered.
     */
    public Observable<ApiResponse<ForgotPswModel>> ForgetPassword(String gsm) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("GSM", gsm);
        // ReminderType is sent as the string "1", not as a number.
        params.put("ReminderType", "1");
        return apiService.ForgetPassword(params).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the old and new password with the session token. It runs through
     * callLoginRequiredFunctions, so a status 3 response causes a re-login, and the request is
     * built again with the new session ID and sent once more.
     */
    public Observable<ApiResponse> ChangePassword(final int customerID, final String OldPassword, final String NewPassword) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse>() {
            @Override
            public Observable<ApiResponse> generate() {
                HashMap<String, Object> params = new HashMap<>();
                // Read inside generate, so the rebuilt request after a re-login carries the
                // session ID that callLoginRequiredFunctions has just stored.
                params.put("UserToken", config.getSessionId());
                params.put("OldPassword", OldPassword);
                params.put("NewPassword", NewPassword);
                return apiService.ChangePassword(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Updates only the messaging token through the same profile-update endpoint ProfileUpdate
     * uses. It sends the session token, user ID and the client key and time pair instead of a full
     * profile.
     */
    public Observable<ApiResponse> UserFBUpdate(final String fbinstanceId) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse>() {
            @Override
            public Observable<ApiResponse> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("UserID", config.getUserId());
                params.put("FBInstanceID", fbinstanceId);

                // One UTC calendar supplies both the input to the key generator and the clientTime
                // string, so both values come from the same instant.
                TimeZone tz = TimeZone.getTimeZone("UTC");
                Calendar calendar = Calendar.getInstance(tz);

                // The key is the code generated from the argument 10 and the calendar, followed
                // directly by the hash HashUtils computes over that code. Both parts travel in the
                // single clientKey string.
                String clientKey = CodeGenerator.generateCode(10, calendar);
                clientKey += HashUtils.computeHash(clientKey);
                // Locale.US fixes the digits and pattern symbols whatever the device locale is.
                // The UTC zone set on the next line makes the formatted time match the calendar:
                // at 12:00 UTC, a device set to UTC+3 would otherwise format 15:00.
                SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                stf.setTimeZone(tz);

                params.put("clientKey", clientKey);
                params.put("clientTime", stf.format(calendar.getTime()));

                // Routed through ProfileUpdate on the service, not through this class's
                // ProfileUpdate method, so only the keys placed above are sent.
                return apiService.ProfileUpdate(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Sets the default payment card through the profile-update endpoint. It sends only the session
     * token, the card ID and the client key and time, built the same way as in UserFBUpdate.
     */
    public Observable<ApiResponse> UserDefaultCardUpdate(final int cardId) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse>() {
            @Override
            public Observable<ApiResponse> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("DefaultCreditCard", cardId);

                TimeZone tz = TimeZone.getTimeZone("UTC");
                Calendar calendar = Calendar.getInstance(tz);

                String clientKey = CodeGenerator.generateCode(10, calendar);
                clientKey += HashUtils.computeHash(clientKey);
                SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                stf.setTimeZone(tz);

                params.put("clientKey", clientKey);
                params.put("clientTime", stf.format(calendar.getTime()));

                return apiService.ProfileUpdate(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Sends a full profile built from the model. It does not go through
     * callLoginRequiredFunctions, so a status 3 response is reported as an ApiException and causes
     * no re-login.
     */
    public Observable<ApiResponse> ProfileUpdate(UserModel userModel) {
        HashMap<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so with no stored session the request
        // leaves out both UserToken and UserID.
        if (!TextUtils.isEmpty(config.getSessionId())) {
            params.put("UserToken", config.getSessionId());
            params.put("UserID", userModel.UserID);
        }
        // Fields added without a check are put into the map even when the model holds null. Only
        // the strings guarded by TextUtils.isEmpty below are left out when null or empty.
        params.put("UserTypeID", userModel.UserTypeID);
        params.put("Name", userModel.Name);
        params.put("Surname", userModel.Surname);
        params.put("GSM", userModel.GSM);
        params.put("EMail", userModel.EMail);
        params.put("Address", userModel.Address);
        params.put("CityRID", userModel.CityRID);
        params.put("DistrictRID", userModel.DistrictRID);
        params.put("DefaultVehicleRID", userModel.DefaultVehicleRID);
        params.put("DefaultServiceRID", userModel.DefaultServiceRID);
        params.put("DefaultCreditCard", userModel.DefaultCreditCard);
        // The messaging token comes from config, not from the model, so whatever the model holds
        // has no effect on it.
        params.put("FBInstanceID", config.getFCMToken());

        if (!TextUtils.isEmpty(userModel.IdentificationNr)) {
            params.put("IdentificationNr", userModel.IdentificationNr);
        }

        params.put("IsCorporate", userModel.IsCorporate);
        params.put("LanguageID", userModel.LanguageID);

        if (!TextUtils.isEmpty(userModel.TaxNr)) {
            params.put("TaxNr", userModel.TaxNr);
        }
        if (!TextUtils.isEmpty(userModel.TaxOffice)) {
            params.put("TaxOffice", userModel.TaxOffice);
        }
        if (!TextUtils.isEmpty(userModel.PostalCode)) {
            params.put("PostalCode", userModel.PostalCode);
        }
        // Password is put into the map unconditionally, unlike the optional string fields around
        // it.
        params.put("Password", userModel.Password);
        if (!TextUtils.isEmpty(userModel.Title)) {
            params.put("Title", userModel.Title);
        }

        if (!TextUtils.isEmpty(userModel.CardNr)) {
            params.put("CardNr", userModel.CardNr);
        }
        params.put("RID", userModel.RID);

        // The client key and time are built from one UTC calendar, exactly as in UserFBUpdate.
        TimeZone tz = TimeZone.getTimeZone("UTC");
        Calendar calendar = Calendar.getInstance(tz);

        String clientKey = CodeGenerator.generateCode(10, calendar);
        clientKey += HashUtils.computeHash(clientKey);
        SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        stf.setTimeZone(tz);

        params.put("clientKey", clientKey);
        params.put("clientTime", stf.format(calendar.getTime()));


        // Status 1 passes through; every other status, including 3, becomes an ApiException.
        return apiService.ProfileUpdate(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse, ObservableSource<ApiResponse>>() {
                            @Override
                            public ObservableSource<ApiResponse> apply(ApiResponse apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        }
                );

    }

    /**
     * Sends a one-time code to the number under the GSM key, whereas SendOTPFlexWithoutLogin uses
     * Username. Any status other than 1 becomes an ApiException.
     */
    public Observable<ApiResponse> SendOTP(final String GSM) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("GSM", GSM);
        return apiService.SendOTP(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse, ObservableSource<ApiResponse>>() {
                            @Override
                            public ObservableSource<ApiResponse> apply(ApiResponse apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        }
                );
    }

    /**
     * Checks a one-time code for the phone number. Only status 1 counts as success; any other
     * status reaches onError as an ApiException that carries the server response.
     */
    public Observable<ApiResponse> CheckOTP(final String GSM, final String OTPCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("GSM", GSM);
        params.put("OTPCode", OTPCode);
        return apiService.CheckOTP(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse, ObservableSource<ApiResponse>>() {
                            @Override
                            public ObservableSource<ApiResponse> apply(ApiResponse apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        }
                );
    }

    /**
     * Loads the signed-in user's profile, with a re-login and one repeat on status 3.
     */
    public Observable<ApiResponse<UserModel>> GetUserProfile() {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<UserModel>>() {
            @Override
            public Observable<ApiResponse<UserModel>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                return apiService.GetUserProfile(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Lists the session user's payment methods through the re-login path.
     */
    public Observable<ApiResponse<List<PaymentInfoModel>>> GetPaymentMethods() {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<List<PaymentInfoModel>>>() {
            @Override
            public Observable<ApiResponse<List<PaymentInfoModel>>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                return apiService.GetPaymentMethods(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Starts adding a card for the session user, sending the IP address the caller supplies. The
     * string result is handed back unchanged inside the response.
     */
    public Observable<ApiResponse<String>> SendUserCCardAddRequest(final String IPAddress) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<String>>() {
            @Override
            public Observable<ApiResponse<String>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("UserIPAddress", IPAddress);
                return apiService.SendUserCCardAddRequest(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Removes the card with the given ID for the session user; the integer result is passed back
     * as the server sends it.
     */
    public Observable<ApiResponse<Integer>> SendUserCCardRemoveRequest(final int CardID) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<Integer>>() {
            @Override
            public Observable<ApiResponse<Integer>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("CardID", CardID);
                return apiService.SendUserCCardRemoveRequest(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Passes the PaymentRequest to the service as it is, adding no session token. On a re-login,
     * generate runs again with the same request object, so the repeated request carries exactly
     * what the caller set.
     */
    public Observable<ApiResponse<String>> Payment(final PaymentRequest request) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<String>>() {
            @Override
            public Observable<ApiResponse<String>> generate() {
                return apiService.Payment(request).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Uses ClientPlatform 1, while GetCountries, SendChargingRequest and GetBanners send 2. It
     * needs no session, and failures become ApiException errors.
     */
    public Observable<ApiResponse<List<ChargeOperatorStruct>>> GetChargeOperatorCPCodeStructure() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ClientPlatform", 1);
        return apiService.GetChargeOperatorCPCodeStructure(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse<List<ChargeOperatorStruct>>, ObservableSource<ApiResponse<List<ChargeOperatorStruct>>>>() {
                            @Override
                            public ObservableSource<ApiResponse<List<ChargeOperatorStruct>>> apply(ApiResponse<List<ChargeOperatorStruct>> apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        }
                );
    }

    /**
     * Starts charging for the session user, sending the platform constant and the caller's client
     * version along with the station details chosen below.
     */
    public Observable<ApiResponse<SocketModel>> SendChargingRequest(final String installationToken, final String StationChargePointCode, final int ChargePointOperator, final int ClientVersion) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<SocketModel>>() {
            @Override
            public Observable<ApiResponse<SocketModel>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("ClientPlatform", 2);
                params.put("ClientVersion", ClientVersion);
                // A null or empty installation token selects the station code and operator;
                // otherwise only the token is sent and those two arguments are ignored. Example:
                // ("", "AB12", 5, 40) sends StationChargePointCode AB12 and ChargePointOperator 5,
                // while ("tok", "AB12", 5, 40) sends ChargePointToken tok.
                if (TextUtils.isEmpty(installationToken)) {
                    params.put("StationChargePointCode", StationChargePointCode);
                    params.put("ChargePointOperator", ChargePointOperator);
                } else {
                    params.put("ChargePointToken", installationToken);
                }
                return apiService.SendChargingRequest(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Reads a charging transaction's status, sending the transaction token under the key Token.
     */
    public Observable<ApiResponse<ChargingStatusModel>> GetChargingTransactionStatus(final String transactionToken) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<ChargingStatusModel>>() {
            @Override
            public Observable<ApiResponse<ChargingStatusModel>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("Token", transactionToken);
                return apiService.GetChargingTransactionStatus(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Reads transaction details, sending the token under the same Token key as the status call.
     */
    public Observable<ApiResponse<ChargingTransactionInfo>> GetChargingTransactionInfo(final String transactionToken) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<ChargingTransactionInfo>>() {
            @Override
            public Observable<ApiResponse<ChargingTransactionInfo>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("Token", transactionToken);
                return apiService.GetChargingTransactionInfo(params).subscribeOn(Schedulers.io());
            }
        });

    }

    /**
     * Stops charging for the session user.
     */
    public Observable<ApiResponse> StopChargingProcess(final String transactionToken) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse>() {
            @Override
            public Observable<ApiResponse> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                // The same transaction token goes under OrderToken here, not under Token as in the
                // two lookups above.
                params.put("OrderToken", transactionToken);
                return apiService.StopChargingProcess(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Lists the customer's transactions between two dates; the customer ID is sent along with the
     * session token.
     */
    public Observable<ApiResponse<List<CustomerTransaction>>> GetCustomerTransactions(final int customerId, final String beginDate, final String endDate) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<List<CustomerTransaction>>>() {
            @Override
            public Observable<ApiResponse<List<CustomerTransaction>>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("CustomerID", customerId);
                // The caller's date strings are wrapped unchanged in the /Date(...)/ form, so an
                // input of 123 becomes /Date(123)/. No parsing or validation happens here.
                params.put("DateBegin", "/Date(" + beginDate + ")/");
                params.put("DateEnd", "/Date(" + endDate + ")/");
                return apiService.GetCustomerTransactions(params).subscribeOn(Schedulers.io());
            }
        });

    }

    /**
     * Sends no parameters and no session; the raw response is returned.
     */
    public Observable<ApiResponse<List<CityModel>>> GetCities() {
        return apiService.GetCities().subscribeOn(Schedulers.io());
    }

    /**
     * Lists the districts of one city without a session; the raw response is returned.
     */
    public Observable<ApiResponse<List<DistrictModel>>> GetDistricts(final int cityID) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CityID", cityID);
        return apiService.GetDistricts(params).subscribeOn(Schedulers.io());
    }


    /**
     * Lists merchants for the session user through the re-login path.
     */
    public Observable<ApiResponse<List<MerchantModel>>> GetMerchantList() {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<List<MerchantModel>>>() {
            @Override
            public Observable<ApiResponse<List<MerchantModel>>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                return apiService.GetMerchantList(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Loads one merchant's details by ID through the re-login path.
     */
    public Observable<ApiResponse<MerchanDetailModel>> GetMerchantById(final int merchantId) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<MerchanDetailModel>>() {
            @Override
            public Observable<ApiResponse<MerchanDetailModel>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("MerchantID", merchantId);
                return apiService.GetMerchantById(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Lists a merchant's transactions for a date range, using the same re-login path as the
     * customer variant.
     */
    public Observable<ApiResponse<List<MerchantTransactionResponse>>> GetMerchantTransactions(final int MerchantID, final String beginDate, final String endDate) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<List<MerchantTransactionResponse>>>() {
            @Override
            public Observable<ApiResponse<List<MerchantTransactionResponse>>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                params.put("MerchantID", MerchantID);
                // The dates are wrapped in /Date(...)/ exactly as in GetCustomerTransactions.
                params.put("DateBegin", "/Date(" + beginDate + ")/");
                params.put("DateEnd", "/Date(" + endDate + ")/");

                return apiService.GetMerchantTransactions(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Fetches the filters without a session. Any status other than 1 becomes an ApiException.
     */
    public Observable<ApiResponse<List<FilterModel>>> GetAllFilters() {
        // Left empty on purpose; the service call still expects a map.
        HashMap<String, Object> params = new HashMap<>();
        return apiService.GetAllFilters(params).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse<List<FilterModel>>, ObservableSource<ApiResponse<List<FilterModel>>>>() {
                            @Override
                            public ObservableSource<ApiResponse<List<FilterModel>>> apply(ApiResponse<List<FilterModel>> apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        });
    }

    /**
     * Sends the request object as it is, with no session key added here, and turns any status
     * other than 1 into an ApiException.
     */
    public Observable<ApiResponse<ServiceListResponse>> GetServiceList(final ServiceListRequest request) {
        return apiService.GetServiceList(request).subscribeOn(Schedulers.io())
                .flatMap(
                        new Function<ApiResponse<ServiceListResponse>, ObservableSource<ApiResponse<ServiceListResponse>>>() {
                            @Override
                            public ObservableSource<ApiResponse<ServiceListResponse>> apply(ApiResponse<ServiceListResponse> apiResponse) throws Exception {
                                return filterWebServiceErrors(apiResponse);
                            }
                        });


    }

    /**
     * Lists the products for the session user through the re-login path.
     */
    public Observable<ApiResponse<List<SharzProduct>>> GetSharzProducts() {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<List<SharzProduct>>>() {
            @Override
            public Observable<ApiResponse<List<SharzProduct>>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                return apiService.GetSharzProducts(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Places an order for the session user and returns the server's integer result.
     */
    public Observable<ApiResponse<Integer>> InsertOrder(final InsertOrderRequest request) {
        return this.callLoginRequiredFunctions(new ObservableGenerator<ApiResponse<Integer>>() {
            @Override
            public Observable<ApiResponse<Integer>> generate() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("UserToken", config.getSessionId());
                // Only these three parts of the request are copied into the map next to the
                // session token; the request object itself is not sent.
                params.put("Order", request.Order);
                params.put("OrderDetails", request.OrderDetails);
                params.put("OrderAddresses", request.OrderAddresses);
                return apiService.InsertOrder(params).subscribeOn(Schedulers.io());
            }
        });
    }

    /**
     * Fetches banners without a session; the raw response is returned.
     */
    public Observable<ApiResponse<List<BannerModel>>> GetBanners(int isLogin, int versionCode) {
        HashMap<String, Object> params = new HashMap<>();
        // The isLogin argument is sent under the key locationType.
        params.put("locationType", isLogin);
        params.put("ClientPlatform", 2);
        params.put("ClientVersion", versionCode);
        return apiService.GetBanners(params).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the FAQ list without a session; the raw response is returned.
     */
    public Observable<ApiResponse<List<FaqModel>>> GetFaqs() {
        HashMap<String, Object> params = new HashMap<>();
        // CategoryID is the constant 0; the method takes no category argument.
        params.put("CategoryID", 0);
        return apiService.GetFaqs(params).subscribeOn(Schedulers.io());
    }

    /**
     * Requests a payment token for the session user, sending the two flags as booleans.
     */
    public Observable<ApiResponse<MPTokenModel>> GetMasterPassToken(final boolean giveOrderId, final boolean isStore, final String validationType) {
        return callLoginRequiredFunctions(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            params.put("GiveOrderId", giveOrderId);
            params.put("IsStore", isStore);
            // A null or empty validationType leaves the key out instead of sending an empty value.
            if (!TextUtils.isEmpty(validationType)) {
                params.put("validationType", validationType);
            }
            return apiService.GetMasterPassToken(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Lists the session user's cards through the re-login path.
     */
    public Observable<ApiResponse<List<SharzCardModel>>> GetUserSharzCards() {
        return callLoginRequiredFunctions(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            return apiService.GetUserSharzCards(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Updates one card's blocked state; the card number and flag go out next to the session token.
     */
    public Observable<ApiResponse> SetUserSharzCard(final String cardNr, final boolean isBlocked) {
        return callLoginRequiredFunctions(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            params.put("CardNr", cardNr);
            params.put("IsBloked", isBlocked);
            return apiService.SetUserSharzCard(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Sends no parameters and no session; the raw response is returned.
     */
    public Observable<ApiResponse<String>> GetCallCenterNumber() {
        return apiService.GetCallCenterNumber().subscribeOn(Schedulers.io());
    }

    /**
     * Lists the session user's saved vehicles through the re-login path.
     */
    public Observable<ApiResponse<List<UserCarModel>>> GetUserCarBrandDetails() {
        return callLoginRequiredFunctions(() -> {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            return apiService.GetUserCarBrandDetails(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Adds a vehicle with its plate, model ID and default flag. The boxed arguments go into the
     * map as they are, null included.
     */
    public Observable<ApiResponse<String>> SetUserCarBrandDetailAdd(final String plate, final Integer carModelId, final Boolean isDefault) {

        return callLoginRequiredFunctions(() -> {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            params.put("Plate", plate);
            params.put("CarModelRID", carModelId);
            params.put("IsDefault", isDefault);
            return apiService.SetUserCarBrandDetailAdd(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Deletes the vehicle record with the given RID for the session user.
     */
    public Observable<ApiResponse<String>> SetUserCarBrandDetailIsDelete(final Integer rid) {

        return callLoginRequiredFunctions(() -> {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            params.put("RID", rid);
            return apiService.SetUserCarBrandDetailIsDelete(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Marks the vehicle record with the given RID as the default for the session user.
     */
    public Observable<ApiResponse<String>> SetUserCarBrandDetailIsDefault(final Integer rid) {

        return callLoginRequiredFunctions(() -> {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            params.put("RID", rid);
            return apiService.SetUserCarBrandDetailIsDefault(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Lists car brands; a session is required, so it uses the re-login path.
     */
    public Observable<ApiResponse<List<UserCarBrand>>> GetCarBrands() {
        return callLoginRequiredFunctions(() -> {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            return apiService.GetCarBrands(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Lists the models of one brand, sending the brand ID under CarBrandRID.
     */
    public Observable<ApiResponse<List<UserCarBrandModel>>> GetCarModels(final int carBrandId) {
        return callLoginRequiredFunctions(() -> {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("UserToken", config.getSessionId());
            params.put("CarBrandRID", carBrandId);
            return apiService.GetCarModels(params).subscribeOn(Schedulers.io());
        });
    }

    /**
     * Core of the re-login path. The generator is called once at once to build the first request,
     * and a second time only if that response has status 3. Because each generator reads the
     * session ID inside generate, the repeated request automatically carries the session stored
     * after the re-login.
     */
    public <T extends ApiResponse> Observable<T> callLoginRequiredFunctions(final ObservableGenerator<T> observableGenerator) {
        // Each first response is checked here. Status 3 starts a single re-login; any other status
        // goes to filterWebServiceErrors.
        return observableGenerator.generate().flatMap(new Function<T, Observable<T>>() {
            @Override
            public Observable<T> apply(T t) throws Exception {
                // Status 3: log in again with the stored credentials, then repeat the request
                if (t.ResponseStatus == 3) {
                    // The OTP code is an empty string for this automatic login. The stored user name
                    // is the phone number without its country code, which the sign-in put in front.
                    return LoginSecure("+" + config.getCountryConstant() + config.getUserName(), config.getPassword(), "")
                            .flatMap(
                                    new Function<ApiResponse<LoginModel>, ObservableSource<ApiResponse<LoginModel>>>() {
                                        @Override
                                        public ObservableSource<ApiResponse<LoginModel>> apply(ApiResponse<LoginModel> loginModelApiResponse) throws Exception {
                                            // Only a successful login updates the stored session
                                            // ID, last charging request token and plate
                                            // requirement. A failed login leaves the old values in
                                            // place.
                                            if (loginModelApiResponse.ResponseStatus == 1) {
                                                config.setSessionId(loginModelApiResponse.Result.sessionID);
                                                config.setKeyLastchargingrequesttoken(loginModelApiResponse.Result.LastChargingRequestToken);
                                                config.setPlateRequired(loginModelApiResponse.Result.IsCarBrandRequired);
                                            }
                                            // A failed login ends the stream here with an
                                            // ApiException, so the original request is not
                                            // repeated.
                                            return filterWebServiceErrors(loginModelApiResponse);
                                        }
                                    })
                            .flatMap(
                                    new Function<ApiResponse<LoginModel>, ObservableSource<T>>() {
                                        @Override
                                        public ObservableSource<T> apply(ApiResponse<LoginModel> loginModelApiResponse) throws Exception {

                                            // Rebuilds and sends the original request once. Its
                                            // response is passed on without the status check, and
                                            // no further re-login follows, so a non-1 status from
                                            // this repeat reaches onNext.
                                            return observableGenerator.generate();
                                        }
                                    });
                } else {
                    // Statuses other than 3 follow the usual rule: 1 passes and anything else
                    // becomes an ApiException.
                    return filterWebServiceErrors(t);
                }

            }
        });
    }

    /**
     * Status 1 is emitted as a single item; every other value becomes an error whose ApiException
     * wraps the whole response. The raw Observable return type lets the typed flatMap callers
     * above use it through an unchecked conversion.
     */
    public Observable filterWebServiceErrors(ApiResponse apiResponse) {
        if (apiResponse.ResponseStatus == 1)
            return Observable.just(apiResponse);
        return Observable.error(new ApiException(apiResponse));
    }
}
