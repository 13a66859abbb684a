/*
 * Declares the backend HTTP endpoints as a Retrofit interface: Retrofit builds the implementation
 * at runtime, and each method call or property read returns a Call that sends nothing until the
 * caller executes or enqueues it. Most endpoints return the raw body as a String for the caller to
 * parse. A few are typed and rely on a matching converter on the Retrofit instance. Several PHP
 * scripts serve many operations, chosen by an action, requesttype, type or get value the caller
 * passes. Methods sharing a path therefore differ only in those values, the HTTP verb and the
 * extra parameters. No state is kept here; the base URL, converters and HTTP client all come from
 * the Retrofit instance that creates the implementation.
 */
package net.torbevan.app2.tools.network

import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.data.PhysicalGoods
import net.torbevan.app2.data.PurchaseResponse
import net.torbevan.app2.data.UserPhysicalGoods
import net.torbevan.app2.data.VersionInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every Call returned is single-use, so a retry needs a fresh method call or clone() of the old
 * one.
 */
interface APIService {

    @get:GET("/download/app/vdartsapp.android.ver?")
    val versionInfo: Call<VersionInfo>


    @FormUrlEncoded
    @POST("/DealerAPI/retailer.php")
    fun retailerLogin(
        @Field("account") account: String,
        @Field("password") password: String
    ): Call<String>

    /**
     * Scan and confirm post to the same script and are told apart only by their fields: scan sends
     * code and token, while confirm sends status, remark, record_id and token.
     */
    @FormUrlEncoded
    @POST("/DealerAPI/lotteryCash.php")
    fun apiRetailerLotteryScan(
        @Field("code") code: String,
        @Field("token") token: String
    ): Call<String>

    @FormUrlEncoded
    @POST("/DealerAPI/lotteryCash.php")
    fun apiRetailerLotteryConfirm(
        @Field("status") status: String,
        @Field("remark") remark: String,
        @Field("record_id") record_id: String,
        @Field("token") token: String
    ): Call<String>

    @FormUrlEncoded
    @POST("/MemberAPI/login.php")
    fun memberLogin(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("member_login") member: String,
        @Field("app") app: String,
        @Field("device_token") device_token: String,
        @Field("src") os: String,
        @Field("system") android: String
    ): Call<String>

    /**
     * Sends no password or token; only member_login and app are posted to login2.php.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/login2.php")
    fun memberLoginNews(
        @Field("member_login") member: String,
        @Field("app") app: String
    ): Call<String>

    /**
     * Query parameters are appended in declaration order, e.g. account=a&nickname=b&email=c, each
     * value percent-encoded.
     */
    @GET("/MemberAPI/signupCheck.php?")
    fun memberCheck(@Query("account") account: String, @Query("nickname") nickname: String, @Query("email") email: String): Call<String>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path:
     * with a base path of /api/ it becomes /api/MemberAPI/memberGet.php, while the slashed paths
     * stay at /MemberAPI/. The token travels in a header named WWW-Authenticate, not the query.
     */
    @GET("MemberAPI/memberGet.php")
    fun getUserData(@Header("WWW-Authenticate") deviceToken: String): Call<String>

    /**
     * cardUnbind, cardBind and cardCheck all carry the token in the WWW-Authenticate header. The
     * unbind and bind calls use the query name cardNo, while cardCheck uses card_no.
     */
    @GET("/MemberAPI/cardUnbind.php?")
    fun apiCardUnbind(@Header("WWW-Authenticate") token: String, @Query("cardNo") cardNo: String): Call<String>

    @GET("/MemberAPI/messageGet.php?")
    fun apiGetMessages(@Query("source") source: String,@Query("lang") lang: String,@Query("token") token: String): Call<String>

    @GET("/MemberAPI/messageViewLog.php?")
    fun apiReadMessages(@Query("source") source: String,@Query("message_id") message_id: String,@Query("device") device: String,@Query("token") token: String): Call<String>

