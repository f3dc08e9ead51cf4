/*
 * Builds a Retrofit proxy for DubbingApi and wraps four of its POST endpoints in methods that take
 * a plain string. Each wrapper turns the string into a request body with HttpUtils.encryptedBody
 * and passes the resulting Observable through applySchedulers from HttpUtils. The Retrofit object
 * comes from a RetrofitFactory that is created once and kept in RetrofitFactory.Holder, so every
 * HttpRepository shares it. getInstance hands out one shared repository. Endpoints without a
 * wrapper are reached through apiService directly.
 */
package app.network.api;

import com.renriria.dubbing.bean.response.AnchorListBean;
import com.renriria.dubbing.bean.response.BillListBean;
import com.renriria.dubbing.bean.response.DraftListBean;
import com.renriria.dubbing.bean.response.DubFinishListBean;
import com.renriria.dubbing.bean.response.DubOrderListBean;
import com.renriria.dubbing.bean.response.FileSaveBean;
import com.renriria.dubbing.bean.response.FragmentHomeBean;
import com.renriria.dubbing.bean.response.GetCodeBean;
import com.renriria.dubbing.bean.response.GoldListBean;
import com.renriria.dubbing.bean.response.LoginBean;
import com.renriria.dubbing.bean.response.OnLineMusicLabelListBean;
import com.renriria.dubbing.bean.response.OnLineMusicListBean;
import com.renriria.dubbing.bean.response.PayBean;
import com.renriria.dubbing.bean.response.PayResultBean;
import com.renriria.dubbing.bean.response.TextExampleListBean;
import com.renriria.dubbing.bean.response.VersionUpdateBean;
import com.wellazo.mybase.http.base.BaseResponse;

