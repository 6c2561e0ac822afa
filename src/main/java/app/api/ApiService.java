/*
 * Declares the server endpoints. All of them are form-encoded POSTs whose replies Gson parses into
 * the listed types and ApiClient's adapter wraps as ApiCall. Most calls send the stored session
 * token as "token"; registration, sending and checking codes, PIN sign-in and PIN reset send the
 * phone number instead. Nothing is sent until enqueue() is called on the returned ApiCall.
 */
package app.api;

import com.kalyankuber.alpha.eegfghjk.DataAppDetails;
import com.kalyankuber.alpha.eegfghjk.DataDesawarList;
import com.kalyankuber.alpha.eegfghjk.DataLogIN;
import com.kalyankuber.alpha.eegfghjk.DataMain;
import com.kalyankuber.alpha.eegfghjk.DataStarlineGameList;
import com.kalyankuber.alpha.eegfghjk.DataWalletHistory;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * getStartupData and getAppDetails use the same app_details path and the same field. They
     * differ only in which callback handles the reply.
     */
    @FormUrlEncoded @POST("app_details")
    ApiCall<DataAppDetails> getStartupData(@Field("token") String token);

    @FormUrlEncoded @POST("app_details")
    ApiCall<DataAppDetails> getAppDetails(@Field("token") String token);

    @FormUrlEncoded @POST("register")
    ApiCall<DataMain> register(@Field("name") String name, @Field("phone") String phone);

    @FormUrlEncoded @POST("send_otp")
    ApiCall<DataMain> sendOtp(@Field("phone") String phone);

    /**
     * Code checks, PIN calls and the profile update reply with DataLogIN; most other write calls
     * reply with DataMain.
     */
    @FormUrlEncoded @POST("verify_otp")
    ApiCall<DataLogIN> verifyOtp(@Field("phone") String phone, @Field("otp") String otp);

    @FormUrlEncoded @POST("set_mpin")
    ApiCall<DataLogIN> setMpin(@Field("token") String token, @Field("mpin") String mpin);

    @FormUrlEncoded @POST("login_mpin")
    ApiCall<DataLogIN> loginMpin(@Field("phone") String phone, @Field("mpin") String mpin);

    @FormUrlEncoded @POST("reset_mpin")
    ApiCall<DataLogIN> resetMpin(@Field("phone") String phone, @Field("otp") String otp, @Field("mpin") String mpin);

    /**
     * Wallet and history share the DataWalletHistory reply shape, so one statement adapter serves
     * both.
     */
    @FormUrlEncoded @POST("wallet")
    ApiCall<DataWalletHistory> getWallet(@Field("token") String token);

    /**
     * type is sent as a plain form integer next to the token.
     */
    @FormUrlEncoded @POST("history")
    ApiCall<DataWalletHistory> getHistory(@Field("token") String token, @Field("type") int type);

    @FormUrlEncoded @POST("starline_games")
    ApiCall<DataStarlineGameList> getStarlineGames(@Field("token") String token);

    @FormUrlEncoded @POST("desawar_games")
    ApiCall<DataDesawarList> getDesawarGames(@Field("token") String token);

    /** bids: "number:points" pairs joined by commas. */
    @FormUrlEncoded @POST("place_bids")
    ApiCall<DataMain> placeBids(@Field("token") String token, @Field("game") String game,
                                @Field("type") int type, @Field("bids") String bids);

    /**
     * Points travel as text, not as a number, in both withdraw and transfer.
     */
    @FormUrlEncoded @POST("withdraw")
    ApiCall<DataMain> withdrawPoints(@Field("token") String token, @Field("points") String points);

    /**
     * The Java parameter is named recipient but the form field is phone, so the server receives
     * the recipient's number as phone.
     */
    @FormUrlEncoded @POST("transfer")
    ApiCall<DataMain> transferPoints(@Field("token") String token, @Field("phone") String recipient,
                                     @Field("points") String points);

    /**
     * Sends a form integer type alongside the UPI text and the token.
     */
    @FormUrlEncoded @POST("upi")
    ApiCall<DataMain> updateUpi(@Field("token") String token, @Field("type") int type, @Field("upi") String upi);

    @FormUrlEncoded @POST("profile")
    ApiCall<DataLogIN> updateProfile(@Field("token") String token, @Field("name") String name,
                                     @Field("email") String email);
}