    /**
     * league3Match.php backs most league calls, with the caller's action value choosing the
     * operation. This GET and the POST below share the path but differ in verb and parameters.
     */
    @GET("/MemberAPI/league3Match.php")
    fun apiLeagueHostGameFee(
        @Query("token") deviceToken: String,
        @Query("action") action: String
    ): Call<String>

    /**
     * is_sending_creating is a Boolean written through toString(), so the body carries
     * is_sending_creating=true or is_sending_creating=false.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/league3Match.php")
    fun apiLeagueHostGame(
        @Field("token") deviceToken: String,
        @Field("name") name: String,
        @Field("target_type") target_type: String,
        @Field("need_approval") need_approval: String,
        @Field("start_time") start_time: String,
        @Field("apply_deadline") apply_deadline: String,
        @Field("match_detail") match_detail: String,
        @Field("application_fee") application_fee: String,
        @Field("action") action: String,
        @Field("is_sending_creating") is_sending_creating: Boolean
    ): Call<String>

    /**
     * league4Match.php chooses its operation by requesttype instead of action. None of the fifteen
     * fields is nullable, so all are always posted.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/league4Match.php")
    fun apiLeagueHostGameDoubleKo(
        @Field("token") deviceToken: String,
        @Field("requesttype") requesttype: String,
        @Field("name") name: String,
        @Field("match_detail") match_detail: String,
        @Field("start_time") start_time: String,
        @Field("apply_deadline") apply_deadline: String,
        @Field("target_type") target_type: String,
        @Field("password") password: String,
        @Field("player_mode") player_mode: String,
        @Field("application_fee") application_fee: String,
        @Field("is_game") is_game: String,
        @Field("device_type") device_type: String,
        @Field("rounds_time") rounds_time: String,
        @Field("rule") rule: String,
        @Field("is_sending_creating") is_sending_creating: Boolean
    ): Call<String>

    /**
     * Int parameters are written in decimal, e.g. match_id 42 gives match_id=42.
     */
    @GET("/MemberAPI/league4Match.php")
    fun apiLeagueGetGameDoubleInfo(
        @Query("token") deviceToken: String,
        @Query("match_id") match_id: Int,
        @Query("requesttype") requesttype: String
    ): Call<String>

    /**
     * This method and apiLeagueGetMemberListTest have the same path and parameter list, so only
     * the type and requesttype values the caller passes tell the two requests apart. For example,
     * page 2 and page_num 20 encode as page=2&page_num=20.
     */
    @GET("/MemberAPI/league4Match.php")
    fun apiLeagueGetGameTestList(
        @Query("token") deviceToken: String,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("page_num") page_num: Int,
        @Query("requesttype") requesttype: String
    ): Call<String>
    @GET("/MemberAPI/league4Match.php")
    fun apiLeagueGetMemberListTest(
        @Query("token") deviceToken: String,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("page_num") page_num: Int,
        @Query("requesttype") requesttype: String
    ): Call<String>
    @GET("/MemberAPI/league4Match.php")
    fun apiLeagueTotalGameMode(
        @Query("requesttype") requesttype: String,
        @Query("token") token: String
    ): Call<String>
    /**
     * action, mail_id and status go into the URL unchanged; status is an Int written in decimal.
     */
    @GET("/MemberAPI/league3Match.php")
    fun apiUpdateMailStatus(
        @Query("token") deviceToken: String,
        @Query("action") action: String,
        @Query("mail_id") mail_id: String,
        @Query("status") status: Int
    ): Call<String>

    /**
     * Quit and cancel share the path and signature. The two requests differ only in the action
     * string the caller supplies.
     */
    @GET("/MemberAPI/league3Match.php")
    fun apiLeagueQuitJoinedGame(
        @Query("token") deviceToken: String,
        @Query("action") action: String,
        @Query("match_id") match_id: String
    ): Call<String>

    @GET("/MemberAPI/league3Match.php")
    fun apiLeagueCancelJoinedGame(
        @Query("token") deviceToken: String,
        @Query("action") action: String,
        @Query("match_id") match_id: String
    ): Call<String>

