/*
 * Builds form-parameter maps for the app's server endpoints and passes each one to BaseApi's
 * request helpers, or straight to OkHttpUtils for file uploads. Every public method is static and
 * void, and results reach the caller only through the callback it passes in. Most methods start
 * from createParams() and call createSign part-way through, so the order of map.put calls decides
 * which keys are already in the map when signing runs and which are added after it. Several
 * methods read the session token from App.getInstance() instead of taking it as an argument, so
 * they depend on that shared state at the moment they are called. Methods that take an int type or
 * role either choose among article, belles-lettres and school-article URLs or build the path with
 * getPrePathByRole.
 */
package com.norralia.leifeng2.api;

import android.text.TextUtils;
import android.util.Log;

import com.android.lib.sdk.http.BaseApi;
import com.android.lib.sdk.http.HttpCallback;
import com.android.lib.sdk.http.bean.BaseResponse;
import com.android.lib.util.LogUtils;
import com.norralia.leifeng2.App;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields and keeps no state between calls. Each endpoint is a static method that
 * builds its own map, so calls don't share anything except what BaseApi and App provide.
 */
public class LeifengApi extends BaseApi {

    /**
     * 注册验证码
     *
     * @param mobile
     * @param callback
     */
    //		* 参数名	类型	备注
    //		* mobile	string	手机号+86开头
    public static <T> void smsRegister(String mobile, HttpCallback<BaseResponse<T>, T> callback) {

        // The mobile number goes through String.valueOf, so a null mobile is sent as the
        // four-letter text null rather than being left out. The same holds for every
        // String.valueOf-wrapped String field in this class. Nothing here checks for or adds the
        // +86 prefix that the comment above asks for.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));

        // Uses the four-argument request and never calls createSign. The third argument is the tag
        // string for this call.
        request(AppConfig.SMS_REGISTER, map, "smsRegister", callback);
    }


    /**
     * 修改密码的验证码
     *
     * @param mobile
     * @param callback
     */

    public static <T> void smsChangePassword(String mobile, HttpCallback<BaseResponse<T>, T> callback) {

        // Builds the same body as smsRegister, with only the mobile field. Only the
        // SMS_CHANGE_PASSWORD URL and the tag differ, so a change to the body of one
        // verification-code request usually has to be made in the other as well.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));

        request(AppConfig.SMS_CHANGE_PASSWORD, map, "smsChangePassword", callback);
    }


    /**
     * 用户注册
     *
     * @param mobile
     * @param password
     * @param captchaCode
     * @param callback
     */
    //		* 参数名	类型	备注
    //		* mobile	string	手机号
    //		* password	string	密码
    //		* captcha_code	string	验证码

    public static <T> void userRegister(String mobile, String password, String type, String captchaCode, String unionId, String nickname
            , String avatar, int role, HttpCallback<BaseResponse<T>, T> callback) {

        // The four required fields go in before signing. role is an int and is sent as its decimal
        // text, so role 2 becomes "2".
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("password", String.valueOf(password));
        map.put("captcha_code", String.valueOf(captchaCode));
        map.put("role", String.valueOf(role));

        // createSign runs at this point, so it sees mobile, password, captcha_code and role but
        // none of the third-party fields added below.
        createSign(map);

        // These optional fields are null-checked and put without conversion. A null type, unionId,
        // nickname or avatar therefore leaves its key out instead of sending the text null. An
        // empty string is still sent.
        if (type != null) map.put("type", type);
        if (unionId != null) map.put("unionid", unionId);
        if (nickname != null) map.put("nickname", nickname);
        if (avatar != null) map.put("avatar", avatar);

        // Every method in this class that calls createSign and then request passes false as the
        // fifth argument, as this one does.
        request(AppConfig.USER_REGISTER, map, "userRegister", callback, false);
    }

    /**
     * 用户登录
     *
     * @param mobile
     * @param password
     * @param callback
     */
    //		* 参数名	类型	备注
    //		* mobile	string	手机号
    //		* password	string	密码
    public static <T> void userLogin(String mobile, String password, HttpCallback<BaseResponse<T>, T> callback) {

        // Login with mobile and password only, with no signing step and the four-argument request.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("password", String.valueOf(password));

        // The target is a literal URL string, not an AppConfig constant. Changing the host in
        // AppConfig therefore does not change where this call goes.
        request("https://api.host.example/ruoyi-admin/user/login", map, "userLogin", callback);
    }

    /**
     * 绑定第三方登录
     *
     * @param mobile
     * @param password
     * @param type
     * @param unionId
     * @param nickname
     * @param avatar
     * @param callback
     */
    //* mobile		string		手机号	11
    //* password		string		密码	5
    //* type			string		三方类型（1：QQ，2：微信）	1
    //* unionid		string			三方唯一id	20
    public static <T> void userLogin(String mobile, String password, String type, String unionId, String nickname
            , String avatar, HttpCallback<BaseResponse<T>, T> callback) {

        // Same name as the plain login, but this overload posts to AppConfig.USER_LOGIN with
        // third-party fields. Only mobile and password are in the map when createSign runs.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("password", String.valueOf(password));

        createSign(map);
        // type, unionid, nickname and avatar are added after signing and go through
        // String.valueOf, so a null here is sent as the text null. userRegister handles the same
        // fields differently and drops a null one.
        map.put("type", String.valueOf(type));
        map.put("unionid", String.valueOf(unionId));
        map.put("nickname", String.valueOf(nickname));
        map.put("avatar", String.valueOf(avatar));

        // The tag userLoginWithBind keeps this overload apart from the plain userLogin tag,
        // although both methods share a name.
        request(AppConfig.USER_LOGIN, map, "userLoginWithBind", callback, false);
    }

    /**
     * 新的登录
     *
     * @param mobile
     * @param captchaCode
     * @param callback
     */
    public static <T> void newUserLogin(String mobile, String captchaCode, HttpCallback<BaseResponse<T>, T> callback) {
        // Login with mobile and code, posted to USER_LOGIN, the same URL the binding overload of
        // userLogin uses. This one is unsigned and uses the four-argument request.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        // The key is captche_code here and in the second newThreeLogin overload. The registration
        // and password methods send captcha_code instead.
        map.put("captche_code", String.valueOf(captchaCode));

        request(AppConfig.USER_LOGIN, map, "newUserLogin", callback);
    }

    /**
     * 第三方登录
     *
     * @param type
     * @param unionId
     * @param nickname
     * @param avatar
     * @param callback
     */
    public static <T> void newThreeLogin(String type, String unionId, String nickname, String avatar,
                                         HttpCallback<BaseResponse<T>, T> callback) {
        // Only type and unionid are in the map when signing runs; nickname and avatar are put in
        // afterwards. For example, type "2" with a unionId gives a signed map of those two keys
        // plus whatever createParams put in first.
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(type));
        map.put("unionid", String.valueOf(unionId));

        createSign(map);
        map.put("nickname", String.valueOf(nickname));
        map.put("avatar", String.valueOf(avatar));