import app.log.core.LogUtil;
import app.net.HttpUtils;
import app.net.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class HttpRepository extends HttpUtils {
    /**
     * Shared repository filled in by getInstance; it stays null until the first call.
     */
    public static HttpRepository instance;
    /**
     * Retrofit-generated DubbingApi; each call returns a cold Observable that performs its HTTP
     * request only when subscribed.
     */
    public DubbingApi apiService;

    /**
     * Reuses the RetrofitFactory singleton if it exists, otherwise creates it, then asks its
     * Retrofit for a DubbingApi proxy.
     */
    public HttpRepository() {
        RetrofitFactory retrofitFactory;
        // 懒加载Retrofit单例
        synchronized (RetrofitFactory.Holder.class) {
            // The check runs inside the Holder class lock, so two threads constructing at once
            // cannot each create a RetrofitFactory.
            if (RetrofitFactory.Holder.instance == null) {
                LogUtil.log("RetrofitServiceManager", "新建构造器");
                RetrofitFactory.Holder.instance = new RetrofitFactory(null);
            }
            retrofitFactory = RetrofitFactory.Holder.instance;
        }
        // Runs after the lock is released; the proxy turns each annotated method below into a
        // request against the factory's base URL.
        apiService = retrofitFactory.retrofit.create(DubbingApi.class);

    }

    /**
     * Creates the repository on the first call and returns that same object on every later call.
     */
    public static HttpRepository getInstance() {
        if (instance == null)
            instance = new HttpRepository();
        return
                instance;
    }

    /**
     * 登录
     */
    public Observable<BaseResponse<LoginBean>> requestLogin(String data) {
        // The map returns its argument unchanged, so subscribers receive the BaseResponse exactly
        // as Retrofit parsed it; nothing is sent until someone subscribes.
        return applySchedulers(apiService.login(HttpUtils.encryptedBody(data))
                .map(new Function<BaseResponse<LoginBean>, BaseResponse<LoginBean>>() {
                    @Override
                    public BaseResponse<LoginBean> apply(BaseResponse<LoginBean> tBaseResponse) throws Exception {
                        return tBaseResponse;
                    }
                }));
    }

    /**
     * 创建订单
     */
    public Observable<BaseResponse<PayBean>> requestOrder(String data) {
        // Same shape as requestLogin: data is turned into a body by encryptedBody, and the order
        // response passes unchanged through the identity map to applySchedulers.
        return applySchedulers(apiService.createOrder(HttpUtils.encryptedBody(data))
                .map(new Function<BaseResponse<PayBean>, BaseResponse<PayBean>>() {
                    @Override
                    public BaseResponse<PayBean> apply(BaseResponse<PayBean> tBaseResponse) throws Exception {
                        return tBaseResponse;
                    }
                }));
    }

    /**
     * 查询支付结果
     * @param url 查询支付结果url
     * @param data 参数
     */
    public Observable<BaseResponse<PayResultBean>> requestPay(String url, String data) {
        // url fills Retrofit's @Url parameter, so a full URL replaces the base URL and a relative
        // one is resolved against it; data becomes the body, as in the other wrappers.
        return applySchedulers(apiService.getByUrlPayResult(url, HttpUtils.encryptedBody(data))
                .map(new Function<BaseResponse<PayResultBean>, BaseResponse<PayResultBean>>() {
                    @Override
                    public BaseResponse<PayResultBean> apply(BaseResponse<PayResultBean> tBaseResponse) throws Exception {
                        return tBaseResponse;
                    }
                }));
    }

    /**
     * 检查版本更新
     */
    public Observable<BaseResponse<VersionUpdateBean>> requestVersionUpdate(String data) {
        // Update check built like the other wrappers; the version response passes through the
        // identity map unchanged.
        return applySchedulers(apiService.checkAppUpdate(HttpUtils.encryptedBody(data))
                .map(new Function<BaseResponse<VersionUpdateBean>, BaseResponse<VersionUpdateBean>>() {
                    @Override
                    public BaseResponse<VersionUpdateBean> apply(BaseResponse<VersionUpdateBean> tBaseResponse) throws Exception {
                        return tBaseResponse;
                    }
                }));

    }

    /**
     * Every endpoint takes a single RequestBody; the methods in this class build it with
     * HttpUtils.encryptedBody.
     */
    public interface DubbingApi {
        /**
         * 用户注册登录
         */
        @POST("rtInterAct/user/login")
        Observable<BaseResponse<LoginBean>> login(
                @Body RequestBody body
        );

        /**
         * 注销
         */
        @POST("rtInterAct/user/logout")
        Observable<BaseResponse> logout(
                @Body RequestBody body
        );

        /**
         * 注销账号
         */
        @POST("rtInterAct/user/destroy")
        Observable<BaseResponse> destroyAccount(
                @Body RequestBody body
        );

        /**
         * 获取验证码
         */
        @POST("rtInterAct/user/getTelCode")
        Observable<BaseResponse<GetCodeBean>> getVerifyCode(
                @Body RequestBody body
        );

        /**
         * 首页数据
         */
        @POST("rtInterAct/index")
        Observable<BaseResponse<FragmentHomeBean>> getHomeData(
                @Body RequestBody body
        );

        /**
         * 获取音乐列表
         */
        @POST("rtInterAct/music/list")
        Observable<BaseResponse<OnLineMusicListBean>> getMusicList(
                @Body RequestBody body
        );

        /**
         * 获取音乐分类列表
         */
        @POST("rtInterAct/music/cateList")
        Observable<BaseResponse<OnLineMusicLabelListBean>> getMusicLabelList(
                @Body RequestBody body
        );

        /**
         * Dub order list; its relative path is resolved against the Retrofit base URL, like the
         * other fixed paths.
         */
        @POST("rtInterAct/bill/dubOrder")
        Observable<BaseResponse<DubOrderListBean>> getDubOrderList(
                @Body RequestBody body
        );

        /**
         * 金币列表
         */
        @POST("rtInterAct/dub/coinSets")
        Observable<BaseResponse<GoldListBean>> getGoldList(
                @Body RequestBody body
        );

        /**
         * Bill list endpoint, whose data arrives as a BillListBean inside BaseResponse.
         */
        @POST("rtInterAct/bill/mybill")
        Observable<BaseResponse<BillListBean>> getBillList(
          @Body RequestBody body
        );

        /**
         * 获取版本更新信息
         */
        @POST("rtInterAct/dub/appUpdate")
        Observable<BaseResponse<VersionUpdateBean>> checkAppUpdate(
                @Body RequestBody body
        );

        /**
         * 保存文件
         */
        @POST("rtInterAct/dub/saveFile")
        Observable<BaseResponse<FileSaveBean>> saveFile(
                @Body RequestBody body
        );

        /**
         * 创建订单
         */
        @POST("rtInterAct/dub/order")
        Observable<BaseResponse<PayBean>> createOrder(
                @Body RequestBody body
        );

        /**
         * 查询支付结果
         *
         * @param url 查询支付结果url
         */
        @POST
        Observable<BaseResponse<PayResultBean>> getByUrlPayResult(@Url String url,
                                                                  @Body RequestBody body
        );

        /**
         * Generic POST to a caller-given URL whose response is kept as a raw BaseResponse with no
         * typed data; none of the wrapper methods call it.
         */
        @POST
        Observable<BaseResponse> postByUrl(@Url String url,
                                           @Body RequestBody body
        );

        /**
         * 保存草稿
         */
        @POST("rtInterAct/dub/saveDraft")
        Observable<BaseResponse> saveDraft(
                @Body RequestBody body
        );

        /**
         * 草稿列表
         */
        @POST("rtInterAct/dub/myDraft")
        Observable<BaseResponse<DraftListBean>> getDraftList(
                @Body RequestBody body
        );

        /**
         * 删除草稿
         */
        @POST("rtInterAct/dub/delDraft")
        Observable<BaseResponse> deleteDraft(
                @Body RequestBody body
        );

        /**
         * 保存成片
         */
        @POST("rtInterAct/dub/saveFinProduct")
        Observable<BaseResponse<FileSaveBean>> saveFinishedProduct(
                @Body RequestBody body
        );

        /**
         * 成片列表
         */
        @POST("rtInterAct/dub/finProduct")
        Observable<BaseResponse<DubFinishListBean>> getFinishedProductList(
                @Body RequestBody body
        );

        /**
         * 删除成片
         */
        @POST("rtInterAct/dub/delFinProduct")
        Observable<BaseResponse> deleteFinishedProduct(
                @Body RequestBody body
        );

        /**
         * 配音示例文字
         */
        @POST("rtInterAct/dub/templist")
        Observable<BaseResponse<TextExampleListBean>> getTextExampleList(
                @Body RequestBody body
        );

        /**
         * 获取主播列表
         */
        @POST("rtInterAct/dub/anchor")
        Observable<BaseResponse<AnchorListBean>> getAnchorList(
                @Body RequestBody body
        );
    }

}