    @GET("/MemberAPI/league3Match.php")
    fun apiLeagueJoinGame(
        @Query("token") deviceToken: String,
        @Query("match_id") match_id: String,
        @Query("action") action: String
    ): Call<String>

    @GET("/MemberAPI/league3Match.php")
    fun apiLeagueGetGameList(
        @Query("token") deviceToken: String,
        @Query("action") action: String
    ): Call<String>

    @GET("/MemberAPI/league3Match.php")
    fun apiLeagueGetMemberList(
        @Query("token") deviceToken: String,
        @Query("action") action: String
    ): Call<String>
    /**
     * Unlike the league3Match.php joins, this one posts a form body, so password travels in the
     * body rather than the URL.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/league4Match.php")
    fun apiLeagueJoinGameTest(
        @Field("token") deviceToken: String,
        @Field("match_id") match_id: Int,
        @Field("password") password: String,
        @Field("requesttype") requesttype: String
    ): Call<String>

    /**
     * The parameter named type is sent as action, so it chooses the league3Match.php operation
     * like the other action arguments.
     */
    @GET("/MemberAPI/league3Match.php")
    fun apiLeagueGetRankList(
        @Query("token") deviceToken: String,
        @Query("action") type: String
    ): Call<String>

    /**
     * start_date and end_date are sent as the caller formats them; nothing here checks or converts
     * them.
     */
    @GET("/MemberAPI/record.php?")
    fun apiGetRatingRecord(
        @Query("game") game: String,
        @Query("start_date") start_date: String,
        @Query("end_date") end_date: String,
        @Query("token") token: String
    ): Call<String>

    /**
     * Both vpointGet.php calls send the token. The second also adds a type parameter.
     */
    @GET("/MemberAPI/vpointGet.php")
    fun apiUpdateVCoin(@Query("token") token: String): Call<String>

    @GET("/MemberAPI/vpointGet.php")
    fun apiUpdateRechargedAndGiftedVCoin(@Query("type") type: String, @Query("token") token: String): Call<String>

    /**
     * getVPoint and apiGiftForInstallApp both post to vpointAdd.php, with action choosing the
     * operation; only the latter sends name.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/vpointAdd.php")
    fun getVPoint(@Field("action") action: String, @Field("token") token: String): Call<String>

    @FormUrlEncoded
    @POST("/MemberAPI/vpointAdd.php")
    fun apiGiftForInstallApp(
        @Field("token") token: String,
        @Field("action") action: String,
        @Field("name") name: String
    ): Call<String>

    @GET("/MemberAPI/league3Match.php")
    fun apiGetMailList(
        @Query("token") deviceToken: String,
        @Query("action") action: String,
        @Query("lang") lang: String
    ): Call<String>

    /**
     * gameRoundGetPlayers.php is called with two query shapes: gameId alone here, or game with
     * start_date and end_date in apiGetGameHistory.
     */
    @GET("/MemberAPI/gameRoundGetPlayers.php?")
    fun apiGetGameRound(@Query("gameId") gameId: String, @Query("token") token: String): Call<String>


    @GET("/MemberAPI/gameRoundGetPlayers.php?")
    fun apiGetGameHistory(@Query("game") game: String,
                          @Query("start_date") start_date: String,
                          @Query("end_date") end_date: String,
                          @Query("token") token: String
    ): Call<String>


    /**
     * Typed result: the registered converter must turn the body into List<PhysicalGoods>. A
     * conversion error reaches onFailure, or is thrown from execute(), rather than coming back as
     * a response.
     */
    @GET("/MemberAPI/fxPersonal.php")
    fun apiGetPhysicalGoods(@Query("type") type: String,
                            @Query("language") language: String,
                            @Query("token") token: String): Call<List<PhysicalGoods>>

    /**
     * The Int parameter named type is sent as is_fx_vpp, e.g. 1 gives is_fx_vpp=1.
     */
    @GET("/MemberAPI/fxPersonal.php")
    fun apiGetPurchasedPhysicalGoods(@Query("is_fx_vpp") type: Int,
                                     @Query("language") language: String,
                                     @Query("token") token: String ): Call<List<UserPhysicalGoods>>

