/*
 * Declares each server call as a Retrofit POST whose relative path is resolved against the base
 * URL set in ApiModule. Most calls send a HashMap, which Jackson writes as a JSON object of its
 * entries. Each reply is parsed into ApiResponse with the listed Result type. The Observables come
 * from RxJava2CallAdapterFactory.create(), so each subscription runs one request on the
 * subscribing thread. A non-2xx HTTP status arrives through onError as an HttpException, not as an
 * ApiResponse.
 */
package com.caltevik.rscharge.Api;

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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Result is a SocketModel listing each ConnectorModel with its status fields and token.
     */
    @POST("SendChargingRequest")
    Observable<ApiResponse<SocketModel>> SendChargingRequest(@Body HashMap request);

    @POST("GetChargingTransactionStatus")
    Observable<ApiResponse<ChargingStatusModel>> GetChargingTransactionStatus(@Body HashMap request);

    /**
     * With a raw ApiResponse, Result has no declared type, so Jackson fills it with whatever
     * generic value the JSON holds, such as a map or a string. The same holds for every raw
     * ApiResponse below.
     */
    @POST("StopChargingProcess")
    Observable<ApiResponse> StopChargingProcess(@Body HashMap request);

    /**
     * The signature does not fix the request keys. Whatever the HashMap holds is sent, and a
     * missing key reaches the server as an absent JSON field rather than failing here.
     */
    @POST("GetDistricts")
    Observable<ApiResponse<List<DistrictModel>>> GetDistricts(@Body HashMap request);

    /**
     * This call takes no parameters, so Retrofit sends the POST with no body at all.
     * GetCallCenterNumber works the same way.
     */
    @POST("GetCities")
    Observable<ApiResponse<List<CityModel>>> GetCities();

    @POST("GetChargingTransactionInfo")
    Observable<ApiResponse<ChargingTransactionInfo>> GetChargingTransactionInfo(@Body HashMap request);

    @POST("SetUserSharzCard")
    Observable<ApiResponse> SetUserSharzCard(@Body HashMap request);

    @POST("GetUserSharzCards")
    Observable<ApiResponse<List<SharzCardModel>>> GetUserSharzCards(@Body HashMap request);

    @POST("GetSharzProducts")
    Observable<ApiResponse<List<SharzProduct>>> GetSharzProducts(@Body HashMap request);

    @POST("GetCallCenterNumber")
    Observable<ApiResponse<String>> GetCallCenterNumber();

    @POST("GetMerchantById")
    Observable<ApiResponse<MerchanDetailModel>> GetMerchantById(@Body HashMap request);

    @POST("ForgetPasswordSecure")
    Observable<ApiResponse> ForgetPasswordSecure(@Body HashMap request);

    @POST("ForgetPassword")
    Observable<ApiResponse<ForgotPswModel>> ForgetPassword(@Body HashMap request);

    @POST("CheckOTP")
    Observable<ApiResponse> CheckOTP(@Body HashMap request);

    @POST("RemoveProfileSecure")
    Observable<ApiResponse> RemoveProfile(@Body HashMap request);

    @POST("SendOTPFlexWithoutLogin")
    Observable<ApiResponse> SendOTPFlexWithoutLogin(@Body HashMap request);

    @POST("GetChargeOperatorCPCodeStructure")
    Observable<ApiResponse<List<ChargeOperatorStruct>>> GetChargeOperatorCPCodeStructure(@Body HashMap request);

    /**
     * The Java name drops the V2 in the path, and the body is a typed ServiceListRequest instead
     * of a HashMap. ProfileUpdate, RemoveProfile, GetBanners and GetCustomerTransactions also call
     * paths whose names differ from the method names.
     */
    @POST("GetServiceListV2")
    Observable<ApiResponse<ServiceListResponse>> GetServiceList(@Body ServiceListRequest request);

    /**
     * Result carries a LoginModel. This interface keeps no state between calls, so nothing from
     * the login is added to later requests automatically.
     */
    @POST("LoginSecure")
    Observable<ApiResponse<LoginModel>> LoginSecure(@Body HashMap request);

    @POST("ChangePassword")
    Observable<ApiResponse> ChangePassword(@Body HashMap request);

    @POST("Banners")
    Observable<ApiResponse<List<BannerModel>>> GetBanners(@Body HashMap request);

    @POST("GetCarBrands")
    Observable<ApiResponse<List<UserCarBrand>>> GetCarBrands(@Body HashMap request);

    /**
     * The elements are UserCarBrandModel, not the UserCarModel used by GetUserCarBrandDetails.
     */
    @POST("GetCarModels")
    Observable<ApiResponse<List<UserCarBrandModel>>> GetCarModels(@Body HashMap request);

    @POST("ProfileUpdateV3")
    Observable<ApiResponse> ProfileUpdate(@Body HashMap request);

    @POST("SendOTPFlex")
    Observable<ApiResponse> SendOTPFlex(@Body HashMap request);

    @POST("SendOTP")
    Observable<ApiResponse> SendOTP(@Body HashMap request);

    @POST("GetFaqs")
    Observable<ApiResponse<List<FaqModel>>> GetFaqs(@Body HashMap request);

    @POST("GetCountryPhoneNumberStructure")
    Observable<ApiResponse<List<CountryModel>>> GetCountryPhoneNumberStructure(@Body HashMap request);

    @POST("GetUserProfile")
    Observable<ApiResponse<UserModel>> GetUserProfile(@Body HashMap request);

    /**
     * Result is a String here, while the remove call below returns an Integer, so the two replies
     * must be read differently.
     */
    @POST("SendUserCCardAddRequest")
    Observable<ApiResponse<String>> SendUserCCardAddRequest(@Body HashMap request);

    @POST("SendUserCCardRemoveRequest")
    Observable<ApiResponse<Integer>> SendUserCCardRemoveRequest(@Body HashMap request);

    @POST("InsertOrder")
    Observable<ApiResponse<Integer>> InsertOrder(@Body HashMap request);

    @POST("SetUserCarBrandDetailAdd")
    Observable<ApiResponse<String>> SetUserCarBrandDetailAdd(@Body HashMap request);

    @POST("GetUserCarBrandDetails")
    Observable<ApiResponse<List<UserCarModel>>> GetUserCarBrandDetails(@Body HashMap request);

    @POST("SetUserCarBrandDetailIsDefault")
    Observable<ApiResponse<String>> SetUserCarBrandDetailIsDefault(@Body HashMap request);

    @POST("SetUserCarBrandDetailIsDelete")
    Observable<ApiResponse<String>> SetUserCarBrandDetailIsDelete(@Body HashMap request);

    @POST("GetAllFilters")
    Observable<ApiResponse<List<FilterModel>>> GetAllFilters(@Body HashMap request);

    /**
     * Each MerchantModel nests its status, service list and location, so one call yields all of
     * that for every merchant.
     */
    @POST("GetMerchantList")
    Observable<ApiResponse<List<MerchantModel>>> GetMerchantList(@Body HashMap request);

    @POST("GetMerchantTransactions")
    Observable<ApiResponse<List<MerchantTransactionResponse>>> GetMerchantTransactions(@Body HashMap request);

    @POST("Logout")
    Observable<ApiResponse> Logout(@Body HashMap request);

    @POST("GetTransactions")
    Observable<ApiResponse<List<CustomerTransaction>>> GetCustomerTransactions(@Body HashMap request);

    /**
     * Like GetServiceList, this call takes a typed request object. Result is a plain String.
     */
    @POST("Payment")
    Observable<ApiResponse<String>> Payment(@Body PaymentRequest request);

    /**
     * Result bundles the Token with an OrderId and a RefNumber in one MPTokenModel.
     */
    @POST("GetMasterPassToken")
    Observable<ApiResponse<MPTokenModel>> GetMasterPassToken(@Body HashMap request);

    @POST("GetPaymentMethods")
    Observable<ApiResponse<List<PaymentInfoModel>>> GetPaymentMethods(@Body HashMap request);

}