        // Both newThreeLogin overloads reuse the newUserLogin tag and post to the same USER_LOGIN
        // URL as newUserLogin.
        request(AppConfig.USER_LOGIN, map, "newUserLogin", callback, false);
    }

    /**
     * Overload that adds mobile and captche_code to the third-party fields. It signs the same two
     * keys, type and unionid, as the shorter overload, so the phone fields are always added after
     * createSign.
     */
    public static <T> void newThreeLogin(String mobile, String captchaCode, String type, String unionId, String nickname, String avatar,
                                         HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(type));
        map.put("unionid", String.valueOf(unionId));

        createSign(map);
        map.put("mobile", String.valueOf(mobile));
        map.put("captche_code", String.valueOf(captchaCode));
        map.put("nickname", String.valueOf(nickname));
        map.put("avatar", String.valueOf(avatar));

        request(AppConfig.USER_LOGIN, map, "newUserLogin", callback, false);
    }


    /**
     * 是否绑定了第三方登录
     *
     * @param type     1QQ  2微信
     * @param unionId
     * @param callback
     */
    public static <T> void isBindThree(String type, String unionId, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned lookup. The comment above gives type 1 for QQ and 2 for WeChat, but the value
        // is sent as given with no check, and a null becomes the text null.
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(type));
        map.put("unionid", String.valueOf(unionId));
        request(AppConfig.USER_IS_BIND, map, "isBindThree", callback);
    }

    /**
     * 重置密码
     *
     * @param mobile
     * @param password
     * @param captchaCode
     * @param callback
     */
    //		* 参数名	类型	备注
    //		* mobile	string	手机号
    //		* password	string	密码
    //		* captchaCode	string	验证码

    public static <T> void userUpdatePassword(String mobile, String password, String captchaCode, HttpCallback<BaseResponse<T>, T> callback) {
        // Builds the same three fields as userForgetPassword, but never signs, adds no token and
        // uses the four-argument request.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("password", String.valueOf(password));
        map.put("captcha_code", String.valueOf(captchaCode));

        request(AppConfig.USER_UPDATE_PASSWORD, map, "userUpdatePassword", callback);
    }


    /**
     * Unlike userUpdatePassword, this signs mobile, password and captcha_code and then adds the
     * session token from App.
     */
    public static <T> void userForgetPassword(String mobile, String password, String captchaCode, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("password", String.valueOf(password));
        map.put("captcha_code", String.valueOf(captchaCode));

        createSign(map);
        // The token is put without String.valueOf, so whatever getToken returns, null included,
        // goes into the map unchanged.
        map.put("token", App.getInstance().getToken());

        request(AppConfig.USER_FORGET_PASSWORD, map, "userForgetPassword", callback, false);
    }


    /**
     * 第三方登录（不需要登录）
     *
     * @param unionId
     * @param type
     * @param callback
     */
    //		* unionid			string	唯一id
    //		* type				int		（1：QQ，2：微信）
    public static <T> void userThreeLogin(String unionId, String type, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned third-party lookup. unionid goes in before type, but since nothing is signed,
        // the order of the puts has no effect here.
        Map<String, String> map = createParams();
        map.put("unionid", String.valueOf(unionId));
        map.put("type", String.valueOf(type));

        request(AppConfig.USER_THREE_LOGIN, map, "userThreeLogin", callback);
    }


    /**
     * 图片上传
     *
     * @param filePath
     * @param bucket
     * @param callback
     */
    public static <T> void ossUpload(String filePath, String bucket, HttpCallback<BaseResponse<T>, T> callback) {

        // Skips createParams and request entirely and builds a multipart post directly through
        // OkHttpUtils, with the token from App and the given bucket. The part name is always the
        // current time in milliseconds followed by .jpg, whatever the real file type. filePath is
        // wrapped in a File here with no existence check.
        OkHttpUtils.post()
                .url(AppConfig.OSS_UPLOAD)
                .addParams("token", App.getInstance().getToken())
                .addParams("bucket", bucket)
                .addFile("file", System.currentTimeMillis() + ".jpg", new File(filePath))
                .tag("ossUpload")
                .build()
                .execute(doResult(callback));
    }

    /**
     * Same as ossUpload except that the part name ends in .mp4 and the tag differs; both post to
     * OSS_UPLOAD. doResult adapts the HttpCallback for OkHttpUtils' execute.
     */
    public static <T> void ossUploadVideo(String filePath, String bucket, HttpCallback<BaseResponse<T>, T> callback) {

        OkHttpUtils.post()
                .url(AppConfig.OSS_UPLOAD)
                .addParams("token", App.getInstance().getToken())
                .addParams("bucket", bucket)
                .addFile("file", System.currentTimeMillis() + ".mp4", new File(filePath))
                .tag("ossUploadVideo")
                .build()
                .execute(doResult(callback));
    }

    /**
     * 绑定微信
     */

    // type		string	1	三方类型（1：QQ，2：微信）
    // unionid		string	20	三方唯一id
    public static <T> void bindWechat(String unionId, String token, HttpCallback<BaseResponse<T>, T> callback) {
        // type is fixed at "2", matching WeChat in the type notes above. Each createSign(map,
        // true) call in this class already has token in the map. The one-argument form is called
        // both before and after token is added, depending on the method.
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(2));
        map.put("unionid", String.valueOf(unionId));
        map.put("token", String.valueOf(token));

        createSign(map, true);

        request(AppConfig.USER_BIND_THREE, map, "bindWechat", callback, false);
    }

    /**
     * Same as bindWechat but with no unionid, so only type and token are in the map when
     * createSign(map, true) runs.
     */
    public static <T> void unbindWechat(String token, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(2));
        map.put("token", String.valueOf(token));

        createSign(map, true);

        request(AppConfig.USER_UNBIND_THREE, map, "unbindWechat", callback, false);
    }

    /**
     * 绑定QQ
     */

    public static <T> void bindQQ(String unionId, String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Mirrors bindWechat with type fixed at "1", the QQ value in the type notes. The same
        // USER_BIND_THREE URL serves both bindings; only type and the tag tell them apart.
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(1));
        map.put("unionid", String.valueOf(unionId));
        map.put("token", String.valueOf(token));

        createSign(map, true);

        request(AppConfig.USER_BIND_THREE, map, "bindQQ", callback, false);
    }

    /**
     * Mirrors unbindWechat with type "1", posted to USER_UNBIND_THREE.
     */
    public static <T> void unbindQQ(String token, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(1));
        map.put("token", String.valueOf(token));

        createSign(map, true);

        request(AppConfig.USER_UNBIND_THREE, map, "unbindQQ", callback, false);
    }

    /**
     * 上传头像
     *
     * @param token
     * @param filePath
     * @param callback
     */
    public static <T> void userAvatar(String token, String filePath, HttpCallback<BaseResponse<T>, T> callback) {

        // When checkNet returns false, the method returns here without calling the callback, so
        // the caller gets neither a success nor a failure for that case.
        if (!checkNet()) {
            return;
        }

        // Unlike ossUpload, the token comes from the argument, and the part's file name is the
        // full filePath string, not a name made from the time. No createParams map is attached.
        OkHttpUtils.post()
                .url(AppConfig.USER_AVATAR)
                .addParams("token", token)
                .addFile("file", filePath, new File(filePath))
                .tag("userAvatar")
                .build()
                .execute(doResult(callback));

    }

    /**
     * 创建预览
     *
     * @param cateId
     * @param title
     * @param content
     * @param templateId
     * @param longitude
     * @param latitude
     * @param coverImage
     * @param callback
     */
    //* 参数名				类型		备注	长度
    //* cate_id		string		分类id	1
    //* title		string		标题	255
    //* content		string		内容	20000
    //* template_id	string		文章模板id	1
    //* longitude		string		经度	0
    //* latitude		string		纬度	0
    //* cover_image	string		封面图片相对原图地址	0
    public static <T> void createPreview(String token, String cateId, String title, String content, String musicUrl, String musicTitle, String musicTime, String templateId
            , String longitude, String latitude, String coverImage, String adviser, String author, String imageType, int type, HttpCallback<BaseResponse<T>, T> callback, String align) {
        // Each optional field is added only when TextUtils.isEmpty is false, so null and "" are
        // treated the same way and the key is left out entirely.
        Map<String, String> map = createParams();

        if (!TextUtils.isEmpty(cateId)) {
            map.put("cate_id", String.valueOf(cateId));
        }

        if (!TextUtils.isEmpty(title)) {
            map.put("title", String.valueOf(title));
        }

        if (!TextUtils.isEmpty(content)) {
            map.put("content", String.valueOf(content));
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", String.valueOf(longitude));
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", String.valueOf(latitude));
        }
        // align is put without String.valueOf. The empty check above already rules out null, so
        // nothing here can put a null value.
        if (!TextUtils.isEmpty(align)) {
            map.put("align", align);
        }
        if (!TextUtils.isEmpty(coverImage)) {
            map.put("cover_image", String.valueOf(coverImage));
        }
        // adviser, author and image_type are considered only when type is not 1. For example, type
        // 2 or 3 can carry an author, but type 1 never sends one even when author is non-empty.
        if (type != 1) {
            if (!TextUtils.isEmpty(adviser)) {
                map.put("adviser", String.valueOf(adviser));
            }
            if (!TextUtils.isEmpty(author)) {
                map.put("author", String.valueOf(author));
            }
            if (!TextUtils.isEmpty(imageType)) {
                map.put("image_type", String.valueOf(imageType));
            }
        }
        // Signing sees only the fields added above. template_id, the music fields and token are
        // all put in after it, so they are not in the map when createSign runs.
        createSign(map);

        if (!TextUtils.isEmpty(templateId)) {
            map.put("template_id", String.valueOf(templateId));
        }

        // All three music checks test musicUrl. music_title and music_time are therefore sent only
        // together with a non-empty music_url. A title with an empty URL is dropped, while a null
        // title with a URL is sent as the text null.
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_url", String.valueOf(musicUrl));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_title", String.valueOf(musicTitle));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_time", String.valueOf(musicTime));
        }
        // token is always put in, through String.valueOf. The Log.e lines that follow write the
        // music and cover values under the tag Params on every call.
        map.put("token", String.valueOf(token));
        Log.e("Params", "music_title====>" + musicTitle);
        Log.e("Params", "music_url====>" + musicUrl);
        Log.e("Params", "music_time====>" + musicTime);
        Log.e("Params", "cover_image====>" + coverImage);


        // type picks the URL. 1 goes to ARTICLE_CREATE_PREVIEW, 2 to
        // BELLES_LETTRES_CREATE_PREVIEW, and any other value, 3 or 0 for example, to
        // SCHOOL_ARTICLE_CREATE_PREVIEW. The same int also decided the adviser block above, so
        // both choices move together.
        if (type == 1) {
            request(AppConfig.ARTICLE_CREATE_PREVIEW, map, "createPreview", callback, false);
        } else if (type == 2) {
            request(AppConfig.BELLES_LETTRES_CREATE_PREVIEW, map, "createPreview", callback, false);
        } else {
            request(AppConfig.SCHOOL_ARTICLE_CREATE_PREVIEW, map, "createPreview", callback, false);
        }
    }


    /**
     * 创建预览
     *
     * @param cateId
     * @param title
     * @param content
     * @param templateId
     * @param longitude
     * @param latitude
     * @param coverImage
     * @param callback
     */
    //* 参数名				类型		备注	长度
    //* cate_id		string		分类id	1
    //* title		string		标题	255
    //* content		string		内容	20000
    //* template_id	string		文章模板id	1
    //* longitude		string		经度	0
    //* latitude		string		纬度	0
    //* cover_image	string		封面图片相对原图地址	0
    public static <T> void createPreviewStudent(String token, String cateId, String title, String content, String musicUrl, String musicTitle, String musicTime, String templateId
            , String longitude, String latitude, String coverImage, String adviser, String author, String imageType, HttpCallback<BaseResponse<T>, T> callback, String align) {
        // Builds the same keys that createPreview builds for type 1, in the same order around
        // createSign. It has no type parameter.
        Map<String, String> map = createParams();

        if (!TextUtils.isEmpty(cateId)) {
            map.put("cate_id", String.valueOf(cateId));
        }

        if (!TextUtils.isEmpty(title)) {
            map.put("title", String.valueOf(title));
        }

        if (!TextUtils.isEmpty(content)) {
            map.put("content", String.valueOf(content));
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", String.valueOf(longitude));
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", String.valueOf(latitude));
        }
        if (!TextUtils.isEmpty(align)) {
            map.put("align", align);
        }
        if (!TextUtils.isEmpty(coverImage)) {
            map.put("cover_image", String.valueOf(coverImage));
        }

        // Signing cuts the map at the same point as in createPreview. template_id, the music
        // fields and token come after it.
        createSign(map);

        if (!TextUtils.isEmpty(templateId)) {
            map.put("template_id", String.valueOf(templateId));
        }

        // As in createPreview, the title and time are sent only when musicUrl is non-empty.
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_url", String.valueOf(musicUrl));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_title", String.valueOf(musicTitle));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_time", String.valueOf(musicTime));
        }
        map.put("token", String.valueOf(token));
        Log.e("Params", "music_title====>" + musicTitle);
        Log.e("Params", "music_url====>" + musicUrl);
        Log.e("Params", "music_time====>" + musicTime);
        Log.e("Params", "cover_image====>" + coverImage);


        // Always posts to ARTICLE_CREATE_PREVIEW and reuses the createPreview tag, so the two
        // methods share a tag.
        request(AppConfig.ARTICLE_CREATE_PREVIEW, map, "createPreview", callback, false);
    }


    /**
     * Takes a BeanCallback instead of the HttpCallback the other methods use, and returns early
     * without a callback when checkNet is false, as userAvatar does.
     */
    public static <T> void feedBack(String token, String content, List<String> filePaths, BeanCallback<T> callback) {

        if (!checkNet()) {
            return;
        }

        // Only content is in the map when createSign runs; token is put in afterwards.
        Map<String, String> map = createParams();

        map.put("content", content);
        createSign(map);

        map.put("token", token);

        // Each path becomes one part under the repeated field name file[], named by the time in
        // milliseconds with .jpg, not by the path. An empty list adds no parts, and the form is
        // still sent with content and token.
        PostFormBuilder builder = OkHttpUtils.post();
        for (String filePath : filePaths) {
            builder.addFile("file[]", System.currentTimeMillis() + ".jpg", new File(filePath));
            LogUtils.d(filePath);
        }

        // params attaches the whole map, token included, to the same builder that already holds
        // the file parts, and url is set only now, after the files.
        builder.url(AppConfig.MEMBER_SUGGEST)
                .params(map)
                .tag("feedBack")
                .build()
                .execute(doResult(callback));

    }


    /**
     * 收货地址列表
     *
     * @param token
     * @param callback
     */
    public static <T> void userAddressList(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup with no signing, sent through the four-argument request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.USER_ADDRESS_LIST, map, "userAddressList", callback);
    }

    /**
     * 常用地区列表
     *
     * @param token
     * @param callback
     */
    public static <T> void commonRegion(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // With goodsTest, one of two methods here that pass false without calling createSign
        // first.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.COMMON_REGION, map, "commonRegion", callback, false);
    }

    /**
     * 会员信息
     *
     * @param token
     * @param callback
     */
    public static <T> void userInfo(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup. A null token is sent as the text null, because it goes through
        // String.valueOf.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.USER_INFO, map, "userInfo", callback);
    }


    /**
     * 设置收货地址
     *
     * @param token
     * @param consignee
     * @param consigneeTel
     * @param provinceId
     * @param province
     * @param cityId
     * @param city
     * @param districtId
     * @param district
     * @param address
     * @param callback
     */
    public static <T> void userAddressSet(String token, String consignee, String consigneeTel, String provinceId, String province, String cityId, String city, String districtId, String district, String address, String addressId, String isDefault, HttpCallback<BaseResponse<T>, T> callback) {

        // Every address field and the token go in before signing, so, unlike createPreview, token
        // is in the map when createSign runs. is_default is put without conversion, so a null
        // stays null.
        Map<String, String> map = createParams();
        map.put("consignee", String.valueOf(consignee));
        map.put("consignee_tel", String.valueOf(consigneeTel));
        map.put("province_id", String.valueOf(provinceId));
        map.put("province", String.valueOf(province));
        map.put("city_id", String.valueOf(cityId));
        map.put("city", String.valueOf(city));
        map.put("district_id", String.valueOf(districtId));
        map.put("district", String.valueOf(district));
        map.put("address", String.valueOf(address));
        map.put("token", String.valueOf(token));
        map.put("is_default", isDefault);

        createSign(map);
        // address_id is added after signing and only when non-empty. Calls with and without an id
        // are therefore signed over the same keys.
        if (!TextUtils.isEmpty(addressId)) {
            map.put("address_id", String.valueOf(addressId));
        }

        request(AppConfig.USER_ADDRESS_SET, map, "userAddressSet", callback, false);
    }


    /**
     * 删除收货地址
     *
     * @param token
     * @param addressId
     * @param callback
     */
    public static <T> void userAddressDel(String token, String addressId, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned. A null addressId is sent as the text null rather than being left out.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("address_id", String.valueOf(addressId));
        request(AppConfig.USER_ADDRESS_DEL, map, "userAddressDel", callback);
    }


    /**
     * 默认地址信息
     *
     * @param token
     * @param callback
     */
    public static <T> void userAddressDefaultInfo(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup with the four-argument request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.USER_ADDRESS_DEFAULT_INFO, map, "userAddressDefaultInfo", callback);
    }


    /**
     * 设置默认地址信息
     *
     * @param token
     * @param addressId
     * @param isDefault 0 否  1 是
     * @param callback
     */
    public static <T> void userAddressDefault(String token, String addressId, String isDefault, HttpCallback<BaseResponse<T>, T> callback) {
        // The comment above gives isDefault as 0 or 1, but any string is passed on; String.valueOf
        // turns a null into the text null.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("address_id", String.valueOf(addressId));
        map.put("is_default", String.valueOf(isDefault));

        request(AppConfig.USER_ADDRESS_DEFAULT, map, "userAddressDefault", callback);
    }

    /**
     * 查询音乐
     *
     * @param token
     * @param keywords
     * @param page
     * @param callback
     */
    public static <T> void articleSearchMusic(String token, String keywords, String page, HttpCallback<BaseResponse<T>, T> callback) {
        // Only keywords is signed; token and page follow it. page is a String here, while most
        // paged methods in this class take an int.
        Map<String, String> map = createParams();
        map.put("keywords", String.valueOf(keywords));
        createSign(map);
        map.put("token", String.valueOf(token));
        map.put("page", String.valueOf(page));

        request(AppConfig.ARTICLE_SEARCH_MUSIC, map, "userAddressDefault", callback, false);
    }


    /**
     * 活动分类
     *
     * @param token
     * @param callback
     */
    public static <T> void articleCate(String token, int type, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned lookup. type 1 goes to ARTICLE_CATE, 2 to BELLES_LETTRES_CATE, and any other
        // value to SCHOOL_ARTICLE_CATE.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        if (type == 1) {
            request(AppConfig.ARTICLE_CATE, map, "articleCate", callback);
        } else if (type == 2) {
            request(AppConfig.BELLES_LETTRES_CATE, map, "articleCate", callback);
        } else {
            request(AppConfig.SCHOOL_ARTICLE_CATE, map, "articleCate", callback);
        }
    }

    /**
     * 创建活动
     *
     * @param token
     * @param status
     * @param allowComment
     * @param allowZan
     * @param callback
     */
    //* 参数名				类型		备注	长度
    //* allow_comment	string		是否允许评论	1
    //* allow_zan		string		是否允许点赞	1
    //* status			string		状态（0未发布，1已发布）	1
    public static <T> void articleCreate(String token, int status, String allowComment, String allowZan, int type, HttpCallback<BaseResponse<T>, T> callback) {
        // allow_comment, allow_zan and status are signed before token is added. status is an int,
        // so status 1 is sent as "1".
        Map<String, String> map = createParams();
        map.put("allow_comment", String.valueOf(allowComment));
        map.put("allow_zan", String.valueOf(allowZan));
        map.put("status", String.valueOf(status));

        createSign(map);
        map.put("token", String.valueOf(token));

        // Same three-way choice as createPreview: 1 for article, 2 for belles-lettres, and any
        // other value for school article.
        if (type == 1) {
            request(AppConfig.ARTICLE_CREATE, map, "articleCreate", callback, false);
        } else if (type == 2) {
            request(AppConfig.BELLES_LETTRES_CREATE, map, "articleCreate", callback, false);
        } else {
            request(AppConfig.SCHOOL_ARTICLE_CREATE, map, "articleCreate", callback, false);
        }
    }

    /**
     * 模板（首页）
     *
     * @param token
     * @param callback
     */
    public static <T> void articleTemplate(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup with the four-argument request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.ARTICLE_TEMPLATE, map, "articleTemplate", callback);
    }

    /**
     * 商品测试
     *
     * @param callback
     */
    public static <T> void goodsTest(HttpCallback<BaseResponse<T>, T> callback) {
        // Sends nothing beyond what createParams provides, with false as the fifth argument.
        request(AppConfig.GOODS_TEST, createParams(), "goodsTest", callback, false);
    }


    public static <T> void smsValidateOldMobile(String token, String mobile, HttpCallback<BaseResponse<T>, T> callback) {
        // mobile and token are both in the map when createSign(map, true) runs. This is the step
        // that asks for the code that validateOldMobile later sends.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("token", String.valueOf(token));
        createSign(map, true);
        request(AppConfig.SMS_VALIDATE_OLD_MOBILE, map, "smsValidateOldMobile", callback, false);
    }

    public static <T> void validateOldMobile(String token, String mobile, String captchaCode, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("token", String.valueOf(token));
        map.put("captcha_code", String.valueOf(captchaCode));

        // Posts to VALIDATE_OLD_MOBILE, not the SMS_VALIDATE_OLD_MOBILE URL that sends the code.
        // This call adds captcha_code, does no signing and uses the plain request overload.
        request(AppConfig.VALIDATE_OLD_MOBILE, map, "validateOldMobile", callback);
    }

    /**
     * Unlike smsValidateOldMobile, this never signs and uses the four-argument request, although
     * the map holds the same two keys.
     */
    public static <T> void smsValidateNewMobile(String token, String mobile, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("token", String.valueOf(token));
        request(AppConfig.SMS_VALIDATE_NEW_MOBILE, map, "smsValidateNewMobile", callback);
    }

    /**
     * mobile and captcha_code are signed and token is added afterwards, so this differs from
     * validateOldMobile, which signs nothing.
     */
    public static <T> void validateNewMobile(String token, String mobile, String captchaCode, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(mobile));
        map.put("captcha_code", String.valueOf(captchaCode));

        createSign(map);
        map.put("token", String.valueOf(token));

        request(AppConfig.VALIDATE_NEW_MOBILE, map, "validateNewMobile", callback, false);
    }


    /**
     * nickname and token are both in the map before createSign(map, true), the same pattern as the
     * binding methods.
     */
    public static <T> void memberNickname(String token, String nickname, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("nickname", String.valueOf(nickname));
        map.put("token", String.valueOf(token));
        createSign(map, true);
        request(AppConfig.MEMBER_NICKNAME, map, "memberNickname", callback, false);
    }

    /**
     * Unsigned profile update. Any null nickname, name or autograph is sent as the text null, so
     * callers that mean to keep a field as it is must pass its current value.
     */
    public static <T> void userInfoUpdate(String token, String nickname, String name, String autograph, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("nickname", String.valueOf(nickname));
        map.put("name", String.valueOf(name));
        map.put("autograph", String.valueOf(autograph));
        map.put("token", String.valueOf(token));

        request(AppConfig.USER_INFO_UPDATE, map, "userInfoUpdate", callback);
    }

    /**
     * The parameters list districtId before cityId, while the map puts city_id first. Callers must
     * pass the values in the order of the signature, not of the keys.
     */
    public static <T> void userInfoUpdate(String token, String nickname, String name, String provinceId, String districtId, String cityId, String schoolId, String gradeId, String classId, String autograph, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("nickname", String.valueOf(nickname));
        map.put("name", String.valueOf(name));
        map.put("province_id", String.valueOf(provinceId));
        map.put("city_id", String.valueOf(cityId));
        map.put("district_id", String.valueOf(districtId));
        map.put("school_id", String.valueOf(schoolId));
        map.put("grade_id", String.valueOf(gradeId));
        map.put("class_id", String.valueOf(classId));
        map.put("autograph", String.valueOf(autograph));
        map.put("token", String.valueOf(token));

        request(AppConfig.USER_INFO_UPDATE, map, "userInfoUpdate", callback);
    }

    /**
     * 学校列表
     *
     * @param token
     * @param callback
     */
    public static <T> void commonSchool(String token, String provinceId, String cityId, String districtId, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned. All three region ids go through String.valueOf, so a missing one is sent as
        // the text null.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("province_id", String.valueOf(provinceId));
        map.put("city_id", String.valueOf(cityId));
        map.put("district_id", String.valueOf(districtId));

        request(AppConfig.COMMON_SCHOOL, map, "commonSchool", callback);
    }

    /**
     * 班级列表
     *
     * @param token
     * @param callback
     */
    public static <T> void commonClass(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup for the class list, with the four-argument request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.COMMON_CLASS, map, "commonClass", callback);
    }


    /**
     * 年级列表
     *
     * @param token
     * @param callback
     */
    public static <T> void commonGrade(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup for the grade list, with the four-argument request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.COMMON_GRADE, map, "commonGrade", callback);
    }


    /**
     * 每日签到
     *
     * @param token
     * @param callback
     */
    public static <T> void userSign(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only call with no other field.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.USER_SIGN, map, "userSign", callback);
    }


    /**
     * 积分商品列表
     *
     * @param page
     * @param callback
     */
    public static <T> void goodsList(String page, HttpCallback<BaseResponse<T>, T> callback) {
        // page is a String here and is sent under the key p.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));

        request(AppConfig.GOODS_LIST, map, "goodsList", callback);
    }


    /**
     * 积分日志
     *
     * @param token
     * @param callback
     */
    public static <T> void userIntegral(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup with the four-argument request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.USER_INTEGRAL, map, "userIntegral", callback);
    }


    /**
     * 商品详情
     *
     * @param goodsId
     * @param callback
     */
    public static <T> void goodsInfo(String goodsId, HttpCallback<BaseResponse<T>, T> callback) {
        // No token. Only goods_id is added to the createParams map.
        Map<String, String> map = createParams();
        map.put("goods_id", String.valueOf(goodsId));

        request(AppConfig.GOODS_INFO, map, "goodsInfo", callback);
    }


    /**
     * 用户提交 教师学生认证信息
     *
     * @param token
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param schoolId
     * @param gradeId
     * @param classId
     * @param name
     * @param type
     * @param callback
     */
    //		* token			string		凭证	0
    //		* province_id	string		省份id	1
    //		* city_id		string		城市id	1
    //		* district_id	string		地区id	1
    //		* school_id		string		学校id	1
    //		* grade_id		string		年级id	1
    //		* class_id		string		班级id	1
    //		* name			string		名称	255
    //		* type			string		角色类型：1学生，2教师	1
    public static <T> void userAuthentication(String token, String provinceId, String cityId, String districtId, String schoolId
            , String gradeId, String classId, String name, int type, String schoolCode, HttpCallback<BaseResponse<T>, T> callback) {

        // The location and school fields are always sent. For type 1, grade_id and class_id are
        // added; for type 2, school_code is. Any other value adds neither.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("province_id", String.valueOf(provinceId));
        map.put("city_id", String.valueOf(cityId));
        map.put("district_id", String.valueOf(districtId));
        map.put("school_id", String.valueOf(schoolId));
        if (type == 1) {
            map.put("grade_id", String.valueOf(gradeId));
            map.put("class_id", String.valueOf(classId));
        } else if (type == 2) {
            map.put("school_code", String.valueOf(schoolCode));
        }

        map.put("name", String.valueOf(name));

        // type 1 posts to USER_AUTHENTICATION and every other value to TEACHER_AUTHENTICATION.
        // Type 3, for example, reaches the teacher URL without a school_code.
        request(type == 1 ? AppConfig.USER_AUTHENTICATION : AppConfig.TEACHER_AUTHENTICATION, map, "userAuthentication", callback);
    }

    /**
     * 用户审核状态及详情
     *
     * @param token
     * @param signature 签名
     * @param isAnswer
     * @param callback
     */
    public static <T> void userMyPractice(String token, String signature, String isAnswer, HttpCallback<BaseResponse<T>, T> callback) {
        // signature is an ordinary form field supplied by the caller; it does not come from
        // createSign.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("signature", String.valueOf(signature));
        map.put("is_answer", String.valueOf(isAnswer));

        request(AppConfig.USER_MYPRACTICE, map, "userMyPractice", callback);
    }

    /**
     * 证书列表
     *
     * @param token
     * @param type     1个人 2企业
     * @param callback
     */
    public static <T> void userExpressCertificate(String token, String type, HttpCallback<BaseResponse<T>, T> callback) {
        // The comment above gives type 1 as personal and 2 as company. No check is made here.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("type", String.valueOf(type));

        request(AppConfig.USER_EXPRESS_CERTIFICATE, map, "userExpressCertificate", callback);
    }


    /**
     * 申请证书
     *
     * @param token
     * @param type     1个人 2企业
     * @param id       对应的id
     * @param callback
     */
    public static <T> void practiceApplyCertificate(String token, String type, String id, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned. Carries the same type as userExpressCertificate plus the id of the entry.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("type", String.valueOf(type));
        map.put("id", String.valueOf(id));

        request(AppConfig.PRACTICE_APPLY_CERTIFICATE, map, "practiceApplyCertificate", callback);
    }


    /**
     * 系统消息
     *
     * @param token
     * @param page
     * @param callback
     */
    public static <T> void systemMsgList(String token, int page, HttpCallback<BaseResponse<T>, T> callback) {
        // page is an int and is sent as decimal text under p, so page 1 becomes "1".
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));

        request(AppConfig.MESSAGE_LIST, map, "systemMsgList", callback);
    }


    /**
     * 首页活动列表
     *
     * @param page
     * @param callback
     */
    public static <T> void articleList(int page, HttpCallback<BaseResponse<T>, T> callback) {
        // token is added only when isIsLogin is true, so a guest sends p alone.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));

        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        request(AppConfig.ARTICLE_LIST, map, "articleList", callback);
    }

    /**
     * 首页置顶活动列表
     *
     * @param callback
     */
    public static <T> void articleTop(HttpCallback<BaseResponse<T>, T> callback) {
        // Same login-gated token rule as articleList, with no paging field.
        Map<String, String> map = createParams();

        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        request(AppConfig.ARTICLE_TOP, map, "articleTop", callback);
    }

    /**
     * 订单列表
     *
     * @param token
     * @param page
     * @param status
     * @param callback
     */
    public static <T> void orderList(String token, int page, int status, HttpCallback<BaseResponse<T>, T> callback) {

        // page and status are ints, sent as their decimal text.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        map.put("token", String.valueOf(token));
        map.put("status", String.valueOf(status));

        request(AppConfig.ORDER_LIST, map, "orderList", callback);
    }

    /**
     * 订单各状态数量
     *
     * @param token
     * @param callback
     */
    public static <T> void orderStatus(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.ORDER_STATUS, map, "orderStatus", callback);
    }

    /**
     * 订单详情
     *
     * @param token
     * @param orderId
     * @param callback
     */
    public static <T> void orderInfo(String token, String orderId, HttpCallback<BaseResponse<T>, T> callback) {

        // Unsigned. order_id is put before token, but nothing is signed, so the order doesn't
        // matter here.
        Map<String, String> map = createParams();
        map.put("order_id", String.valueOf(orderId));

        map.put("token", String.valueOf(token));

        request(AppConfig.ORDER_INFO, map, "orderInfo", callback);
    }


    /**
     * 加入购物车
     *
     * @param token
     * @param goodsId
     * @param num
     * @param attrId
     * @param callback
     */
    public static <T> void orderCart(String token, String goodsId, int num, String attrId, HttpCallback<BaseResponse<T>, T> callback) {
        // num is an int, for example 3 becomes "3". A null attrId is sent as the text null.
        Map<String, String> map = createParams();
        map.put("goods_id", String.valueOf(goodsId));
        map.put("token", String.valueOf(token));
        map.put("num", String.valueOf(num));
        map.put("attr_id", String.valueOf(attrId));

        request(AppConfig.ORDER_CART, map, "orderCart", callback);
    }

    /**
     * 购物车列表
     *
     * @param token
     * @param callback
     */
    public static <T> void orderCartList(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only lookup.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));

        request(AppConfig.ORDER_CART_LIST, map, "orderCartList", callback);
    }


    /**
     * 删除购物车
     *
     * @param token
     * @param cartId
     * @param callback
     */
    public static <T> void orderDel(String token, String cartId, HttpCallback<BaseResponse<T>, T> callback) {
        // Removes a single cart id; orderCartBatchDel takes several in one string.
        Map<String, String> map = createParams();
        map.put("cart_id", String.valueOf(cartId));
        map.put("token", String.valueOf(token));

        request(AppConfig.ORDER_CART_DEL, map, "orderDel", callback);
    }


    /**
     * 创建订单
     *
     * @param token
     * @param goodsId
     * @param num
     * @param attrId
     * @param type
     * @param addressId
     * @param callback
     */
    public static <T> void orderCreate(String token, String goodsId, int num, String attrId, String type, String addressId, HttpCallback<BaseResponse<T>, T> callback) {
        // All six fields are unsigned. num is an int here, while orderPreferential takes num as a
        // String.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("goods_id", String.valueOf(goodsId));
        map.put("num", String.valueOf(num));
        map.put("attr_id", String.valueOf(attrId));
        map.put("type", String.valueOf(type));
        map.put("address_id", String.valueOf(addressId));

        request(AppConfig.ORDER_CREATE, map, "orderCreate", callback);
    }


    /**
     * 创建批量购物车订单
     *
     * @param token
     * @param cartIds
     * @param type
     * @param addressId
     * @param callback
     */
    public static <T> void orderBatchCartCreate(String token, String cartIds, String type, String addressId, HttpCallback<BaseResponse<T>, T> callback) {
        // cart_ids is one string, sent exactly as the caller built it; no list is joined here.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("cart_ids", String.valueOf(cartIds));
        map.put("type", String.valueOf(type));
        map.put("address_id", String.valueOf(addressId));

        request(AppConfig.ORDER_BATCH_CART_CREATE, map, "orderBatchCartCreate", callback);
    }


    /**
     * 广告列表
     *
     * @param pid
     * @param callback
     */
    public static <T> void advertList(String pid, HttpCallback<BaseResponse<T>, T> callback) {
        // Only pid is added. Token is neither needed nor sent.
        Map<String, String> map = createParams();
        map.put("pid", String.valueOf(pid));

        request(AppConfig.ADVER_ADV_LIST, map, "advertList", callback);
    }


    /**
     * 用户详情
     *
     * @param otherId  服务商用户id
     * @param token
     * @param callback
     */
    public static <T> void articleDynamic(String otherId, int page, String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Only other_id is signed; token and p are added afterwards.
        Map<String, String> map = createParams();
        map.put("other_id", String.valueOf(otherId));

        createSign(map);
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));

        request(AppConfig.ARTICLE_DYNAMIC, map, "articleDynamic", callback, false);
    }


    /**
     * 用户详情
     *
     * @param otherId  服务商用户id
     * @param token
     * @param callback
     */
    public static <T> void articleDynamic(String otherId, int page, String token, int cateId, HttpCallback<BaseResponse<T>, T> callback) {
        // Overload that also puts cate_id after signing, so the signed part matches the shorter
        // overload.
        Map<String, String> map = createParams();
        map.put("other_id", String.valueOf(otherId));

        createSign(map);
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));
        map.put("cate_id", String.valueOf(cateId));

        request(AppConfig.ARTICLE_DYNAMIC, map, "articleDynamic", callback, false);
    }


    /**
     * 按位置查找活动
     *
     * @param page
     * @param callback
     */
    public static <T> void articleFind(int page, String lat, String lon, String radio, HttpCallback<BaseResponse<T>, T> callback) {
        // Only lat and lon are signed. p, the login-gated token and radio come after, and radio is
        // left out when it is empty.
        Map<String, String> map = createParams();
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));

        createSign(map);
        map.put("p", String.valueOf(page));

        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }
        if (!TextUtils.isEmpty(radio)) {
            map.put("radio", String.valueOf(radio));
        }

        request(AppConfig.ARTICLE_FIND, map, "articleFind", callback, false);
    }

    /**
     * 首页发现分类列表
     *
     * @param token
     * @param callback
     */
    public static <T> void userDynamic(int page, String token, int cateId, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned, unlike the articleDynamic overloads that carry the same p, token and cate_id
        // fields.
        Map<String, String> map = createParams();

        map.put("p", String.valueOf(page));
        map.put("token", String.valueOf(token));
        map.put("cate_id", String.valueOf(cateId));

        request(AppConfig.USER_DYNAMIC, map, "userDynamic", callback);
    }


    /**
     * Uses a raw Map. token is added when App's token is non-empty, which is a different test from
     * the isIsLogin check in articleList.
     */
    public static <T> void articleInfo(String articleId, int role, HttpCallback<BaseResponse<T>, T> callback) {
        Map map = createParams();
        map.put("article_id", String.valueOf(articleId));

        if (!TextUtils.isEmpty(App.getInstance().getToken()))
            map.put("token", String.valueOf(App.getInstance().getToken()));

        // The URL is the getPrePathByRole prefix followed by info.
        request(getPrePathByRole(role) + "info", map, "articleInfo", callback);

    }

    /**
     * 关注列表
     *
     * @param callback
     */
    public static <T> void userFocus(String token, int type, int page, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // type, page and pageSize are ints, sent as decimal text.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("type", String.valueOf(type));
        map.put("p", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));

        request(AppConfig.USER_FOCUS, map, "userFocus", callback);
    }

    /**
     * 粉丝列表
     *
     * @param callback
     */
    public static <T> void userFans(String token, int type, int page, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // Same fields as userFocus; only the URL and the tag differ.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("type", String.valueOf(type));
        map.put("p", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));

        request(AppConfig.USER_FANS, map, "userFans", callback);
    }


    /**
     * 保存关注
     *
     * @param token
     * @param otherId  关注会员ID
     * @param callback
     */
    public static <T> void userSaveFocus(String token, String otherId, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned. otherId is the member to follow.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        map.put("other_id", String.valueOf(otherId));

        request(AppConfig.USER_SAVE_FOCUS, map, "userSaveFocus", callback);
    }

    /**
     * 点赞
     *
     * @param token
     * @param articleId 文章ID
     * @param callback
     */
    public static <T> void articleZan(String token, String articleId, int role, HttpCallback<BaseResponse<T>, T> callback) {
        // Raw map posted to the role prefix plus zan.
        Map map = createParams();

        map.put("token", String.valueOf(token));
        map.put("article_id", String.valueOf(articleId));

        request(getPrePathByRole(role) + "zan", map, "articleZan", callback);
    }

    /**
     * 取消点赞
     *
     * @param token
     * @param articleId 文章ID
     * @param callback
     */

    public static <T> void articleDeleteZan(String token, String articleId, int role, HttpCallback<BaseResponse<T>, T> callback) {
        // Counterpart of articleZan with the same keys, posted to the role prefix plus delete-zan.
        Map map = createParams();

        map.put("token", String.valueOf(token));
        map.put("article_id", String.valueOf(articleId));

        request(getPrePathByRole(role) + "delete-zan", map, "articleDeleteZan", callback);
    }


    /**
     * A null content is sent as the text null; nothing here checks for empty text.
     */
    public static <T> void articleComments(String token, String articleId, String content, int role, HttpCallback<BaseResponse<T>, T> callback) {
        Map map = createParams();

        map.put("token", String.valueOf(token));
        map.put("article_id", String.valueOf(articleId));
        map.put("content", String.valueOf(content));

        request(getPrePathByRole(role) + "comments", map, "articleComments", callback);
    }


    /**
     * p is always sent, and token only when isIsLogin is true.
     */
    public static <T> void articleVolunteers(int page, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();

        map.put("p", String.valueOf(page));

        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        request(AppConfig.ARTICLE_VOLUNTEERS, map, "articleVolunteers", callback);
    }


    /**
     * Sends only p to VERSION_UPDATE.
     */
    public static <T> void getLastVersion(int page, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));

        request(AppConfig.VERSION_UPDATE, map, "getLastVersion", callback);
    }

    /**
     * 文章举报类型
     *
     * @param token
     * @param role
     * @param callback
     */
    public static <T> void articleReportType(String token, int role, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only raw map posted to the role prefix plus report-type.
        Map map = createParams();
        map.put("token", String.valueOf(token));

        request(getPrePathByRole(role) + "report-type", map, "articleReportType", callback);
    }

    /**
     * Returns AppConfig.MAIN_URL followed by article/. Callers add an action, so articleZan, for
     * example, posts to MAIN_URL + "article/zan".
     */
    private static <T> String getPrePathByRole(int role) {
        return AppConfig.MAIN_URL + "article/";
    }

    /**
     * 举报
     *
     * @param token
     * @param articleId
     * @param type
     * @param content
     * @param role
     * @param callback
     */
    public static <T> void articleReport(String token, String articleId, String type, String content, int role, HttpCallback<BaseResponse<T>, T> callback) {
        // All four fields are unsigned. type here is a String chosen by the caller, and role only
        // shapes the URL.
        Map map = createParams();

        map.put("token", String.valueOf(token));
        map.put("article_id", String.valueOf(articleId));
        map.put("type", String.valueOf(type));
        map.put("content", String.valueOf(content));

        request(getPrePathByRole(role) + "report", map, "articleReport", callback);
    }

    /**
     * type 1:活动，2：美文:3：校园活动
     *
     * @param token
     * @param articleId
     * @param callback
     */
    public static <T> void articleCollect(String token, String articleId, int type, HttpCallback<BaseResponse<T>, T> callback) {
        // token and article_id are signed; type is added afterwards and also passed to
        // getPrePathByRole.
        Map map = createParams();
        map.put("token", String.valueOf(token));
        map.put("article_id", String.valueOf(articleId));

        createSign(map);

        map.put("type", String.valueOf(type));

        request(getPrePathByRole(type) + "collect", map, "articleCollect", callback, false);
    }

    /**
     * type 1:活动，2：美文:3：校园活动
     *
     * @param token
     * @param articleId
     * @param callback
     */
    public static <T> void articleCollectCancel(String token, String articleId, int type, HttpCallback<BaseResponse<T>, T> callback) {
        // Same keys and signing cut as articleCollect, posted to the collect-cancel suffix.
        Map map = createParams();
        map.put("token", String.valueOf(token));
        map.put("article_id", String.valueOf(articleId));

        createSign(map);

        map.put("type", String.valueOf(type));

        request(getPrePathByRole(type) + "collect-cancel", map, "articleCollectCancel", callback, false);
    }

    public static <T> void userArticleCollect(String token, int page, int type, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned. Here type is sent as a field; it does not choose the URL.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));
        map.put("type", String.valueOf(type));

        request(AppConfig.USER_ARTICLE_COLLECT, map, "userArticleCollect", callback);
    }


    public static <T> void noticeComment(String token, int page, int type, HttpCallback<BaseResponse<T>, T> callback) {
        // type is sent as a field to the single NOTICE_COMMENT URL.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));
        map.put("type", String.valueOf(type));
        request(AppConfig.NOTICE_COMMENT, map, "noticeComment", callback);
    }

    public static <T> void noticeBellesLettresComment(String token, int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Paged, with no type field, posted to the belles-lettres comment notice URL.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));

        request(AppConfig.NOTICE_BELLES_LETTRES_COMMENT, map, "noticeBellesLettresComment", callback);
    }

    public static <T> void noticeSchoolArticleComment(String token, int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Paged, with no type field, posted to the school-article comment notice URL.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));

        request(AppConfig.NOTICE_SCHOOL_ARTICLE_COMMENT, map, "noticeSchoolArticleComment", callback);
    }

    public static <T> void noticeOrder(String token, int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Paged order notices.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));

        request(AppConfig.NOTICE_ORDER, map, "noticeOrder", callback);
    }


    public static <T> void noticeCommentInfo(String token, String messageId, int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Sends only token and message_id.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("message_id", String.valueOf(messageId));
        request(AppConfig.NOTICE_COMMENT_INFO, map, "noticeCommentInfo", callback);
    }


    /**
     * 回复评论
     *
     * @param token
     * @param commentId 评论id
     * @param callback
     */
    public static <T> void articleReplyComment(String token, String commentId, String content, int role, HttpCallback<BaseResponse<T>, T> callback) {
        // Sends comment_id, while the comment-like methods further down use comments_id.
        Map map = createParams();

        map.put("token", String.valueOf(token));
        map.put("comment_id", String.valueOf(commentId));
        map.put("content", String.valueOf(content));

        request(getPrePathByRole(role) + "reply-comment", map, "articleReplyComment", callback);
    }


    public static <T> void certificationOrderInfo(String token, String orderId, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned lookup of a certification order.
        Map<String, String> map = createParams();

        map.put("order_id", String.valueOf(orderId));
        map.put("token", String.valueOf(token));

        request(AppConfig.USER_CERTIFICATE_ORDER, map, "certificationOrderInfo", callback);
    }

    public static <T> void articleSearch(int page, String title, HttpCallback<BaseResponse<T>, T> callback) {
        // Only title is signed. p and the login-gated token are added afterwards.
        Map<String, String> map = createParams();
        map.put("title", String.valueOf(title));

        createSign(map);
        map.put("p", String.valueOf(page));

        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        request(AppConfig.ARTICLE_SEARCH, map, "articleSearch", callback, false);
    }

    public static <T> void orderDelete(String token, String orderId, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned. order_id is sent as the text null when orderId is null.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("order_id", String.valueOf(orderId));

        request(AppConfig.ORDER_DELETE, map, "orderDelete", callback);
    }

    public static <T> void orderPay(String token, String type, String orderId, HttpCallback<BaseResponse<T>, T> callback) {
        // type is passed through as the caller gives it.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("type", String.valueOf(type));
        map.put("order_id", String.valueOf(orderId));

        request(AppConfig.USER_PAY, map, "orderPay", callback);
    }

    public static <T> void orderExpress(String token, String type, String orderId, HttpCallback<BaseResponse<T>, T> callback) {
        // Same three fields as orderPay, posted to ORDER_EXPRESS.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("type", String.valueOf(type));
        map.put("order_id", String.valueOf(orderId));

        request(AppConfig.ORDER_EXPRESS, map, "orderExpress", callback);
    }


    /**
     * 分享成功
     *
     * @param token
     * @param articleId
     * @param role
     * @param callback
     */
    public static <T> void shareStatistics(String token, String articleId, int role, HttpCallback<BaseResponse<T>, T> callback) {
        // Raw map posted to the role prefix plus share-statistics.
        Map map = createParams();

        map.put("token", String.valueOf(token));
        map.put("article_id", String.valueOf(articleId));

        request(getPrePathByRole(role) + "share-statistics", map, "shareStatistics", callback);
    }


    public static <T> void userDeleteFocus(String token, String otherId, HttpCallback<BaseResponse<T>, T> callback) {
        // Counterpart of userSaveFocus, with the same two keys.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        map.put("other_id", String.valueOf(otherId));

        request(AppConfig.USER_DELETE_FOCUS, map, "userDeleteFocus", callback);
    }

    public static <T> void orderCheckPreferential(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only preferential check.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));

        request(AppConfig.ORDER_CHECK_PREFERENTIAL, map, "orderCheckPreferential", callback);
    }

    public static <T> void orderCartPreferential(String token, String cartId, HttpCallback<BaseResponse<T>, T> callback) {
        // Single cart id. orderBatchCartPreferential takes several ids in one string.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        map.put("cart_id", String.valueOf(cartId));

        request(AppConfig.ORDER_CART_PREFERENTIAL, map, "orderCartPreferential", callback);
    }


    public static <T> void orderPreferential(String token, String goodsId, String num, String attrId, HttpCallback<BaseResponse<T>, T> callback) {
        // num is a String here, so the caller formats it; orderCart and orderCreate take an int.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        map.put("goods_id", String.valueOf(goodsId));
        map.put("num", String.valueOf(num));
        map.put("attr_id", String.valueOf(attrId));

        request(AppConfig.ORDER_PREFERENTIAL, map, "orderPreferential", callback);
    }


    public static <T> void orderBatchCartPreferential(String token, String cartIds, HttpCallback<BaseResponse<T>, T> callback) {
        // Batch version of orderCartPreferential; cart_ids is passed through unchanged.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        map.put("cart_ids", String.valueOf(cartIds));

        request(AppConfig.ORDER_BATCH_CART_PREFERENTIAL, map, "orderBatchCartPreferential", callback);
    }


    /**
     * 评论点赞
     */

    public static <T> void articleCommentsZan(String token, String commentsId, HttpCallback<BaseResponse<T>, T> callback) {
        // Uses comments_id, the same key articleDeleteCommentsZan sends.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        map.put("comments_id", String.valueOf(commentsId));

        request(AppConfig.ARTICLE_COMMENTS_ZAN, map, "articleCommentsZan", callback);
    }


    /**
     * 取消评论点赞
     */
    public static <T> void articleDeleteCommentsZan(String token, String commentsId, HttpCallback<BaseResponse<T>, T> callback) {
        // Counterpart of articleCommentsZan, with the same keys.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        map.put("comments_id", String.valueOf(commentsId));

        request(AppConfig.ARTICLE_DELETE_COMMENTS_ZAN, map, "articleDeleteCommentsZan", callback);
    }


    /**
     * 系统消息详情
     *
     * @param token
     * @param letterId
     * @param callback
     */
    public static <T> void noticeSystemInfo(String token, String letterId, HttpCallback<BaseResponse<T>, T> callback) {
        // letter_id picks the system message.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        map.put("letter_id", String.valueOf(letterId));
        request(AppConfig.NOTICE_SYSTEM_INFO, map, "noticeSystemInfo", callback);
    }

    /**
     * 通知各状态的数量
     *
     * @param token
     * @param callback
     */
    public static <T> void noticeStatistics(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only count lookup.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(token));
        request(AppConfig.NOTICE_STATISTICS, map, "noticeStatistics", callback);
    }


    /**
     * 多条删除购物车
     *
     * @param token
     * @param cartIds
     * @param callback
     */
    public static <T> void orderCartBatchDel(String token, String cartIds, HttpCallback<BaseResponse<T>, T> callback) {
        // cart_ids is one caller-built string, as in orderBatchCartCreate.
        Map<String, String> map = createParams();

        map.put("cart_ids", String.valueOf(cartIds));

        map.put("token", String.valueOf(token));
        request(AppConfig.ORDER_CART_BATCH_DEL, map, "orderCartBatchDel", callback);
    }

    public static <T> void commonConfig(HttpCallback<BaseResponse<T>, T> callback) {
        // The token comes from App through String.valueOf, so with no session it is sent as the
        // text null rather than left out.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));

        request(AppConfig.COMMON_CONFIG, map, "commonConfig", callback);

    }

    /**
     * 删除文章
     *
     * @param articleId
     * @param callback
     */
    public static <T> void delArticle(String articleId, int role, HttpCallback<BaseResponse<T>, T> callback) {
        // The token comes from App, not from an argument.
        Map map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("article_id", String.valueOf(articleId));

        request(getPrePathByRole(role) + "del", map, "delArticle", callback);
    }

    /**
     * 活动详情
     *
     * @param articleId
     * @param callback
     */
    public static <T> void articleUpdateInfo(String articleId, int type, HttpCallback<BaseResponse<T>, T> callback) {
        // Same three-way type choice as articleCate, with the token taken from App.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("article_id", String.valueOf(articleId));

        if (type == 1) {
            request(AppConfig.ARTICLE_UPDATE_INFO, map, "articleUpdateInfo", callback);
        } else if (type == 2) {
            request(AppConfig.BELLES_LETTRES_UPDATE_INFO, map, "articleUpdateInfo", callback);

        } else {
            request(AppConfig.SCHOOL_ARTICLE_UPDATE_INFO, map, "articleUpdateInfo", callback);

        }
    }


    /**
     * 修改活动状态
     *
     * @param articleId
     * @param allowComment
     * @param allowZan
     * @param callback
     */

    public static <T> void articleUpdate(String articleId, String token, int status, String allowComment, String allowZan, int type, HttpCallback<BaseResponse<T>, T> callback) {
        // article_id is signed together with the allow flags and status; token is added
        // afterwards.
        Map<String, String> map = createParams();
        map.put("allow_comment", String.valueOf(allowComment));
        map.put("allow_zan", String.valueOf(allowZan));
        map.put("status", String.valueOf(status));
        map.put("article_id", String.valueOf(articleId));

        createSign(map);
        map.put("token", String.valueOf(token));

        if (type == 1) {
            request(AppConfig.ARTICLE_UPDATE, map, "articleUpdate", callback, false);
        } else if (type == 2) {
            request(AppConfig.BELLES_LETTRES_UPDATE, map, "articleUpdate", callback, false);
        } else {
            request(AppConfig.SCHOOL_ARTICLE_UPDATE, map, "articleUpdate", callback, false);
        }
    }


    /**
     * 编辑预览
     *
     * @param cateId
     * @param title
     * @param content
     * @param templateId
     * @param longitude
     * @param latitude
     * @param coverImage
     * @param callback
     */
    //* 参数名				类型		备注	长度
    //* cate_id		string		分类id	1
    //* title		string		标题	255
    //* content		string		内容	20000
    //* template_id	string		文章模板id	1
    //* longitude		string		经度	0
    //* latitude		string		纬度	0
    //* cover_image	string		封面图片相对原图地址	0
    public static <T> void updatePreview(String articleId, String token, String cateId, String title, String content, String musicUrl, String musicTitle, String musicTime, String templateId
            , String longitude, String latitude, String coverImage, String adviser, String author, String imageType, int type, HttpCallback<BaseResponse<T>, T> callback, String align) {
        // Follows createPreview's empty checks field by field.
        Map<String, String> map = createParams();

        if (!TextUtils.isEmpty(cateId)) {
            map.put("cate_id", String.valueOf(cateId));
        }

        if (!TextUtils.isEmpty(title)) {
            map.put("title", String.valueOf(title));
        }

        if (!TextUtils.isEmpty(content)) {
            map.put("content", String.valueOf(content));
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", String.valueOf(longitude));
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", String.valueOf(latitude));
        }

        if (!TextUtils.isEmpty(align)) {
            map.put("align", align);
        }

        if (!TextUtils.isEmpty(coverImage)) {
            map.put("cover_image", String.valueOf(coverImage));
        }
        // article_id is always put in, before signing and without an empty check, so a null id is
        // sent as the text null and is signed.
        map.put("article_id", String.valueOf(articleId));

        // As in createPreview, adviser, author and image_type are skipped for type 1.
        if (type != 1) {
            if (!TextUtils.isEmpty(adviser)) {
                map.put("adviser", String.valueOf(adviser));
            }

            if (!TextUtils.isEmpty(author)) {
                map.put("author", String.valueOf(author));
            }
            if (!TextUtils.isEmpty(imageType)) {
                map.put("image_type", String.valueOf(imageType));
            }
        }
        // template_id, the music fields and token follow signing, as in createPreview.
        createSign(map);

        if (!TextUtils.isEmpty(templateId)) {
            map.put("template_id", String.valueOf(templateId));
        }

        // All three checks again test musicUrl, so no title or time is sent without a URL.
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_url", String.valueOf(musicUrl));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_title", String.valueOf(musicTitle));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("music_time", String.valueOf(musicTime));
        }
        map.put("token", String.valueOf(token));
        Log.e("Params", "music_title====>" + musicTitle);
        Log.e("Params", "music_url====>" + musicUrl);
        Log.e("Params", "music_time====>" + musicTime);
        Log.e("Params", "cover_image====>" + coverImage);
        // type 1 goes to ARTICLE_UPDATE_PREVIEW, 2 to BELLES_LETTRES_UPDATE_PREVIEW, and any other
        // value to SCHOOL_ARTICLE_UPDATE_PREVIEW.
        if (type == 1) {
            request(AppConfig.ARTICLE_UPDATE_PREVIEW, map, "updatePreview", callback, false);
        } else if (type == 2) {
            request(AppConfig.BELLES_LETTRES_UPDATE_PREVIEW, map, "updatePreview", callback, false);

        } else {
            request(AppConfig.SCHOOL_ARTICLE_UPDATE_PREVIEW, map, "updatePreview", callback, false);

        }
    }


    /**
     * 开屏广告
     *
     * @param callback
     * @param <T>
     */
    public static <T> void getStartAdv(HttpCallback<BaseResponse<T>, T> callback) {
        // Sends only the createParams map.
        Map<String, String> map = createParams();
        request(AppConfig.ARTICLE_ADVER_START_ADV, map, "getStartAdv", callback);
    }


    /**
     * 学校列表
     *
     * @param page
     * @param pageSize
     * @param cityCode
     * @param callback
     * @param <T>
     */
    public static <T> void getSchoolList(int page, int pageSize, String cityCode, HttpCallback<BaseResponse<T>, T> callback) {
        // cityCode is sent as given, and as the text null if it is null.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("city_code", String.valueOf(cityCode));
        request(AppConfig.GET_SCHOOL_LIST, map, "getSchoolList", callback);
    }

    /**
     * 学校搜索
     *
     * @param page
     * @param pageSize
     * @param keyword
     * @param callback
     * @param <T>
     */
    public static <T> void searchSchoolList(int page, int pageSize, String keyword, HttpCallback<BaseResponse<T>, T> callback) {
        // The keyword goes through String.valueOf here, unlike getSchoolArticleList.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("keyword", String.valueOf(keyword));
        request(AppConfig.GET_SCHOOL_SEARCH, map, "searchSchoolList", callback);
    }

    /**
     * 学校简介
     *
     * @param schoolId
     * @param callback
     * @param <T>
     */
    public static <T> void getSchoolInfo(String schoolId, HttpCallback<BaseResponse<T>, T> callback) {
        // Only school_id is added.
        Map<String, String> map = createParams();
        map.put("school_id", String.valueOf(schoolId));
        request(AppConfig.GET_SCHOOL_INFO, map, "getSchoolInfo", callback);
    }

    /**
     * 校园活动列表
     *
     * @param schoolId
     * @param callback
     * @param <T>
     */
    public static <T> void getSchoolArticleList(int page, int pageSize, String keyword, String schoolId, HttpCallback<BaseResponse<T>, T> callback) {
        // Only school_id is signed. keyword is put without conversion, so a null keyword stays
        // null instead of becoming the text null.
        Map<String, String> map = createParams();
        map.put("school_id", String.valueOf(schoolId));
        createSign(map);
        map.put("p", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("keyword", keyword);
        request(AppConfig.SCHOOL_ARTICLE_LIST, map, "getSchoolArticleList", callback, false);
    }


    /**
     * 文学美文列表
     *
     * @param page
     * @param pageSize
     * @param callback
     * @param <T>
     */
    public static <T> void getBellesLettresList(int page, int pageSize, String keyword, HttpCallback<BaseResponse<T>, T> callback) {
        // Unsigned, with keyword put without conversion as in getSchoolArticleList.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("keyword", keyword);
        request(AppConfig.BELLES_LETTRES_LIST, map, "getBellesLettresList", callback);
    }


    /**
     * 我的文学美文列表
     *
     * @param page
     * @param pageSize
     * @param callback
     * @param <T>
     */
    public static <T> void getMyBellesLettres(int page, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // The token comes from App and is put without conversion.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("token", App.getInstance().getToken());
        request(AppConfig.BELLES_LETTRES_MY, map, "getMyBellesLettres", callback);
    }

    /**
     * 我的校园活动列表
     *
     * @param page
     * @param pageSize
     * @param callback
     * @param <T>
     */
    public static <T> void getMySchoolArticles(int page, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // Same fields as getMyBellesLettres, posted to SCHOOL_ARTICLE_MY.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        map.put("token", App.getInstance().getToken());
        request(AppConfig.SCHOOL_ARTICLE_MY, map, "getMyBellesLettres", callback);
    }


    /**
     * 文学美文数量统计
     *
     * @param callback
     * @param <T>
     */
    public static <T> void getMyStaticsBellesLettres(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only count for belles-lettres.
        Map<String, String> map = createParams();
        map.put("token", App.getInstance().getToken());
        request(AppConfig.BELLES_LETTRES_MY_STATICS, map, "getMyStaticsBellesLettres", callback);
    }

    /**
     * 校园活动数量统计
     *
     * @param callback
     * @param <T>
     */
    public static <T> void getMyStaticsSchool(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only count for school articles.
        Map<String, String> map = createParams();
        map.put("token", App.getInstance().getToken());
        request(AppConfig.SCHOOL_ARTICLE_MY_STATICS, map, "getMyStaticsSchool", callback);
    }


    /**
     * 浏览公共数据
     *
     * @param callback
     * @param <T>
     */
    public static <T> void getCommonBrows(HttpCallback<BaseResponse<T>, T> callback) {
        // Sends only the createParams map.
        Map<String, String> map = createParams();
        request(AppConfig.COMMON_BROWS, map, "getCommonBrows", callback);
    }

    /**
     * 用户文学美文收藏
     *
     * @param token
     * @param page
     * @param callback
     * @param <T>
     */
    public static <T> void bellesLettresCollect(String token, int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Paged belles-lettres favourites for the given token.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));
        request(AppConfig.USER_BELLES_LETTRES_COLLECT, map, "bellesLettresCollect", callback);
    }

    /**
     * 用户校园活动收藏
     *
     * @param token
     * @param page
     * @param callback
     * @param <T>
     */
    public static <T> void schoolArticleCollect(String token, int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Paged school-article favourites for the given token.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));
        request(AppConfig.USER_SCHOOL_ARTICLE_COLLECT, map, "schoolArticleCollect", callback);
    }

    /**
     * 用户文学美文活动
     *
     * @param otherId
     * @param callback
     * @param <T>
     */
    public static <T> void getBellesLettresDynamic(String token, int page, String otherId, HttpCallback<BaseResponse<T>, T> callback) {
        // Only other_id is signed, the same cut as articleDynamic.
        Map<String, String> map = createParams();
        map.put("other_id", String.valueOf(otherId));

        createSign(map);
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));

        request(AppConfig.BELLES_LETTRES_DYNAMIC, map, "getBellesLettresDynamic", callback, false);
    }


    /**
     * 用户校园活动
     *
     * @param otherId
     * @param callback
     * @param <T>
     */
    public static <T> void getSchoolArticleDynamic(String token, int page, String otherId, HttpCallback<BaseResponse<T>, T> callback) {
        // Same as getBellesLettresDynamic, posted to SCHOOL_ARTICLE_DYNAMIC.
        Map<String, String> map = createParams();
        map.put("other_id", String.valueOf(otherId));

        createSign(map);
        map.put("token", String.valueOf(token));
        map.put("p", String.valueOf(page));

        request(AppConfig.SCHOOL_ARTICLE_DYNAMIC, map, "getSchoolArticleDynamic", callback, false);
    }


    /**
     * vip服务列表
     *
     * @param callback
     * @param <T>
     */

    public static <T> void userVipServe(HttpCallback<BaseResponse<T>, T> callback) {
        // phone_type is the fixed literal "1" and is the only field added before signing.
        Map<String, String> map = createParams();

        map.put("phone_type", "1");
        createSign(map);

        request(AppConfig.USER_VIP_SERVE, map, "userVipServe", callback, false);
    }

    /**
     * 个人
     */

    //			* name		string		姓名	255
    //			* money		string		金额	0
    //			* address		string		地址	255
    //			* mobile		string		手机号	11
    //			* year		string		期限	10
    //			* @param callback
    //			* @param <T>
    public static <T> void authPersonal(String name, String money, String address, String mobile, HttpCallback<BaseResponse<T>, T> callback) {
        // The token from App goes in first and so is signed together with name, money, address and
        // mobile. All four are put without conversion.
        Map<String, String> map = createParams();
        map.put("token", App.getInstance().getToken());
        map.put("name", name);
        map.put("money", money);
        map.put("address", address);
        map.put("mobile", mobile);

        createSign(map);

        // year is a fixed literal added after signing, whatever the caller passes.
        map.put("year", "2049");
        request(AppConfig.USER_AUTH_PERSONAL, map, "userVipServe", callback, false);
    }


    /**
     * 组织机构
     */

    public static <T> void authMechanism(String name, String authMobile, String company, String address, String image, String year, String recommend, String autograph, HttpCallback<BaseResponse<T>, T> callback) {
        // image, name, address, auth_mobile, year and autograph are signed. token, company and
        // recommend are added afterwards. Every value is put without conversion.
        Map<String, String> map = createParams();

        map.put("image", image);
        map.put("name", name);
        map.put("address", address);
        map.put("auth_mobile", authMobile);
        map.put("year", year);
        map.put("autograph", autograph);

        createSign(map);

        map.put("token", App.getInstance().getToken());
        map.put("company", company);
        map.put("recommend", recommend);
        request(AppConfig.USER_AUTH_MECHANISM, map, "authMechanism", callback, false);
    }


    /**
     * 首页推荐
     *
     * @param page
     * @param callback
     * @param <T>
     */
    public static <T> void articleRecommend(int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Same login-gated token rule as articleList.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        request(AppConfig.ARTICLE_RECOMMEND, map, "articleRecommend", callback);
    }


    /**
     * 首页视频
     *
     * @param page
     * @param callback
     * @param <T>
     */
    public static <T> void articleVideo(int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Same shape as articleRecommend, posted to ARTICLE_VIDEO.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        request(AppConfig.ARTICLE_VIDEO, map, "articleVideo", callback);
    }

    /**
     * 首页绘本
     *
     * @param page
     * @param callback
     * @param <T>
     */
    public static <T> void articlePainting(int page, String cateId, HttpCallback<BaseResponse<T>, T> callback) {
        // cate_id goes through String.valueOf, so a null cateId is sent as the text null.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        map.put("cate_id", String.valueOf(cateId));
        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        // A cateId equal to "5" goes to IMAGE_TEXT and any other value, null included, to
        // ARTICLE_PAINTING. Calling equals on the literal side means a null cateId does not throw
        // here.
        request(String.valueOf(5).equals(cateId) ? AppConfig.IMAGE_TEXT : AppConfig.ARTICLE_PAINTING, map, "articlePainting", callback);
    }

    /**
     * 首页关注
     *
     * @param page
     * @param callback
     * @param <T>
     */
    public static <T> void articleFollow(int page, HttpCallback<BaseResponse<T>, T> callback) {
        // Same login-gated token rule, posted to ARTICLE_FOLLOW.
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        request(AppConfig.ARTICLE_FOLLOW, map, "articleFollow", callback);
    }


    /**
     * The coordinates are doubles turned into text by String.valueOf, so 116.4 becomes "116.4".
     * Both are signed before the optional token and p are added.
     */
    public static <T> void articleArea(int page, double longitude, double latitude, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();

        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));

        createSign(map);
        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }
        map.put("p", String.valueOf(page));

        request(AppConfig.ARTICLE_AREA, map, "articleArea", callback, false);
    }


    /**
     * cate_id is a fixed literal rather than an argument, and token is login-gated.
     */
    public static <T> void articleChiropractor(int page, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("p", String.valueOf(page));
        map.put("cate_id", String.valueOf(4));
        if (App.getInstance().isIsLogin()) {
            map.put("token", App.getInstance().getToken());
        }

        request(AppConfig.ARTICLE_CHIROPRACTOR, map, "articleChiropractor", callback);
    }


    /**
     * 价目表-组织说明
     *
     * @param callback
     * @param <T>
     */
    public static <T> void explainCompanyAuthExplain(HttpCallback<BaseResponse<T>, T> callback) {
        // The token comes from App and is sent even when there is no session, as the text null.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));
        request(AppConfig.EXPLAIN_COMPANY_AUTH_EXPLAIN, map, "explainCompanyAuthExplain", callback);
    }


    /**
     * 价目表-个人认证
     *
     * @param callback
     * @param <T>
     */
    public static <T> void explainPersonAuthExplain(HttpCallback<BaseResponse<T>, T> callback) {
        // Same token-only pattern as the other explain methods.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));
        request(AppConfig.EXPLAIN_PERSON_AUTH_EXPLAIN, map, "explainPersonAuthExplain", callback);
    }


    /**
     * 价目表-怎样使用积分
     *
     * @param callback
     * @param <T>
     */
    public static <T> void explainUseIntegral(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only explain request.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));
        request(AppConfig.EXPLAIN_USE_INTEGRAL, map, "explainUseIntegral", callback);
    }


    /**
     * 价目表-如何获得积分
     *
     * @param callback
     * @param <T>
     */
    public static <T> void explainHowIntegral(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only explain request.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));
        request(AppConfig.EXPLAIN_HOW_INTEGRAL, map, "explainHowIntegral", callback);
    }


    /**
     * 说明-协议
     *
     * @param callback
     * @param <T>
     */
    public static <T> void explainAgreement(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only explain request.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));
        request(AppConfig.EXPLAIN_AGREEMENT, map, "explainAgreement", callback);
    }

    /**
     * 价目表-企业认证
     *
     * @param callback
     * @param <T>
     */
    public static <T> void explainCompany(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only explain request.
        Map<String, String> map = createParams();

        map.put("token", String.valueOf(App.getInstance().getToken()));
        request(AppConfig.EXPLAIN_COMPANY, map, "explainCompany", callback);
    }


    /**
     * 说明-信函
     *
     * @param callback
     * @param <T>
     */
    public static <T> void explainLetter(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only explain request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        request(AppConfig.EXPLAIN_LETTER, map, "explainLetter", callback);
    }


    /**
     * 价目表-个人认证所需费用
     *
     * @param callback
     * @param <T>
     */
    public static <T> void explainPersonAuthPrice(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only explain request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        request(AppConfig.EXPLAIN_PERSON_AUTH_PRICE, map, "explainPersonAuthPrice", callback);
    }


    /**
     * 考证列表
     *
     * @param callback
     * @param <T>
     */
    public static <T> void getPracticeList(int page, HttpCallback<BaseResponse<T>, T> callback) {
        // The token comes from App and the page is sent as p.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("p", String.valueOf(page));
        request(AppConfig.PRACTICE_LIST, map, "getPracticeList", callback);
    }


    /**
     * 考试数据
     *
     * @param callback
     * @param <T>
     */
    public static <T> void getPracticeInfo(String id, HttpCallback<BaseResponse<T>, T> callback) {
        // One of only two methods here that use requestGet instead of request; getAnswer is the
        // other.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("id", id);
        requestGet(AppConfig.PRACTICE_INFO, map, "getPracticeInfo", callback);
    }


    /**
     * 报名考试
     *
     * @param id
     * @param truename
     * @param schoolName
     * @param images
     * @param blessing
     * @param summary
     * @param callback
     * @param <T>
     */
    public static <T> void signUpPractice(String id, String truename, String provinceId, String cityId, String districtId, String schoolName, String images, String blessing, String summary, String answer, HttpCallback<BaseResponse<T>, T> callback) {
        // Every sign-up field is put without conversion, so nulls stay null. Nothing is signed.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("id", id);

        map.put("truename", truename);
        map.put("province_id", provinceId);
        map.put("city_id", cityId);
        map.put("district_id", districtId);
        map.put("school_name", schoolName);
        map.put("images", images);
        map.put("blessing", blessing);
        map.put("summary", summary);
        map.put("answer", answer);

        request(AppConfig.PRACTICE_SIGN_UP, map, "signUpPractice", callback);
    }


    /**
     * 考试答案
     *
     * @param id
     * @param callback
     * @param <T>
     */
    public static <T> void getAnswer(String id, HttpCallback<BaseResponse<T>, T> callback) {
        // Uses requestGet like getPracticeInfo, with the same token and id fields.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("id", id);
        requestGet(AppConfig.PRACTICE_GET_ANSWER, map, "getAnswer", callback);
    }

    /**
     * 电子证书
     *
     * @param id
     * @param callback
     * @param <T>
     */
    public static <T> void getOnlineCertificate(String id, HttpCallback<BaseResponse<T>, T> callback) {
        // Same token and id fields as getAnswer, but sent through request.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("id", id);
        request(AppConfig.PRACTICE_ONLINE_CERTIFICATE, map, "getOnlineCertificate", callback);
    }


    /**
     * 评论的分类
     *
     * @param commentId
     * @param callback
     * @param <T>
     */
    public static <T> void getCommentChildList(int page, String commentId, HttpCallback<BaseResponse<T>, T> callback) {
        // The token comes from App, and comment_id is put without conversion.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("comment_id", commentId);
        map.put("p", String.valueOf(page));

        request(AppConfig.ARTICLE_COMMENT_CHILD_LIST, map, "getCommentChildList", callback);
    }


    /**
     * Paged like notices, with the token from App.
     */
    public static <T> void getNoticeZan(int page, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("p", String.valueOf(page));
        request(AppConfig.NOTICE_ZAN, map, "getNoticeZan", callback);
    }

    /**
     * Same shape as getNoticeZan, posted to NOTICE_FANS.
     */
    public static <T> void getNoticeFans(int page, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("p", String.valueOf(page));
        request(AppConfig.NOTICE_FANS, map, "getNoticeFans", callback);
    }

}