    /**
     * fxPersonal.php also serves the goods GETs above; this POST picks its operation through
     * action.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/fxPersonal.php")
    fun apiBuyItem(@Field("action") action: String,
                   @Field("i18n_index") i18n_index: String,
                   @Field("time_val") time_val: String,
                   @Field("token") token: String
    ): Call<String>

    /**
     * Same fields as apiBuyItem plus price_json. A JSON string there is percent-encoded in the
     * form body, e.g. {"a":1} is sent as %7B%22a%22%3A1%7D.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/fxPersonal.php")
    fun apiBuyItemWithPriceJson(@Field("action") action: String,
                   @Field("i18n_index") i18n_index: String,
                   @Field("time_val") time_val: String,
                   @Field("price_json") price_json: String,
                   @Field("token") token: String
    ): Call<String>

    /**
     * id is sent as i18n_index and count as a decimal Int. The body is parsed into
     * PurchaseResponse, so a matching converter is needed.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/fxPersonal.php")
    fun apiBuyPhysicalGoods(
        @Field("i18n_index") id: String,
        @Field("address") address: String,
        @Field("consignee") consignee: String,
        @Field("telephone") telephone: String,
        @Field("member_remark") member_remark: String,
        @Field("game_type") gameType: String,
        @Field("count") count: Int,
        @Field("action") action: String,
        @Field("token") token: String
    ): Call<PurchaseResponse>

    @FormUrlEncoded
    @POST("/MemberAPI/cardGet.php")
    fun apiCardGet(@Field("token") token: String): Call<String>

    @GET("/MemberAPI/cardBind.php?")
    fun apiBindCard(@Header("WWW-Authenticate") deviceToken: String, @Query("cardNo") cardNo: String): Call<String>

    @GET("/MemberAPI/cardCheck.php?")
    fun apiCheckCard(@Header("WWW-Authenticate") deviceToken: String, @Query("card_no") card_no: String): Call<String>

    /**
     * fxHot.php is also used by apiGetHotProductList, which omits type and returns the raw String
     * instead of CustomEffectStyleListData.
     */
    @GET("/MemberAPI/fxHot.php?")
    fun apiGetStyleList(
        @Query("type") type: String,
        @Query("lang") language: String,
        @Query("token") token: String
    ): Call<CustomEffectStyleListData>

    /**
     * All values go in the URL, so price_json is percent-encoded into the query string; show_style
     * is written in decimal.
     */
    @GET("/MemberAPI/fxGetAllBak2.php?")
    fun apiGetBackgroundList(
        @Query("is_show_price") is_show_price: String,
        @Query("type") type: String,
        @Query("price_json") price_json: String,
        @Query("token") token: String,
        @Query("show_style") show_style: Int): Call<String>

    @GET("/MemberAPI/fxPersonal.php?")
    fun apiGetGoodsList(@Query("type") type: String,
                        @Query("is_expiry_date") is_expiry_date: String,
                        @Query("language") language: String,
                        @Query("price_json") price_json: String,
                        @Query("token") token: String,
                        @Query("show_style") show_style: Int): Call<String>


    /**
     * Despite being a GET, every value is in the query string, so long my_list or price_json
     * values lengthen the URL itself.
     */
    @GET("/MemberAPI/fxUsedEdit2.php?")
    fun apiBuyBackground(@Query("my_list") my_list: String,
                         @Query("img_index") img_index: String,
                         @Query("time_val") time_val: String,
                         @Query("price_json") price_json: String,
                         @Query("token") token: String): Call<String>

    @GET
    @Streaming
    fun apiDownloadFile(@Url fileUrl: String): Call<ResponseBody>

    @GET("/MemberAPI/memberToken.php?")
    fun apiQRLogin(@Query("token") token: String, @Query("game_token") game_token: String): Call<String>

    /**
     * lotteryRecord.php answers several GET shapes chosen by get. The list, functions, detail and
     * getGiftCount calls differ only in which extra parameters accompany it; offset is a String
     * here.
     */
    @GET("/MemberAPI/lotteryRecord.php?")
    fun apiGiftList(@Query("get") get: String,@Query("status") status: String,@Query("type") type: String,@Query("offset") offset: String,@Query("token") token: String): Call<String>

    @GET("/MemberAPI/lotteryRecord.php?")
    fun apiGiftFunctions(@Query("get") get: String, @Query("token") token: String): Call<String>

    @GET("/MemberAPI/lotteryRecord.php?")
    fun apiGiftDetail(@Query("get") get: String, @Query("record_id") record_id: String, @Query("token") token: String): Call<String>

    /**
     * Deletion posts action and token to the same script as a form body instead of a query.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/lotteryRecord.php")
    fun apiGiftDelete(@Field("action") action: String, @Field("token") token: String): Call<String>

    /**
     * lotteryLuckySpin.php takes GETs from apiGetLottery and apiLotteryList and a POST from
     * apiLotteryAward.
     */
    @GET("/MemberAPI/lotteryLuckySpin.php?")
    fun apiGetLottery(
        @Query("token") token: String,
        @Query("language") language: String,
        @Query("type") type: String
    ): Call<String>

    /**
     * The parameter named type is posted as vpoint_type; price is a String, so the caller formats
     * it.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/lotteryLuckySpin.php")
    fun apiLotteryAward(
        @Field("vpoint_type") type: String,
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("price") price: String
    ): Call<String>

    @GET("/MemberAPI/lotteryLuckySpin.php?")
    fun apiLotteryList(@Query("token") token: String, @Query("type") type: String): Call<String>

    /**
     * cancelAccount.php is read by GET with just the token; apiSendDeleteAccount posts to it.
     */
    @GET("/MemberAPI/cancelAccount.php")
    fun apiGetDeleteAccount(@Query("token") token: String): Call<String>

    /**
     * timestamp is an Int and is capped at 2147483647, so a millisecond clock value would not fit
     * without the caller truncating it. sign is posted as given.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/cancelAccount.php")
    fun apiSendDeleteAccount(@Field("token") token: String, @Field("timestamp") timestamp: Int, @Field("sign") sign: String): Call<String>

    @GET("/MemberAPI/lotteryRecord.php?")
    fun getGiftCount(@Query("token") token: String, @Query("get") get: String): Call<String>

    /**
     * productId, purchaseToken and orderId are posted exactly as the caller passes them; the GET
     * on the same path below sends only the token.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/vpointRechargeForAndroid.php")
    fun apiVpointRechargeAndroid(
        @Field("token") token: String,
        @Field("productId") productId: String,
        @Field("purchaseToken") purchaseToken: String,
        @Field("orderId") orderId: String
    ): Call<String>

    @GET("/MemberAPI/vpointRechargeForAndroid.php")
    fun apiGetProductList(@Query("token") token: String): Call<String>


    /**
     * Every sign-up field is a non-null String and always posted, so a caller with no value for
     * one still has to pass a String.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/signup.php")
    fun memberSignUp(
        @Field("account") account: String,
        @Field("realname") realname: String,
        @Field("nickname") nickname: String,
        @Field("birthday") birthday: String,
        @Field("password") password: String,
        @Field("nation") nation: String,
        @Field("email") email: String,
        @Field("address") address: String,
        @Field("phone") phone: String,
        @Field("gender") gender: String
    ): Call<String>


    @GET("/MemberAPI/fxHot.php?")
    fun apiGetHotProductList(
        @Query("lang") language: String,
        @Query("token") token: String
    ): Call<String>

    /**
     * Sends only lang; unlike the product calls, no token is attached.
     */
    @GET("/MemberAPI/slideDetailGet.php?")
    fun apiGetAdsPic(
        @Query("lang") language: String
    ): Call<String>


    /**
     * The parameter temp is posted under the name lang.
     */
    @FormUrlEncoded
    @POST("/MemberAPI/suggestion.php?")
    fun apiFeedback(
        @Field("token") token: String,
        @Field("type") type: String,
        @Field("opinion") opinion: String,
        @Field("message_id") message_id: String,
        @Field("lang") temp: String
    ): Call<String>

}
