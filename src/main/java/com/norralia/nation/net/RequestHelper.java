/*
 * Turns app actions into HTTP calls to one backend. Most public static methods start from
 * createParams, put String keys into the returned map, and pass it with a URL, a tag and the
 * caller's callback to the inherited request or requestGet. Uploads, the article PUT and the
 * read-marking posts instead build OkHttpUtils requests directly, and every path ends in
 * doResult(callback), so results reach the caller only through that callback. Many methods call
 * createSign while filling the map, so which keys are put before that call and which after decides
 * what is in the map when it runs. Tokens, the login flag and the user id are read from the App
 * singleton at call time, and an int isSchool picks among three endpoint families.
 */
package com.norralia.nation.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.lib.sdk.http.BaseApi;
import com.android.lib.sdk.http.HttpCallback;
import com.android.lib.sdk.http.bean.BaseResponse;
import com.android.lib.util.LogUtils;
import com.google.gson.Gson;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.api.AppConfig;
import com.norralia.leifeng2.api.BeanCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields and only static methods, so nothing is shared between calls except what BaseApi
 * and App provide. Callers pass a typed HttpCallback (feedBack takes a BeanCallback) and receive
 * the typed BaseResponse through it.
 */
@SuppressWarnings({"unused", "unchecked", "SameParameterValue"})
public class RequestHelper extends BaseApi {


    /**
     * 短信登录（注册）
     */
    public static <T> void smsRegister(String phone, final HttpCallback<BaseResponse<T>, T> callback) {
        // Builds the request itself instead of using request. It appends the phone to the smssend
        // path, sends a GET whose query also carries mobile, and adds no Authorization header
        // here.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(phone));
        // String concatenation turns a null phone into the text null at the end of the path, just
        // as String.valueOf on the line above sends mobile=null.
        String url = "https://api.backend.example/ruoyi-admin/captchaImage/smssend/" + phone;
        GetBuilder builder = OkHttpUtils.get().url(url);
        // The tag is the full URL rather than a method name, so cancelling this call by tag needs
        // the same URL built from the same phone.
        builder.params(map)
                .tag(url)
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }

    /**
     * 短信修改密码
     */
    public static <T> void smsChangePassword(String phone, final HttpCallback<BaseResponse<T>, T> callback) {
        // Uses the same smssend endpoint as smsRegister, but the phone is not appended to the
        // path. Mobile travels only as a map key, through request, with the method name as tag.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(phone));
        request("https://api.backend.example/ruoyi-admin/captchaImage/smssend/", map, "smsChangePassword", callback);
    }


    /**
     * 用户注册
     */
    public static <T> void userRegister(String telPhone, String password, String type,
                                        String smsCode, String uniuid, String nickname, String headimgUrl, int role, HttpCallback<BaseResponse<T>, T> callback) {
        // Mobile, password, captcha_code and role are the only keys in the map when createSign
        // runs. The four optional keys are put afterwards and only when non-null, so a null
        // nickname is left out rather than sent as the text null.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(telPhone));
        map.put("password", String.valueOf(password));
        map.put("captcha_code", String.valueOf(smsCode));
        // Role is an int, so String.valueOf always gives digits here, for example 2 becomes "2".
        map.put("role", String.valueOf(role));
        // Keep new required keys above this call and optional third-party keys below it, so that
        // the key set present at signing does not change from call to call.
        createSign(map);
        if (type != null)
            map.put("type", type);
        if (uniuid != null)
            map.put("unionid", uniuid);
        if (nickname != null)
            map.put("nickname", nickname);
        if (headimgUrl != null)
            map.put("avatar", headimgUrl);

        // The keys go out in snake_case (captcha_code) while login and phone-change calls
        // elsewhere use captcheCode or captche_code. Each endpoint gets exactly the spelling its
        // method puts.
        request("https://api.backend.example/ruoyi-admin/user/register", map, "userRegister", callback, false);
    }


    /**
     * 用户登录
     * loginType	number		登录类型 1.qq登录 2.微信登录 3.手机号码登录 4.账号登录(各项不为必填)
     */
    public static <T> void userLogin(String username, String password, HttpCallback<BaseResponse<T>, T> callback) {
        // Plain mobile-and-password login with no loginType and no createSign. It posts to the
        // same user/login URL as the other login overloads and newUserLogin, which differ only in
        // the keys they put and in their tags.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(username));
        map.put("password", String.valueOf(password));
        request("https://api.backend.example/ruoyi-admin/user/login", map, "userLogin", callback);
    }


    // Sets loginType to "4", which the javadoc above lists as account login, and sends the token
    // under the key accToken instead of mobile and password.
    public static <T> void userLogin(String accToken, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("accToken", String.valueOf(accToken));
        map.put("loginType", "4");
        request("https://api.backend.example/ruoyi-admin/user/login", map, "userLogin", callback);
    }



    // Only mobile and password are present when createSign runs. The four third-party values are
    // put after it through String.valueOf, so unlike userRegister a null nickname or avatar is
    // sent as the text null instead of being left out.
    public static <T> void userLogin(String username, String password, String token, String uniuid, String nickname, String headimgUrl, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(username));
        map.put("password", String.valueOf(password));
        createSign(map);
        // The parameter named token is sent under the key type, not as a session token.
        map.put("type", String.valueOf(token));
        map.put("unionid", String.valueOf(uniuid));
        map.put("nickname", String.valueOf(nickname));
        map.put("avatar", String.valueOf(headimgUrl));

        // The tag userLoginWithBind sets this call apart from the other login posts, which use
        // userLogin or newUserLogin.
        request("https://api.backend.example/ruoyi-admin/user/login", map, "userLoginWithBind", callback, false);
    }

    /**
     * 用户登录
     * loginType	number		登录类型 1.qq登录 2.微信登录 3.手机号码登录 4.账号登录(各项不为必填)
     */
    //uuid	string		type为3时 uuid 必填
    //captcheCode	string		type为3时 短信验证码必填
    public static <T> void newUserLogin(String uuid, String username, String smsCode, HttpCallback<BaseResponse<T>, T> callback) {
        // Phone-code login: loginType is fixed at "3", and the comment above makes uuid and
        // captcheCode required for that type. None of these keys is signed, and null arguments are
        // sent as the text null.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(username));
        map.put("captcheCode", String.valueOf(smsCode));
        map.put("loginType", "3");
        map.put("uuid", String.valueOf(uuid));

        request("https://api.backend.example/ruoyi-admin/user/login", map, "newUserLogin", callback);
    }

    // Third-party login: the token argument is written under both type and loginType. CreateSign
    // runs only after all five keys are in, unlike the bind overload of userLogin, which signs
    // before its third-party keys.
    public static <T> void newThreeLogin(String token, String uniuid, String nickname, String headimgUrl, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(token));
        map.put("loginType", String.valueOf(token));
        map.put("unionid", String.valueOf(uniuid));
        map.put("nickname", String.valueOf(nickname));
        map.put("avatar", String.valueOf(headimgUrl));
        createSign(map);
        request("https://api.backend.example/ruoyi-admin/user/login", map, "newUserLogin", callback, false);
    }

    //绑定手机号
    public static <T> void newThreeLogin(String uuid, String phone, String smsCode, String token, String uniuid, String nickname, String headimgUrl, HttpCallback<BaseResponse<T>, T> callback) {
        // Third-party login that also binds a phone. The code key here is captche_code, while
        // newUserLogin uses captcheCode. All eight keys are put before createSign, and the token
        // argument again fills both type and loginType.
        Map<String, String> map = createParams();
        map.put("type", String.valueOf(token));
        map.put("unionid", String.valueOf(uniuid));
        map.put("mobile", String.valueOf(phone));
        map.put("captche_code", String.valueOf(smsCode));
        map.put("nickname", String.valueOf(nickname));
        map.put("avatar", String.valueOf(headimgUrl));
        map.put("loginType", String.valueOf(token));
        map.put("uuid", String.valueOf(uuid));
        createSign(map);
        request("https://api.backend.example/ruoyi-admin/user/login", map, "newUserLogin", callback, false);
    }

    //判断是否绑定
    public static <T> void isBindThree(String token, String uniuid, HttpCallback<BaseResponse<T>, T> callback) {
        // Checks binding without signing. The token argument travels as loginType and the union id
        // as unionid, on the user/login/isbind path.
        Map<String, String> map = createParams();
        map.put("loginType", String.valueOf(token));
        map.put("unionid", String.valueOf(uniuid));

        request("https://api.backend.example/ruoyi-admin/user/login/isbind", map, "isBindThree", callback);
    }

    /**
     * 修改密码 调用-验证手机号
     */
    public static <T> void userUpdatePassword(String telPhone, String password, String smsCode, HttpCallback<BaseResponse<T>, T> callback) {
        // Sends the new password with the SMS code under captcha_code, unsigned and with no
        // session token, through the four-argument request.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(telPhone));
        map.put("password", String.valueOf(password));
        map.put("captcha_code", String.valueOf(smsCode));
        request("https://api.backend.example/ruoyi-admin/user/update-password", map, "userUpdatePassword", callback);
    }

    /**
     * 忘记密码
     */
    public static <T> void userForgetPassword(String telPhone, String password, String smsCode, HttpCallback<BaseResponse<T>, T> callback) {
        // Mobile, password and captcha_code are signed. The token is read from App rather than
        // taken as a parameter and is added only after createSign.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(telPhone));
        map.put("password", String.valueOf(password));
        map.put("captcha_code", String.valueOf(smsCode));
        createSign(map);
        // If no session token is stored, this puts whatever getToken returns, with no
        // String.valueOf wrap, unlike most token puts here.
        map.put("token", App.getInstance().getToken());
        request("https://api.backend.example/ruoyi-admin/user/forget-password", map, "userForgetPassword", callback, false);
    }

    /**
     * 微信,qq等登陆
     *
     * @param uniuid 腾讯微信qq授权UnionID码
     */
    public static <T> void userThreeLogin(String uniuid, String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Third-party login on the separate three-login path. Compared with newThreeLogin it signs
        // nothing and sends the token argument only under type.
        Map<String, String> map = createParams();
        map.put("unionid", String.valueOf(uniuid));
        map.put("type", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/user/three-login", map, "userThreeLogin", callback);
    }

    /**
     * oss上传图片
     */
    public static <T> void ossUpload(String file, String bucket, HttpCallback<BaseResponse<T>, T> callback) {
        // Sent as multipart because it attaches a file. The part name is file, and the file name
        // is the current time in milliseconds plus .jpg, whatever the real content is. The token
        // comes from App, and the bucket is passed through unchanged.
        OkHttpUtils.post() // post 请求会自动 设置请求为 multipart/form-data
                .addHeader("Authorization", getAuthorization())
                .url("https://api.backend.example/ruoyi-admin/common/ossupload")
                .addParams("token", App.getInstance().getToken())
                .addParams("bucket", bucket)
                .addFile("file", System.currentTimeMillis() + ".jpg", new File(file))
                .tag("ossUpload")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }

    /**
     * oss上传视频
     */
    public static <T> void ossUploadVideo(String file, String bucket, HttpCallback<BaseResponse<T>, T> callback) {
        // Same endpoint and fields as ossUpload. Only the .mp4 file-name suffix and the
        // ossUploadVideo tag differ, so the bucket argument is what the two upload kinds can be
        // told apart by.
        OkHttpUtils.post() // post 请求会自动 设置请求为 multipart/form-data
                .addHeader("Authorization", getAuthorization())
                .url("https://api.backend.example/ruoyi-admin/common/ossupload")
                .addParams("token", App.getInstance().getToken())
                .addParams("bucket", bucket)
                .addFile("file", System.currentTimeMillis() + ".mp4", new File(file))
                .tag("ossUploadVideo")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }

    /**
     * 绑定微信
     */
    public static <T> void bindWechat(String uniuid, String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Binds with loginType "2". Mobile is added only while App holds a user info bean, so a
        // logged-out call signs just loginType, unionid and token. The token, put before the
        // two-argument createSign, is part of that key set.
        Map<String, String> map = createParams();
        map.put("loginType", "2");
        map.put("unionid", String.valueOf(uniuid));
        if (App.getInstance().getUserInfoBean() != null)
            map.put("mobile", App.getInstance().getUserInfoBean().getMobile());

        map.put("token", String.valueOf(token));
        createSign(map, true);

        request("https://api.backend.example/ruoyi-admin/system/user/profile/bindthree", map, "bindWechat", callback, false);
    }

    /**
     * 解绑微信
     */
    public static <T> void unbindWechat(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Same as bindWechat minus unionid. The two calls share loginType "2" and differ in their
        // endpoint path, bindthree against unbind.
        Map<String, String> map = createParams();
        map.put("loginType", "2");
        if (App.getInstance().getUserInfoBean() != null)
            map.put("mobile", App.getInstance().getUserInfoBean().getMobile());

        map.put("token", String.valueOf(token));
        createSign(map, true);

        request("https://api.backend.example/ruoyi-admin/system/user/profile/unbind", map, "unbindWechat", callback, false);
    }

    /**
     * 绑定QQ
     */
    public static <T> void bindQQ(String uniuid, String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Same as bindWechat with loginType "1" and the bindQQ tag. Mobile again depends on the
        // user info bean being present when the map is built.
        Map<String, String> map = createParams();
        map.put("loginType", "1");
        map.put("unionid", String.valueOf(uniuid));
        if (App.getInstance().getUserInfoBean() != null)
            map.put("mobile", App.getInstance().getUserInfoBean().getMobile());
        map.put("token", String.valueOf(token));
        createSign(map, true);

        request("https://api.backend.example/ruoyi-admin/system/user/profile/bindthree", map, "bindQQ", callback, false);
    }

    /**
     * 解绑QQ
     */
    public static <T> void unbindQQ(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Unlike unbindWechat, this never adds mobile, so only loginType "1" and token are in the
        // map when the two-argument createSign runs.
        Map<String, String> map = createParams();
        map.put("loginType", "1");
        map.put("token", String.valueOf(token));
        createSign(map, true);

        request("https://api.backend.example/ruoyi-admin/system/user/profile/unbind", map, "unbindQQ", callback, false);
    }

    /**
     * 头像上传
     */
    public static <T> void userAvatar(String token, String file, HttpCallback<BaseResponse<T>, T> callback) {
        // When checkNet fails, the method returns before building a request, so the callback is
        // never invoked. Callers waiting on it for a spinner or retry get no completion on this
        // path.
        if (!checkNet()) {
            return;
        }
        // The multipart file name is the path string passed in, unlike the other uploads, which
        // name parts by timestamp.
        OkHttpUtils.post() // post 请求会自动 设置请求为 multipart/form-data
                .addHeader("Authorization", getAuthorization())
                .url("https://api.backend.example/ruoyi-admin/user/avatar")
                .addParams("token", token)
                .addFile("file", file, new File(file))
                .tag("userAvatar")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }


    /**
     * 创建文章预览
     */
    public static <T> void createPreview(String token, String cateId, String title, String content, String musicUrl, String musicTitle, String musicTime, String templateId,
                                         String longitude, String latitude, String coverImage, String adviser, String author, String imageType, int isSchool, String html, HttpCallback<BaseResponse<T>, T> callback, String align) {
        // Builds the preview in three stages. First come optional keys put only when non-empty,
        // including adviser, author and imageType only for isSchool other than 1. Then createSign
        // runs. Last come template, music, html and token. Example: isSchool 2 with adviser "A"
        // and an empty musicUrl signs cateId, title and adviser, and sends no music keys.
        Map<String, String> map = createParams();

        // TextUtils.isEmpty is true for both null and "", so each guarded key is either a real
        // value or absent, never the text null.
        if (!TextUtils.isEmpty(cateId)) {
            map.put("cateId", String.valueOf(cateId));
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
        // For isSchool 1 the adviser, author and imageType arguments are dropped even when they
        // are filled. Any other value, including 0 or 2, keeps them.
        if (isSchool != 1) {
            if (!TextUtils.isEmpty(adviser)) {
                map.put("adviser", String.valueOf(adviser));
            }
            if (!TextUtils.isEmpty(author)) {
                map.put("author", String.valueOf(author));
            }
            if (!TextUtils.isEmpty(imageType)) {
                map.put("imageType", String.valueOf(imageType));
            }
        }
        // Moving a put across this call changes which keys are present when createSign runs. Keys
        // above are signed-set members, and keys below are only sent.
        createSign(map);
        if (!TextUtils.isEmpty(templateId)) {
            map.put("templateId", String.valueOf(templateId));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("musicUrl", String.valueOf(musicUrl));
        }
        // This guard tests musicUrl rather than musicTitle. With a musicUrl set and a null title
        // or time, String.valueOf sends the text null for those two keys.
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("musicTitle", String.valueOf(musicTitle));
            map.put("musicTime", String.valueOf(musicTime));
        }
        if (!TextUtils.isEmpty(html)) {
            map.put("html", html);
        }

        // The token is put last and unconditionally, so a null token goes out as the text null.
        map.put("token", String.valueOf(token));

        // These four Log.e lines write the music values and the cover path to logcat at error
        // level on every call. The cover image is only logged and is never put into this map.
        Log.e("Params", "music_title====>" + musicTitle);
        Log.e("Params", "music_url====>" + musicUrl);
        Log.e("Params", "music_time====>" + musicTime);
        Log.e("Params", "cover_image====>" + coverImage);

        // isSchool selects the endpoint: 1 gives system/TArticle, 2 gives belles-lettres, and
        // every other value, such as 0, 3 or -1, falls to school-article. The same three-way split
        // appears in articleCreate, articleCate and updatePreview.
        if (isSchool == 1) {
            request("https://api.backend.example/ruoyi-admin/system/TArticle/create-preview", map, "createPreview", callback, false);
        } else if (isSchool == 2) {
            request("https://api.backend.example/ruoyi-admin/belles-lettres/create-preview", map, "createPreview", callback, false);
        } else {
            request("https://api.backend.example/ruoyi-admin/school-article/create-preview", map, "createPreview", callback, false);
        }
    }


    /**
     * 创建文章预览（学生）
     */
    public static <T> void createPreviewStudent(String token, String cateId, String title, String content, String musicUrl, String musicTitle, String musicTime, String templateId,
                                                String longitude, String latitude, String coverImage, String adviser, String author, String imageType, HttpCallback<BaseResponse<T>, T> callback, String align) {
        // Student variant of createPreview. It has no isSchool switch and always posts to
        // system/TArticle under the createPreview tag. Unlike createPreview, it signs coverImage
        // when non-empty, and it never sends adviser, author, imageType or html.
        Map<String, String> map = createParams();

        if (!TextUtils.isEmpty(cateId)) {
            map.put("cateId", String.valueOf(cateId));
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

        // CoverImage is put before createSign here, so it is signed, whereas createPreview leaves
        // it out of the map entirely.
        if (!TextUtils.isEmpty(coverImage)) {
            map.put("coverImage", String.valueOf(coverImage));
        }
        createSign(map);
        if (!TextUtils.isEmpty(templateId)) {
            map.put("templateId", String.valueOf(templateId));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("musicUrl", String.valueOf(musicUrl));
        }
        // As in createPreview, the title and time keys follow musicUrl, so a set URL with a
        // missing title sends the text null.
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("musicTitle", String.valueOf(musicTitle));
            map.put("musicTime", String.valueOf(musicTime));
        }

        map.put("token", String.valueOf(token));

        Log.e("Params", "music_title====>" + musicTitle);
        Log.e("Params", "music_url====>" + musicUrl);
        Log.e("Params", "music_time====>" + musicTime);
        Log.e("Params", "cover_image====>" + coverImage);
        request("https://api.backend.example/ruoyi-admin/system/TArticle/create-preview", map, "createPreview", callback, false);
    }

    /**
     * 意见反馈
     */
    public static <T> void feedBack(String token, String content, List<String> imgs, String phone, final BeanCallback<T> callback) {
        // Returns silently without calling back when checkNet fails. Content is put
        // unconditionally and phonenumber only when non-empty. Both are signed, and the token is
        // added afterwards.
        if (!checkNet()) {
            return;
        }
        Map<String, String> map = createParams();
        map.put("content", content);
        if (!TextUtils.isEmpty(phone)) {
            map.put("phonenumber", phone);
        }
        createSign(map);
        map.put("token", token);
        // The builder is a multipart post with the Authorization header. The URL, params and tag
        // are set only after the files are added below.
        PostFormBuilder builder = OkHttpUtils.post() // post 请求会自动 设置请求为 multipart/form-data
                .addHeader("Authorization", getAuthorization());
        // Each path becomes one part named files. A null list throws at this loop, and an empty
        // list sends the form with no file parts.
        for (String img : imgs) {
            // Names come from the clock, so images added within the same millisecond get identical
            // file names, for example two paths both sent as the same timestamp with .jpg
            // appended.
            builder.addFile("files", System.currentTimeMillis() + ".jpg", new File(img));
            // Logs every attached path at debug level.
            LogUtils.d(img);
        }
        // Params(map) attaches the signed map plus the token as multipart form fields next to the
        // files.
        builder.url("https://api.backend.example/ruoyi-admin/system/TIdea/add") // 请求的网址
                .params(map)
                .tag("feedBack")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }

    /**
     * 地址列表
     */
    public static <T> void userAddressList(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Read-only list fetched with requestGet. The token is the only key beyond createParams.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        requestGet("https://api.backend.example/ruoyi-admin/system/TAddress/mylist", map, "userAddressList", callback);
    }

    /**
     * 地区列表
     */
    public static <T> void commonRegion(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Posts the token alone through the five-argument request with false, even though nothing
        // is signed here.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/common/region", map, "commonRegion", callback, false);
    }

    /**
     * 用户信息
     */
    public static <T> void userInfo(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // GET of the profile, with the token as the only added key.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        requestGet("https://api.backend.example/ruoyi-admin/system/user/profile/info", map, "userInfo", callback);
    }


    /**
     * 新增收货地址
     */
    public static <T> void userAddressSet(String token, String consignee, String consigneeTel, String provinceId, String province, String cityId, String city, String districtId, String district, String address, String addressId, String isDefault, HttpCallback<BaseResponse<T>, T> callback) {
        // Every address field is put through String.valueOf, so null arguments are sent as the
        // text null. The token and isDefault are put before createSign and so are signed here,
        // unlike most methods, which add the token after signing.
        Map<String, String> map = createParams();
        map.put("consignee", String.valueOf(consignee));
        map.put("consigneeTel", String.valueOf(consigneeTel));
        map.put("provinceId", String.valueOf(provinceId));
        map.put("province", String.valueOf(province));
        map.put("cityId", String.valueOf(cityId));
        map.put("city", String.valueOf(city));
        map.put("districtId", String.valueOf(districtId));
        map.put("district", String.valueOf(district));
        map.put("address", String.valueOf(address));
        map.put("token", String.valueOf(token));
        // IsDefault is put raw, without String.valueOf, so a null argument reaches the map as null
        // rather than the text null.
        map.put("isDefault", isDefault);
        createSign(map);
        // AddressId is added after createSign and only when non-empty, so a new address (empty id)
        // and an edited one have the same signed key set.
        if (!TextUtils.isEmpty(addressId)) {
            map.put("addressId", String.valueOf(addressId));
        }
        request("https://api.backend.example/ruoyi-admin/system/TAddress/add", map, "userAddressSet", callback);
    }

    /**
     * 更新收货地址
     */
    public static <T> void userAddressUpdate(String token, String consignee, String consigneeTel, String provinceId, String province, String cityId, String city, String districtId, String district, String address, String id, String isDefault, HttpCallback<BaseResponse<T>, T> callback) {
        // Mirror of userAddressSet for the update path, with the record id under the key id
        // instead of addressId, again added after signing and only when non-empty.
        Map<String, String> map = createParams();
        map.put("consignee", String.valueOf(consignee));
        map.put("consigneeTel", String.valueOf(consigneeTel));
        map.put("provinceId", String.valueOf(provinceId));
        map.put("province", String.valueOf(province));
        map.put("cityId", String.valueOf(cityId));
        map.put("city", String.valueOf(city));
        map.put("districtId", String.valueOf(districtId));
        map.put("district", String.valueOf(district));
        map.put("address", String.valueOf(address));
        map.put("token", String.valueOf(token));
        map.put("isDefault", isDefault);

        createSign(map);
        if (!TextUtils.isEmpty(id)) {
            map.put("id", String.valueOf(id));
        }
        request("https://api.backend.example/ruoyi-admin/system/TAddress/update", map, "userAddressUpdate", callback);
    }

    /**
     * 删除收货地址
     */
    public static <T> void userAddressDel(String token, String addressId, HttpCallback<BaseResponse<T>, T> callback) {
        // The id travels twice: as the last path segment of a GET, and as address_id in the map. A
        // null id makes the path end in the text null.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("address_id", String.valueOf(addressId));
        requestGet("https://api.backend.example/ruoyi-admin/system/TAddress/delete/" + addressId, map, "userAddressDel", callback);
    }

    /**
     * 获取用户默认地址
     */
    public static <T> void userAddressDefaultInfo(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // The isDefault=1 filter is written into the URL itself, not the map, so it is sent
        // whatever createParams returns.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        requestGet("https://api.backend.example/ruoyi-admin/system/TAddress/mylist?isDefault=1", map, "userAddressDefaultInfo", callback);
    }

    /**
     * 设置用户默认地址
     */
    public static <T> void userAddressDefault(String token, String id, String isDefault, HttpCallback<BaseResponse<T>, T> callback) {
        // Reuses the address update endpoint and even its userAddressUpdate tag, sending only the
        // token and isDefault (signed) plus the id. Cancelling by that tag also hits a pending
        // userAddressUpdate call.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("isDefault", isDefault);
        createSign(map);

        if (!TextUtils.isEmpty(id)) {
            map.put("id", String.valueOf(id));
        }
        request("https://api.backend.example/ruoyi-admin/system/TAddress/update", map, "userAddressUpdate", callback);
    }

    /**
     * 获取节日音乐列表
     */
    public static <T> void articleSearchMusic(String token, String keywords, String page, HttpCallback<BaseResponse<T>, T> callback) {
        // Only keywords is present when createSign runs. The token and page come after. The tag
        // string is userAddressDefault, so cancelling by that tag cancels this call.
        Map<String, String> map = createParams();
        map.put("keywords", String.valueOf(keywords));
        createSign(map);
        map.put("token", String.valueOf(token));
        map.put("page", String.valueOf(page));
        request("https://api.backend.example/ruoyi-admin/article/search-music", map, "userAddressDefault", callback, false);
    }


    /**
     * 文章分类
     */
    public static <T> void articleCate(String token, int isSchool, HttpCallback<BaseResponse<T>, T> callback) {
        // Same isSchool split as the preview calls, but the URLs come from AppConfig constants: 1
        // is ARTICLE_CATE, 2 is BELLES_LETTRES_CATE, and anything else is SCHOOL_ARTICLE_CATE.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        if (isSchool == 1) {
            request(AppConfig.ARTICLE_CATE, map, "articleCate", callback);
        } else if (isSchool == 2) {
            request(AppConfig.BELLES_LETTRES_CATE, map, "articleCate", callback);
        } else {
            request(AppConfig.SCHOOL_ARTICLE_CATE, map, "articleCate", callback);
        }
    }


    /**
     * 发布文章
     */
    public static <T> void articleCreate(String token, int status, String allowComment,
                                         String allowZan, int isSchool, String coverImage, HttpCallback<BaseResponse<T>, T> callback) {
        // AllowComment, allowZan, status and an optional coverImage are signed, and the token
        // follows. The endpoint then splits on isSchool exactly like createPreview, so a draft
        // must be published with the same isSchool value used for its preview to reach the same
        // family.
        Map<String, String> map = createParams();

        map.put("allowComment", String.valueOf(allowComment));
        map.put("allowZan", String.valueOf(allowZan));
        // Status is an int, so for example 1 goes out as "1".
        map.put("status", String.valueOf(status));
        if (!TextUtils.isEmpty(coverImage)) {
            map.put("coverImage", coverImage);
        }
        createSign(map);
        map.put("token", String.valueOf(token));
        if (isSchool == 1) {
            request("https://api.backend.example/ruoyi-admin/system/TArticle/create", map, "articleCreate", callback, false);
        } else if (isSchool == 2) {
            request("https://api.backend.example/ruoyi-admin/belles-lettres/create", map, "articleCreate", callback, false);
        } else {
            request("https://api.backend.example/ruoyi-admin/school-article/create", map, "articleCreate", callback, false);
        }
    }

    /**
     * 节日模板列表
     */
    public static <T> void articleTemplate(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // GET of the template list with the token only.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        requestGet("https://api.backend.example/ruoyi-admin/system/TArticleTemplate/applist", map, "articleTemplate", callback);
    }

    public static <T> void goodsTest(HttpCallback<BaseResponse<T>, T> callback) {
        // Sends nothing beyond what createParams returns, through the five-argument request.
        Map<String, String> map = createParams();
        request("https://api.backend.example/ruoyi-admin/goods/test", map, "goodsTest", callback, false);
    }

    /**
     * 修改手机验证码验证接口
     * 获取旧手机验证码
     */
    public static <T> void smsValidateOldMobile(String token, String phone, HttpCallback<BaseResponse<T>, T> callback) {
        // Asks for the SMS code, which validateOldMobile then checks at user/validate-old-mobile.
        // This one carries no code and is signed with the two-argument createSign. That one sends
        // captcha_code and signs nothing.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(phone));
        map.put("token", String.valueOf(token));

        createSign(map, true);
        request("https://api.backend.example/ruoyi-admin/sms/validate-old-mobile", map, "smsValidateOldMobile", callback, false);
    }

    /**
     * 修改手机验证码验证接口
     * 验证旧手机验证码是否正确
     */
    public static <T> void validateOldMobile(String token, String phone, String smsCode, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(phone));
        map.put("token", String.valueOf(token));
        map.put("captcha_code", String.valueOf(smsCode));
        request("https://api.backend.example/ruoyi-admin/user/validate-old-mobile", map, "validateOldMobile", callback);
    }

    /**
     * 修改手机验证码验证接口
     * 获取验证新手机验证码
     */
    public static <T> void smsValidateNewMobile(String token, String phone, HttpCallback<BaseResponse<T>, T> callback) {
        // Unlike smsValidateOldMobile, this request for the new phone's code is not signed and
        // goes through the four-argument request.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(phone));
        map.put("token", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/sms/validate-new-mobile", map, "smsValidateNewMobile", callback);
    }

    /**
     * 修改手机号
     */
    public static <T> void validateNewMobile(String token, String phone, String smsCode, String uuid, HttpCallback<BaseResponse<T>, T> callback) {
        // The map holds only mobile, captcheCode and uuid, all present when createSign runs. The
        // uuid has to be the one tied to the code being checked.
        Map<String, String> map = createParams();
        map.put("mobile", String.valueOf(phone));
        map.put("captcheCode", String.valueOf(smsCode));
        map.put("uuid", String.valueOf(uuid));
        createSign(map);

        request("https://api.backend.example/ruoyi-admin/system/user/profile/updateMobile", map, "validateNewMobile", callback, false);
    }

    /**
     * 设置昵称验重
     */
    public static <T> void memberNickname(String token, String nickname, HttpCallback<BaseResponse<T>, T> callback) {
        // Nickname and token are both in the map before the two-argument createSign, as in the
        // bind and unbind calls.
        Map<String, String> map = createParams();
        map.put("nickname", String.valueOf(nickname));
        map.put("token", String.valueOf(token));

        createSign(map, true);
        request("https://api.backend.example/ruoyi-admin/member/nickname", map, "memberNickname", callback, false);
    }


    /**
     * 更新信息
     */
    public static <T> void userInfoUpdate(String token, String nickname, String name, String autograph, String avatar, HttpCallback<BaseResponse<T>, T> callback) {
        // The nickname is sent under both nickname and nickName. The userId is read from App's
        // user info bean without a null check, so calling this before that bean is set throws
        // NullPointerException while the map is being built.
        Map<String, String> map = createParams();
        map.put("nickname", String.valueOf(nickname));
        map.put("nickName", String.valueOf(nickname));
        map.put("userId", String.valueOf(App.getInstance().getUserInfoBean().getUserId()));
        map.put("name", String.valueOf(name));
        map.put("autograph", String.valueOf(autograph));
        // Avatar is sent only when non-empty, so an empty argument leaves the stored avatar out of
        // the request rather than clearing it.
        if (!TextUtils.isEmpty(avatar)) {
            map.put("avatar", String.valueOf(avatar));
        }

        map.put("token", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/system/user/info-update", map, "userInfoUpdate", callback);
    }


    // Shares the info-update endpoint and the userInfoUpdate tag with both overloads. It sends
    // only cover and userId, has no token key, and needs App's user info bean to be present.
    public static <T> void updateCover(String cover, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("cover", cover);
        map.put("userId", String.valueOf(App.getInstance().getUserInfoBean().getUserId()));
        request("https://api.backend.example/ruoyi-admin/system/user/info-update", map, "userInfoUpdate", callback);
    }

    /**
     * 更新信息
     */
    public static <T> void userInfoUpdate(String token, String nickname, String name, String provinceId, String districtId, String cityId, String schoolId, String gradeId, String classId, String autograph, HttpCallback<BaseResponse<T>, T> callback) {
        // The parameter order is provinceId, districtId, cityId, so callers must pass the district
        // before the city. Each location id is then sent twice, once in snake_case and once in
        // camelCase.
        Map<String, String> map = createParams();
        map.put("nickname", String.valueOf(nickname));
        map.put("nickName", String.valueOf(nickname));
        map.put("name", String.valueOf(name));
        map.put("province_id", String.valueOf(provinceId));
        map.put("city_id", String.valueOf(cityId));
        map.put("district_id", String.valueOf(districtId));
        map.put("school_id", String.valueOf(schoolId));
        map.put("grade_id", String.valueOf(gradeId));
        map.put("class_id", String.valueOf(classId));

        // These camelCase duplicates carry the same values as the snake_case keys above, and the
        // text null for any null argument.
        map.put("provinceId", String.valueOf(provinceId));
        map.put("cityId", String.valueOf(cityId));
        map.put("districtId", String.valueOf(districtId));
        map.put("schoolId", String.valueOf(schoolId));
        map.put("gradeId", String.valueOf(gradeId));
        map.put("classId", String.valueOf(classId));



        map.put("autograph", String.valueOf(autograph));

        // Unlike the avatar overload, this one sends no userId, only the token.
        map.put("token", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/system/user/info-update", map, "userInfoUpdate", callback);
    }


    /**
     * 获取学校列表
     */
    public static <T> void commonSchool(String token, String provinceId, String cityId, String districtId, HttpCallback<BaseResponse<T>, T> callback) {
        // Location keys use snake_case only here, and null ids go out as the text null.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("province_id", String.valueOf(provinceId));
        map.put("city_id", String.valueOf(cityId));
        map.put("district_id", String.valueOf(districtId));
        request("https://api.backend.example/ruoyi-admin/common/school", map, "commonSchool", callback);
    }

    /**
     * 获取班级列表
     */
    public static <T> void commonClass(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Class list for the token holder, with no school or grade filter keys.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/common/class", map, "commonClass", callback);
    }

    /**
     * 获取年级列表
     */
    public static <T> void commonGrade(String token, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/common/grade", map, "commonGrade", callback);
    }

    /**
     * 用户签到
     */
    public static <T> void userSign(String token, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/user/sign", map, "userSign", callback);
    }

    /**
     * 商品好礼列表
     */
    public static <T> void goodsList(String pageNum, HttpCallback<BaseResponse<T>, T> callback) {
        // PageNum arrives as a String, and pageSize is fixed at "10", so callers page by ten
        // whatever they expect.
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        request("https://api.backend.example/ruoyi-admin/goods/list", map, "goodsList", callback);
    }

    /**
     * 获取用户积分
     */
    public static <T> void userIntegral(String token, HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only post for the points balance.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        request("https://api.backend.example/ruoyi-admin/user/integral", map, "userIntegral", callback);
    }

    /**
     * 商品详情
     */
    public static <T> void goodsInfo(String goodsId, HttpCallback<BaseResponse<T>, T> callback) {
        // The goods id travels as goods_id, and a null id becomes the text null.
        Map<String, String> map = createParams();
        map.put("goods_id", String.valueOf(goodsId));
        request("https://api.backend.example/ruoyi-admin/goods/info", map, "goodsInfo", callback);
    }


    /**
     * 用户认证/教师认证
     */
    public static <T> void userAuthentication(String token, String provinceId, String cityId, String districtId, String schoolId, String gradeId, String classId, String realName, int type, String schoolCode, HttpCallback<BaseResponse<T>, T> callback) {
        // Type picks both the extra keys and the endpoint. Type 1 adds grade_id and class_id and
        // posts to AppConfig.USER_AUTHENTICATION. Type 2 adds school_code and posts to
        // teacher-authentication. Any other type, for example 3, adds neither key yet still posts
        // to the teacher path.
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

        // The real name is sent under the key name for both authentication kinds.
        map.put("name", String.valueOf(realName));
        if (type == 1) {
            request(AppConfig.USER_AUTHENTICATION, map, "userAuthentication", callback);
        } else {
            request("https://api.backend.example/ruoyi-admin/user/teacher-authentication", map, "userAuthentication", callback);
        }
    }

    /**
     * 我的练习
     */
    public static <T> void userMyPractice(String token, String signature, String answer, HttpCallback<BaseResponse<T>, T> callback) {
        // The answer argument is sent under is_answer, and the signature under signature.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("signature", String.valueOf(signature));
        map.put("is_answer", String.valueOf(answer));
        request("https://api.backend.example/ruoyi-admin/user/mypractice", map, "userMyPractice", callback);
    }

    /**
     * 证书申请与积分兑换期望入驻企业与团队列表
     */
    public static <T> void userExpressCertificate(String token, String type, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("type", String.valueOf(type));
        // The type argument arrives as a String and goes out unchanged apart from null becoming
        // the text null.
        request("https://api.backend.example/ruoyi-admin/user/express-certificate", map, "userExpressCertificate", callback);
    }

    /**
     * 去申请证书
     */
    public static <T> void practiceApplyCertificate(String token, String payType, String id, HttpCallback<BaseResponse<T>, T> callback) {
        // The payType argument goes out under the lowercase key paytype.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("paytype", String.valueOf(payType));
        map.put("id", String.valueOf(id));
        request("https://api.backend.example/ruoyi-admin/system/TPracticeLog/apply-certificate", map, "practiceApplyCertificate", callback);
    }


    /**
     * 消息列表
     */
    public static <T> void systemMsgList(String token, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // GET with paging. Ints become their decimal strings, for example 2 and 20.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/system", map, "systemMsgList", callback);
    }


/**
 * 文章列表
 */
public static <T> void articleList(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
    // The token is added only when App reports a login, so a guest request carries only paging.
    Map<String, String> map = createParams();

    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    if (App.getInstance().isIsLogin())
        map.put("token", App.getInstance().getToken());

    request("https://api.backend.example/ruoyi-admin/article/article-list", map, "articleList", callback);
}

/**
 * 首页资讯置顶
 */
public static <T> void articleTop(HttpCallback<BaseResponse<T>, T> callback) {
    // Same optional-token rule as articleList, with no paging.
    Map<String, String> map = createParams();
    if (App.getInstance().isIsLogin())
        map.put("token", App.getInstance().getToken());
    request("https://api.backend.example/ruoyi-admin/article/top", map, "articleTop", callback);
}

/**
 * 订单列表
 */
public static <T> void orderList(String token, int pageNum, int pageSize, int type, HttpCallback<BaseResponse<T>, T> callback) {
    // The type argument is sent under the key status.
    Map<String, String> map = createParams();
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("token", String.valueOf(token));
    map.put("status", String.valueOf(type));

    request("https://api.backend.example/ruoyi-admin/order/list", map, "orderList", callback);
}

/**
 * 订单状态列表
 */
public static <T> void orderStatus(String token, HttpCallback<BaseResponse<T>, T> callback) {
    // Token-only post for the order status list.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));

    request("https://api.backend.example/ruoyi-admin/order/status", map, "orderStatus", callback);
}

/**
 * 订单详情
 */
public static <T> void orderInfo(String token, String orderId, HttpCallback<BaseResponse<T>, T> callback) {
    // Order detail, with the id under order_id.
    Map<String, String> map = createParams();

    map.put("order_id", String.valueOf(orderId));
    map.put("token", String.valueOf(token));

    request("https://api.backend.example/ruoyi-admin/order/info", map, "orderInfo", callback);
}

/**
 * 添加购物车
 */
public static <T> void orderCart(String token, String goodsId, int num, String attrId, HttpCallback<BaseResponse<T>, T> callback) {
    // Num is an int, so 3 is sent as "3". A null attrId is sent as the text null.
    Map<String, String> map = createParams();

    map.put("goods_id", String.valueOf(goodsId));
    map.put("token", String.valueOf(token));
    map.put("num", String.valueOf(num));
    map.put("attr_id", String.valueOf(attrId));
    request("https://api.backend.example/ruoyi-admin/order/cart", map, "orderCart", callback);
}

/**
 * 购物车列表
 */
public static <T> void orderCartList(String token, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));

    request("https://api.backend.example/ruoyi-admin/order/cart-list", map, "orderCartList", callback);
}

/**
 * 删除购物车
 */
public static <T> void orderDel(String token, String cartId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("cart_id", String.valueOf(cartId));
    map.put("token", String.valueOf(token));

    request("https://api.backend.example/ruoyi-admin/order/cart-del", map, "orderDel", callback);
}

/**
 * 立即下单
 */
public static <T> void orderCreate(String token, String goodsId, int num, String attrId, String payType, String addressID, HttpCallback<BaseResponse<T>, T> callback) {
    // The payType argument is sent under type, and the address under address_id.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("goods_id", String.valueOf(goodsId));
    map.put("num", String.valueOf(num));
    map.put("attr_id", String.valueOf(attrId));
    map.put("type", String.valueOf(payType));
    map.put("address_id", String.valueOf(addressID));

    request("https://api.backend.example/ruoyi-admin/order/create", map, "orderCreate", callback);
}

/**
 * 购物车结算
 */
public static <T> void orderBatchCartCreate(String token, String cartId, String payType, String addressID, HttpCallback<BaseResponse<T>, T> callback) {
    // Cart ids travel as one string under cart_ids, so several ids must already be joined by the
    // caller.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("cart_ids", String.valueOf(cartId));
    map.put("type", String.valueOf(payType));
    map.put("address_id", String.valueOf(addressID));

    request("https://api.backend.example/ruoyi-admin/order/batch-cart-create", map, "orderBatchCartCreate", callback);
}


/**
 * 广告
 */
public static <T> void advertList(String isSchool, HttpCallback<BaseResponse<T>, T> callback) {
    // The argument named isSchool is sent as pid.
    Map<String, String> map = createParams();
    map.put("pid", String.valueOf(isSchool));

    request("https://api.backend.example/ruoyi-admin/adver/adv-list", map, "advertList", callback);
}


/**
 * 个人主页分类统计
 */
public static <T> void articleDynamic(String userId, int pageNum, int pageSize, String token, int cateId, HttpCallback<BaseResponse<T>, T> callback) {
    // Only userId is present when createSign runs. The token, paging and cateId come after, and
    // the request goes out as a GET.
    Map<String, String> map = createParams();
    map.put("userId", String.valueOf(userId));
    createSign(map);
    map.put("token", String.valueOf(token));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("cate_id", String.valueOf(cateId));

    requestGet("https://api.backend.example/ruoyi-admin/system/user/dynamic", map, "articleDynamic", callback);
}


/**
 * 个人主页分类统计
 */
public static <T> void articleDynamic(String otherId, int pageNum, int pageSize, String token, HttpCallback<BaseResponse<T>, T> callback) {
    // Same path as the userId overload, but it signs other_id instead of userId and sends no
    // cate_id.
    Map<String, String> map = createParams();
    map.put("other_id", String.valueOf(otherId));
    createSign(map);
    map.put("token", String.valueOf(token));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));

    requestGet("https://api.backend.example/ruoyi-admin/system/user/dynamic", map, "articleDynamic", callback);
}

/**
 * 首页资讯列表
 */
public static <T> void articleFind(int pageNum, int pageSize, String lon, String lat, String rad,
                                   HttpCallback<BaseResponse<T>, T> callback) {
    // Only the two coordinate keys are present when createSign runs. Paging, the optional token
    // and radio are added after.
    Map<String, String> map = createParams();
    map.put("lat", String.valueOf(lon));
    map.put("lon", String.valueOf(lat));
    createSign(map);

    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    if (App.getInstance().isIsLogin())
        map.put("token", App.getInstance().getToken());
    // Rad is sent under the key radio, and only when non-empty.
    if (!TextUtils.isEmpty(rad)) {
        map.put("radio", String.valueOf(rad));
    }
    requestGet("https://api.backend.example/ruoyi-admin/system/query/article/find", map, "articleFind", callback);
}

/**
 * 个人主页分类统计
 */
public static <T> void userDynamic(int pageNum, int pageSize, String token, int cateId, HttpCallback<BaseResponse<T>, T> callback) {
    // Unsigned GET on the same dynamic path. The userId comes from App's user info bean, is
    // concatenated into a string, and is skipped entirely when that bean is null.
    Map<String, String> map = createParams();

    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("token", String.valueOf(token));
    map.put("cate_id", String.valueOf(cateId));

    if (App.getInstance().getUserInfoBean() != null)
        map.put("userId", "" + App.getInstance().getUserInfoBean().getUserId());

    requestGet("https://api.backend.example/ruoyi-admin/system/user/dynamic", map, "userDynamic", callback);
}


/**
 * 文章详情
 */
public static <T> void articleInfo(String id, int isSchool, HttpCallback<BaseResponse<T>, T> callback) {
    // The id is both the path suffix and article_id. The token is included only when getToken is
    // non-empty, so guests can still request the detail.
    Map<String, String> map = createParams();
    map.put("article_id", String.valueOf(id));
    if (!TextUtils.isEmpty(App.getInstance().getToken()))
        map.put("token", String.valueOf(App.getInstance().getToken()));

    requestGet("https://api.backend.example/ruoyi-admin/system/TArticle/info/" + id, map, "articleInfo", callback);
}

/**
 * 用户关注
 */
public static <T> void userFocus(String token, int type, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
    // Following list, with the int type as a decimal string.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("type", String.valueOf(type));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));

    requestGet("https://api.backend.example/ruoyi-admin/system/fans/list", map, "userFocus", callback);
}

/**
 * 我的粉丝
 */
public static <T> void userFans(String token, int type, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
    // Same keys as userFocus on the fans/my/list path.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("type", String.valueOf(type));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));

    requestGet("https://api.backend.example/ruoyi-admin/system/fans/my/list", map, "userFans", callback);
}

/**
 * 保存关注
 */
public static <T> void userSaveFocus(String token, String id, HttpCallback<BaseResponse<T>, T> callback) {
    // The one id is sent under both otherId and idd.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("otherId", String.valueOf(id));
    map.put("idd", String.valueOf(id));
    request("https://api.backend.example/ruoyi-admin/system/fans/add", map, "userSaveFocus", callback);
}

/**
 * 文章点赞
 */
public static <T> void articleZan(String token, String artcileId, int type, HttpCallback<BaseResponse<T>, T> callback) {
    // Only the token and articleId are sent.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("articleId", String.valueOf(artcileId));
    request("https://api.backend.example/ruoyi-admin/system/TArticleZan/add", map, "articleZan", callback);
}

/**
 * 取消点赞
 */
public static <T> void articleDeleteZan(String token, String zanCommentsId, int type, HttpCallback<BaseResponse<T>, T> callback) {
    // The id under key id is the zan record id, not the article id.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("id", String.valueOf(zanCommentsId));
    request("https://api.backend.example/ruoyi-admin/system/TArticleZan/deletezan", map, "articleDeleteZan", callback);
}

/**
 * 评论文章
 */
public static <T> void articleComments(String token, String artcileId, String content, int isSchool, HttpCallback<BaseResponse<T>, T> callback) {
    // Posts a top-level comment. Reply overloads use the same endpoint and add pid.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("articleId", String.valueOf(artcileId));
    map.put("content", String.valueOf(content));
    request("https://api.backend.example/ruoyi-admin/system/TArticleComments/add", map, "articleComments", callback);
}

/**
 * 公益活动列表
 */
public static <T> void articleVolunteers(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
    // Same optional-token rule as articleList.
    Map<String, String> map = createParams();

    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    if (App.getInstance().isIsLogin()) {
        map.put("token", App.getInstance().getToken());
    }
    request("https://api.backend.example/ruoyi-admin/article/volunteers", map, "articleVolunteers", callback);
}

/**
 * 获取版本
 */
public static <T> void getLastVersion(int appType, HttpCallback<BaseResponse<T>, T> callback) {
    // The appType value is sent under the key pageNum, for example 1 as pageNum=1.
    Map<String, String> map = createParams();

    map.put("pageNum", String.valueOf(appType));
    request("https://api.backend.example/ruoyi-admin/system/TAppVersion/getversion", map, "getLastVersion", callback);
}

/**
 * 举报类型
 */
public static <T> void articleReportType(String token, int type, HttpCallback<BaseResponse<T>, T> callback) {
    // GET with only the token beyond createParams.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));

    requestGet("https://api.backend.example/ruoyi-admin/system/TArticleReport/report-type", map, "articleReportType", callback);
}


/**
 * 举报文章
 */
public static <T> void articleReport(String token, String artcileId, String type, String
        content, int isSchool, HttpCallback<BaseResponse<T>, T> callback) {
    // The report type is a String here and is sent under type with the content text.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("articleId", String.valueOf(artcileId));
    map.put("type", String.valueOf(type));
    map.put("content", String.valueOf(content));
    request("https://api.backend.example/ruoyi-admin/system/TArticleReport/add", map, "articleReport", callback);
}

/**
 * 收藏文章
 */
public static <T> void articleCollect(String token, String artcileId, int type, HttpCallback<BaseResponse<T>, T> callback) {
    // The token and article_id are signed, and type is added after. The article id is also the
    // last path segment, so a null id yields a path ending in null.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("article_id", String.valueOf(artcileId));
    createSign(map);
    map.put("type", String.valueOf(type));
    request("https://api.backend.example/ruoyi-admin/system/TArticleCollect/collect/" + artcileId, map, "articleCollect", callback, false);
}

/**
 * 取消收藏文章
 */
public static <T> void articleCollectCancel(String token, String artcileId, int type, HttpCallback<BaseResponse<T>, T> callback) {
    // The article id goes under both article_id and id before signing, and type follows signing,
    // matching articleCollect's order.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("article_id", String.valueOf(artcileId));
    map.put("id", String.valueOf(artcileId));
    createSign(map);
    map.put("type", String.valueOf(type));

    request("https://api.backend.example/ruoyi-admin/system/TArticleCollect/delete", map, "articleCollectCancel", callback, false);
}


/**
 * 收藏文章列表
 */
public static <T> void userArticleCollect(String token, int pageNum, int pageSize, int cateId, HttpCallback<BaseResponse<T>, T> callback) {
    // The cateId argument is sent under type.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("type", String.valueOf(cateId));
    requestGet("https://api.backend.example/ruoyi-admin/system/TArticleCollect/article-collect", map, "userArticleCollect", callback);
}


// The cateId argument is sent as type on this GET.
public static <T> void noticeComment(String token, int pageNum, int pageSize, int cateId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("type", String.valueOf(cateId));
    requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/comment", map, "noticeComment", callback);
}

// Same paging keys as noticeComment, but posted through request to notice/belles-lettres-comment.
public static <T> void noticeBellesLettresComment(String token, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    request("https://api.backend.example/ruoyi-admin/notice/belles-lettres-comment", map, "noticeBellesLettresComment", callback);
}

// Same keys as noticeBellesLettresComment, on notice/school-article-comment.
public static <T> void noticeSchoolArticleComment(String token, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    request("https://api.backend.example/ruoyi-admin/notice/school-article-comment", map, "noticeSchoolArticleComment", callback);
}

/**
 * 订单通知
 */
public static <T> void noticeOrder(String token, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
    // Token and paging posted for order notices.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));

    request("https://api.backend.example/ruoyi-admin/notice/order", map, "noticeOrder", callback);
}


// The id is both the path suffix and message_id.
public static <T> void noticeCommentInfo(String token, String id, int cateId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("message_id", String.valueOf(id));
    request("https://api.backend.example/ruoyi-admin/system/TGovNotice/comment-info/" + id, map, "noticeCommentInfo", callback);
}

// Replies use the same endpoint as articleComments. The comment id goes under both comment_id and
// pid, which is what separates a reply from a top-level comment in the map.
public static <T> void articleReplyComment(String token, String id, String content, String articleId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("comment_id", String.valueOf(id));
    map.put("content", String.valueOf(content));
    map.put("pid", String.valueOf(id));
    map.put("articleId", String.valueOf(articleId));
    request("https://api.backend.example/ruoyi-admin/system/TArticleComments/add", map, "articleReplyComment", callback);
}

// Reply with an @-mention. The comment id fills comment_id, commentId and pid.
public static <T> void articleReplyComment(String token, String id, String content, String articleId, String
        atuser, String atUserId, String atPId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("comment_id", String.valueOf(id));
    map.put("commentId", String.valueOf(id));

    map.put("content", String.valueOf(content));
    map.put("pid", String.valueOf(id));
    map.put("articleId", String.valueOf(articleId));
    // AtUser is sent only when atPId is non-empty and not "0". Example: atPId "0" with atUserId
    // "7" sends atUserId=7 and atPid=0 but no atUser.
    if (!TextUtils.isEmpty(atPId)) {
        if (!String.valueOf(atPId).equals("0")) {
            map.put("atUser", String.valueOf(atuser));
        }

    }
    if (!TextUtils.isEmpty(atUserId)) {
        map.put("atUserId", String.valueOf(atUserId));
    }

    // AtPid is sent whenever non-empty, including "0", independently of the atUser check above.
    if (!TextUtils.isEmpty(atPId)) {
        map.put("atPid", String.valueOf(atPId));
    }
    request("https://api.backend.example/ruoyi-admin/system/TArticleComments/add", map, "articleReplyComment", callback);
}

// Order id under order_id, posted to user/certificate-order.
public static <T> void certificationOrderInfo(String token, String orderId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();

    map.put("order_id", String.valueOf(orderId));
    map.put("token", String.valueOf(token));
    request("https://api.backend.example/ruoyi-admin/user/certificate-order", map, "certificationOrderInfo", callback);
}

public static <T> void articleSearch(int pageNum, int pageSize, String keyword, HttpCallback<BaseResponse<T>,
        T> callback) {

    // The keyword is signed under title. Paging and the token, present only when logged in, are
    // added after createSign.
    Map<String, String> map = createParams();
    map.put("title", String.valueOf(keyword));
    createSign(map);

    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    if (App.getInstance().isIsLogin())
        map.put("token", App.getInstance().getToken());

    request("https://api.backend.example/ruoyi-admin/article/search", map, "articleSearch", callback, false);
}

// Order id under order_id, posted to order/delete.
public static <T> void orderDelete(String token, String orderId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("order_id", String.valueOf(orderId));
    request("https://api.backend.example/ruoyi-admin/order/delete", map, "orderDelete", callback);
}

public static <T> void orderPay(String token, String payType, String
        id, HttpCallback<BaseResponse<T>, T> callback) {
    // Posts to user/pay, with the pay type under type and the id under order_id.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("type", String.valueOf(payType));
    map.put("order_id", String.valueOf(id));
    request("https://api.backend.example/ruoyi-admin/user/pay", map, "orderPay", callback);
}

public static <T> void orderExpress(String token, String payType, String
        id, HttpCallback<BaseResponse<T>, T> callback) {
    // GET whose path ends in the order id. The payType argument is still sent under type in the
    // map.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("type", String.valueOf(payType));
    map.put("order_id", String.valueOf(id));
    requestGet("https://api.backend.example/ruoyi-admin/system/TPracticeLog/querySign/" + id, map, "orderExpress", callback);
}

// 分享统计
public static <T> void shareStatistics(String token, String artcileId, int isSchool, HttpCallback<BaseResponse<T>, T> callback) {
    // The article id appears in the path and as article_id.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("article_id", String.valueOf(artcileId));

    requestGet("https://api.backend.example/ruoyi-admin/system/TArticle/share-statistics/" + artcileId, map, "shareStatistics", callback);
}

public static <T> void userDeleteFocus(String token, String artcileId,
                                       HttpCallback<BaseResponse<T>, T> callback) {
    // The argument named artcileId is the followed user's id. It fills other_id, id and the delete
    // path.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("other_id", String.valueOf(artcileId));
    map.put("id", String.valueOf(artcileId));

    requestGet("https://api.backend.example/ruoyi-admin/system/fans/delete/" + artcileId, map, "userDeleteFocus", callback);
}

// Token-only post for preferential terms.
public static <T> void orderCheckPreferential(String token, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));

    request("https://api.backend.example/ruoyi-admin/order/check-preferential", map, "orderCheckPreferential", callback);
}

// Single cart id under cart_id, while the batch variant below uses cart_ids.
public static <T> void orderCartPreferential(String token, String id, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("cart_id", String.valueOf(id));

    request("https://api.backend.example/ruoyi-admin/order/cart-preferential", map, "orderCartPreferential", callback);
}

// Num is a String here, while orderCreate takes an int for the same key.
public static <T> void orderPreferential(String token, String goodsId, String num
        , String attrId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("goods_id", String.valueOf(goodsId));
    map.put("num", String.valueOf(num));
    map.put("attr_id", String.valueOf(attrId));

    request("https://api.backend.example/ruoyi-admin/order/preferential", map, "orderPreferential", callback);
}

// Joined cart ids under cart_ids, as in orderBatchCartCreate.
public static <T> void orderBatchCartPreferential(String token, String id, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("cart_ids", String.valueOf(id));

    request("https://api.backend.example/ruoyi-admin/order/batch-cart-preferential", map, "orderBatchCartPreferential", callback);
}


/**
 * 评论点赞
 */
public static <T> void articleCommentsZan(String token, String commentsId, HttpCallback<BaseResponse<T>, T> callback) {
    // The comment id is sent under both comments_id and commentsId.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("comments_id", String.valueOf(commentsId));
    map.put("commentsId", String.valueOf(commentsId));
    request("https://api.backend.example/ruoyi-admin/system/TArticleCommentsZan/add", map, "articleCommentsZan", callback);
}


/**
 * 取消评论点赞
 */
public static <T> void articleDeleteCommentsZan(String token, String zanCommentsId, HttpCallback<BaseResponse<T>, T> callback) {
    // Sends both id keys and puts the id into the delete path, as a GET rather than a post.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("comments_id", String.valueOf(zanCommentsId));
    map.put("commentsId", String.valueOf(zanCommentsId));
    requestGet("https://api.backend.example/ruoyi-admin/system/TArticleCommentsZan/delete/" + zanCommentsId, map, "articleDeleteCommentsZan", callback);

}

// The id fills the path and letter_id.
public static <T> void noticeSystemInfo(String token, String zanCommentsId, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    map.put("letter_id", String.valueOf(zanCommentsId));
    requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/system/info/" + zanCommentsId, map, "noticeSystemInfo", callback);
}

public static <T> void noticeStatistics(String token, HttpCallback<BaseResponse<T>, T> callback) {
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(token));
    request("https://api.backend.example/ruoyi-admin/notice/statistics", map, "noticeStatistics", callback);
}

/**
 * 批量删除购物车
 */
public static <T> void orderCartBatchDel(String token, String cartId, HttpCallback<BaseResponse<T>, T> callback) {
    // Cart ids are sent as one joined string under cart_ids.
    Map<String, String> map = createParams();
    map.put("cart_ids", String.valueOf(cartId));
    map.put("token", String.valueOf(token));

    request("https://api.backend.example/ruoyi-admin/order/cart-batch-del", map, "orderCartBatchDel", callback);
}


/**
 * 系统配置
 */
public static <T> void commonConfig(HttpCallback<BaseResponse<T>, T> callback) {
    // Reads the token from App and passes it through String.valueOf, so a missing token is sent as
    // the text null.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(App.getInstance().getToken()));

    requestGet("https://api.backend.example/ruoyi-admin/common/config", map, "commonConfig", callback);
}


/**
 * 删除文章
 */
public static <T> void delArticle(String articleId, int isSchool, HttpCallback<BaseResponse<T>, T> callback) {
    // Posts to system/TArticle/del for every isSchool value, with the token from App and the id
    // under id.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(App.getInstance().getToken()));
    map.put("id", String.valueOf(articleId));
    request("https://api.backend.example/ruoyi-admin/system/TArticle/del", map, "delArticle", callback);
}

/**
 * 获取待编辑文章信息
 */
public static <T> void articleUpdateInfo(String articleId, int isSchool, HttpCallback<BaseResponse<T>, T> callback) {
    // isSchool 1 sends a GET with the id as a path suffix. 2 and every other value post to the
    // belles-lettres or school-article update-info path, with the id only in the map.
    Map<String, String> map = createParams();
    map.put("token", String.valueOf(App.getInstance().getToken()));
    map.put("id", String.valueOf(articleId));
    if (isSchool == 1)
        requestGet("https://api.backend.example/ruoyi-admin/system/TArticle/update-info/" + articleId, map, "articleUpdateInfo", callback);
    else if (isSchool == 2)
        request("https://api.backend.example/ruoyi-admin/belles-lettres/update-info", map, "articleUpdateInfo", callback);
    else
        request("https://api.backend.example/ruoyi-admin/school-article/update-info", map, "articleUpdateInfo", callback);
}

/**
 * 更新文章
 */
public static <T> void articleUpdate(String articleId, String token, int status, String allowComment,
                                     String allowZan, int isSchool, String coverImage, HttpCallback<BaseResponse<T>, T> callback) {
    // Signs allowComment, allowZan, status, an optional coverImage and id, then adds the token.
    // The whole map, including createParams' entries, becomes the JSON body of a PUT.
    Map<String, String> map = createParams();
    map.put("allowComment", String.valueOf(allowComment));
    map.put("allowZan", String.valueOf(allowZan));
    map.put("status", String.valueOf(status));
    if (!TextUtils.isEmpty(coverImage)) {
        map.put("coverImage", coverImage);
    }
    map.put("id", String.valueOf(articleId));
    createSign(map);
    map.put("token", String.valueOf(token));
    // 参数同时放在查询串中，需要编码
    String url;
    // CoverImage joins the query only when non-empty, matching the body. Status is an int and is
    // appended without encoding. Example: allowComment "a b" becomes allowComment=a%20b.
    if (!TextUtils.isEmpty(coverImage)) {
        url = "https://api.backend.example/ruoyi-admin/system/TArticle/update?allowComment=" + Uri.encode(allowComment)
                + "&allowZan=" + Uri.encode(allowZan) + "&status=" + status + "&id=" + Uri.encode(articleId)
                + "&coverImage=" + Uri.encode(coverImage) + "&token=" + Uri.encode(token);
    } else {
        url = "https://api.backend.example/ruoyi-admin/system/TArticle/update?allowComment=" + Uri.encode(allowComment)
                + "&allowZan=" + Uri.encode(allowZan) + "&status=" + status + "&id=" + Uri.encode(articleId)
                + "&token=" + Uri.encode(token);
    }
    // PUT with a JSON body serialised by Gson and the Authorization header. The tag is the full
    // query URL, so cancelling it needs the same encoded values.
    OkHttpUtils.put()
            .requestBody(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(map)))
            .addHeader("Authorization", getAuthorization())
            .url(url)
            .tag(url)
            .build()
            .execute(RequestHelper.<T>doResult(callback));
}


/**
 * 更新文章预览
 */
public static <T> void updatePreview(String articleId, String token,
                                     String cateId, String title, String content, String musicUrl, String musicTitle, String musicTime, String templateId, String longitude,
                                     String latitude, String coverImage, String adviser, String author, String imageType, int isSchool, String html, HttpCallback<BaseResponse<T>, T> callback, String align) {
    // Update counterpart of createPreview. It also signs coverImage, and articleId under both
    // articleId and id. The isSchool rules for adviser, author and imageType and the split of the
    // endpoint among the three families are the same.
    Map<String, String> map = createParams();


        if (!TextUtils.isEmpty(cateId)) {
            map.put("cateId", String.valueOf(cateId));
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
            map.put("coverImage", String.valueOf(coverImage));
        }

        // Both id keys are put only when articleId is non-empty, so an empty id sends an update
        // preview with no id at all.
        if (!TextUtils.isEmpty(articleId)) {
            map.put("articleId", String.valueOf(articleId));
        }
        if (!TextUtils.isEmpty(articleId)) {
            map.put("id", String.valueOf(articleId));
        }
        // As in createPreview, isSchool 1 drops adviser, author and imageType.
        if (isSchool != 1) {
            if (!TextUtils.isEmpty(adviser)) {
                map.put("adviser", String.valueOf(adviser));
            }
            if (!TextUtils.isEmpty(author)) {
                map.put("author", String.valueOf(author));
            }
            if (!TextUtils.isEmpty(imageType)) {
                map.put("imageType", String.valueOf(imageType));
            }
        }

        // Keys above, including the article id and coverImage, are in the map when createSign
        // runs. Template, music, html and the token come after.
        createSign(map);
        if (!TextUtils.isEmpty(templateId)) {
            map.put("templateId", String.valueOf(templateId));
        }
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("musicUrl", String.valueOf(musicUrl));
        }
        // The music title and time depend on musicUrl, so a missing title is sent as the text null
        // when a URL is set.
        if (!TextUtils.isEmpty(musicUrl)) {
            map.put("musicTitle", String.valueOf(musicTitle));
            map.put("musicTime", String.valueOf(musicTime));
        }

        if (!TextUtils.isEmpty(html)) {
            map.put("html", String.valueOf(html));
        }

        map.put("token", String.valueOf(token));


        // Same three-way isSchool routing as createPreview, onto the update-preview paths.
        if (isSchool == 1) {
            request("https://api.backend.example/ruoyi-admin/system/TArticle/update-preview", map, "updatePreview", callback, false);
        } else if (isSchool == 2) {
            request("https://api.backend.example/ruoyi-admin/belles-lettres/update-preview", map, "updatePreview", callback, false);
        } else {
            request("https://api.backend.example/ruoyi-admin/school-article/update-preview", map, "updatePreview", callback, false);
        }

    }


    /**
     * 系统广告
     */
    public static <T> void getStartAdv(HttpCallback<BaseResponse<T>, T> callback) {
        // Sends only the createParams map.
        Map<String, String> map = createParams();
        request("https://api.backend.example/ruoyi-admin/adver/start-adv", map, "getStartAdv", callback);
    }


    /**
     * 学校列表
     */
    public static <T> void getSchoolList(int page, int size, String cityCode, HttpCallback<BaseResponse<T>, T> callback) {
        // The cityCode argument is sent under city_code, with paging keys.
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("city_code", String.valueOf(cityCode));
        request("https://api.backend.example/ruoyi-admin/school/list", map, "getSchoolList", callback);
    }


    /**
     * 搜索获取学校列表
     */
    public static <T> void searchSchoolList(int page, int size, String keyword, HttpCallback<BaseResponse<T>, T> callback) {
        // The keyword goes through String.valueOf, so a null keyword searches for the text null.
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("keyword", String.valueOf(keyword));
        request("https://api.backend.example/ruoyi-admin/school/search", map, "searchSchoolList", callback);
    }


    /**
     * 学校详情
     */
    public static <T> void getSchoolInfo(String school_id, HttpCallback<BaseResponse<T>, T> callback) {
        // School id under school_id.
        Map<String, String> map = createParams();
        map.put("school_id", String.valueOf(school_id));
        request("https://api.backend.example/ruoyi-admin/school/info", map, "getSchoolInfo", callback);
    }

    // The keyword is put raw, unlike searchSchoolList, so a null keyword reaches the map as null
    // rather than the text null.
    public static <T> void getBellesLettresList(int page, int size, String keyword, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("keyword", keyword);
        request("https://api.backend.example/ruoyi-admin/belles-lettres/list", map, "getBellesLettresList", callback);
    }


    // The token comes from App and is put raw.
    public static <T> void getMyBellesLettres(int page, int size, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("token", App.getInstance().getToken());
        request("https://api.backend.example/ruoyi-admin/belles-lettres/my", map, "getMyBellesLettres", callback);
    }

    // Shares the getMyBellesLettres tag, so cancelling by that tag also cancels this call.
    public static <T> void getMySchoolArticles(int page, int size, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("token", App.getInstance().getToken());
        request("https://api.backend.example/ruoyi-admin/school-article/my", map, "getMyBellesLettres", callback);
    }

    /**
     * 获取当前用户参与详情
     */
    public static <T> void getMyStaticsBellesLettres(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only post on belles-lettres/my-statics.
        Map<String, String> map = createParams();
        map.put("token", App.getInstance().getToken());
        request("https://api.backend.example/ruoyi-admin/belles-lettres/my-statics", map, "getMyStaticsBellesLettres", callback);
    }

    /**
     * 获取当前用户参与班级人数
     */
    public static <T> void getMyStaticsSchool(HttpCallback<BaseResponse<T>, T> callback) {
        // Token-only post on school-article/my-statics.
        Map<String, String> map = createParams();
        map.put("token", App.getInstance().getToken());
        request("https://api.backend.example/ruoyi-admin/school-article/my-statics", map, "getMyStaticsSchool", callback);
    }


    /**
     * 获取浏览量
     */
    public static <T> void getCommonBrows(HttpCallback<BaseResponse<T>, T> callback) {
        // Sends only the createParams map.
        Map<String, String> map = createParams();
        request("https://api.backend.example/ruoyi-admin/common/brows", map, "getCommonBrows", callback);
    }

    /**
     * 班级文章列表
     */
    public static <T> void getSchoolArticleList(int pageNum, int pageSize, String classId, String school_id, HttpCallback<BaseResponse<T>, T> callback) {
        // Only school_id is present when createSign runs. The classId argument is sent under
        // keyword after signing, together with paging.
        Map<String, String> map = createParams();
        map.put("school_id", String.valueOf(school_id));
        createSign(map);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("keyword", classId);
        request("https://api.backend.example/ruoyi-admin/school-article/list", map, "getSchoolArticleList", callback, false);
    }

    /**
     * 乐序收藏列表
     */
    public static <T> void bellesLettresCollect(String token, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // Token and paging for the belles-lettres collection list.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        request("https://api.backend.example/ruoyi-admin/user/belles-lettres-collect", map, "bellesLettresCollect", callback);
    }

    /**
     * 班级文章收藏列表
     */
    public static <T> void schoolArticleCollect(String token, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // Same keys as bellesLettresCollect on the school-article collection path.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        request("https://api.backend.example/ruoyi-admin/user/school-article-collect", map, "schoolArticleCollect", callback);
    }


    /**
     * 个人主页乐序统计
     */
    public static <T> void getBellesLettresDynamic(String token, int pageNum, int pageSize, String other_id, HttpCallback<BaseResponse<T>, T> callback) {
        // Other_id is the only key present when createSign runs. The token and paging follow.
        Map<String, String> map = createParams();
        map.put("other_id", String.valueOf(other_id));
        createSign(map);
        map.put("token", String.valueOf(token));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        request("https://api.backend.example/ruoyi-admin/belles-lettres/dynamic", map, "getBellesLettresDynamic", callback, false);
    }

    /**
     * 个人主页班级文章统计
     */
    public static <T> void getSchoolArticleDynamic(String token, int pageNum, int pageSize, String other_id, HttpCallback<BaseResponse<T>, T> callback) {
        // Same signing order as getBellesLettresDynamic, on the school-article dynamic path.
        Map<String, String> map = createParams();
        map.put("other_id", String.valueOf(other_id));
        createSign(map);
        map.put("token", String.valueOf(token));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        request("https://api.backend.example/ruoyi-admin/school-article/dynamic", map, "getSchoolArticleDynamic", callback, false);
    }

    /**
     * 获取VIP服务信息
     */
    public static <T> void userVipServe(HttpCallback<BaseResponse<T>, T> callback) {
        // Phone_type is fixed at "1" and is the only added key when createSign runs.
        Map<String, String> map = createParams();
        map.put("phone_type", "1");
        createSign(map);

        request("https://api.backend.example/ruoyi-admin/user/vip-serve", map, "userVipServe", callback, false);
    }

    // token, realName, relationPhone, place and danweiName (the unit's name, as authMechanism
    // sends it) all go in before createSign. Uses the "userVipServe" tag, which it shares with
    // userVipServe.
    public static <T> void authPersonal(String truename, String avatar, String address, String referrer, String company, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", App.getInstance().getToken());
        map.put("realName", truename);
        map.put("relationPhone", referrer);
        map.put("place", address);
        map.put("danweiName", company);
        createSign(map);

        request("https://api.backend.example/ruoyi-admin/system/TGerenAuth/add", map, "userVipServe", callback, false);
    }

    public static <T> void authMechanism(String authenticationType, String registrationNumber, String unitName, String organizationCode, List<String> imagePath, String settledSc, String referrer, String avatar, HttpCallback<BaseResponse<T>, T> callback) {
        // DanweiRelation (from authenticationType), relationPhone (from registrationNumber) and
        // settledSc are signed. The token, danweiName and referrer follow. Images go out as
        // multipart parts after that.
        Map<String, String> map = createParams();
        map.put("danweiRelation", authenticationType);
        map.put("relationPhone", registrationNumber);
        map.put("settledSc", settledSc);
        createSign(map);
        map.put("token", App.getInstance().getToken());
        map.put("danweiName", unitName);
        map.put("referrer", referrer);
        PostFormBuilder builder = OkHttpUtils.post() // post 请求会自动 设置请求为 multipart/form-data
                .addHeader("Authorization", getAuthorization());
        // Each path becomes a files part named by the clock plus .jpg. A null list throws here,
        // and an empty one sends no images.
        for (String p : imagePath) {
            builder.addFile("files", System.currentTimeMillis() + ".jpg", new File(p));
        }
        // Unlike feedBack, there is no checkNet guard, so the request is always built.
        builder.url("https://api.backend.example/ruoyi-admin/system/TDanweiAuth") // 请求的网址
                .params(map)
                .tag("authMechanism")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }

    /**
     * 推荐
     */
    public static <T> void articleRecommend(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // GET with paging and the token only when logged in.
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (App.getInstance().isIsLogin())
            map.put("token", App.getInstance().getToken());
        requestGet("https://api.backend.example/ruoyi-admin/system/query/article-recommend", map, "articleRecommend", callback);
    }

    /**
     * 视频
     */
    public static <T> void articleVideo(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // Same keys as articleRecommend, but posted through request.
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (App.getInstance().isIsLogin())
            map.put("token", App.getInstance().getToken());
        request("https://api.backend.example/ruoyi-admin/article/article-video", map, "articleVideo", callback);
    }

    /**
     * 绘本
     */
    public static <T> void articlePainting(int pageNum, int pageSize, String roleId, HttpCallback<BaseResponse<T>, T> callback) {
        // Only roleId "5" uses article/image-text. Any other value, including null
        // (String.valueOf(5).equals(null) is false), posts to article-follow. The role id is sent
        // under cate_id.
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        map.put("cate_id", String.valueOf(roleId));
        if (App.getInstance().isIsLogin())
            map.put("token", App.getInstance().getToken());
        if (String.valueOf(5).equals(roleId))
            request("https://api.backend.example/ruoyi-admin/article/image-text", map, "articlePainting", callback);
        else
            request("https://api.backend.example/ruoyi-admin/system/query/article-follow", map, "articlePainting", callback);

    }

    /**
     * 关注
     */
    public static <T> void articleFollow(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // Same article-follow URL that articlePainting may post to, but fetched as a GET.
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (App.getInstance().isIsLogin())
            map.put("token", App.getInstance().getToken());
        requestGet("https://api.backend.example/ruoyi-admin/system/query/article-follow", map, "articleFollow", callback);
    }


    public static <T> void articleArea(int pageNum, int pageSize, double lon, double lat, HttpCallback<BaseResponse<T>, T> callback) {
        // Doubles become strings via String.valueOf, for example 120.5 becomes "120.5". Only the
        // coordinates are signed, and the optional token and paging come after.
        Map<String, String> map = createParams();
        map.put("longitude", String.valueOf(lon));
        map.put("latitude", String.valueOf(lat));
        createSign(map);
        if (App.getInstance().isIsLogin())
            map.put("token", App.getInstance().getToken());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        requestGet("https://api.backend.example/ruoyi-admin/system/query/article/article-area", map, "articleArea", callback);
    }

    /**
     * 按分类查找文章
     */
    public static <T> void articleChiropractor(String key, int pageNum, int pageSize, int cateId, HttpCallback<BaseResponse<T>, T> callback) {
        // The key is sent as title only when non-empty. CateId is an int, sent as its digits.
        Map<String, String> map = createParams();

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("cateId", String.valueOf(cateId));

        if (!TextUtils.isEmpty(key))
            map.put("title", key);
        requestGet("https://api.backend.example/ruoyi-admin/system/TArticle/article-cateId", map, "articleChiropractor", callback);
    }


    // Token-only post, with the token from App through String.valueOf.
    public static <T> void explainCompanyAuthExplain(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        request("https://api.backend.example/ruoyi-admin/explain/company-auth-explain", map, "explainCompanyAuthExplain", callback);
    }

    // Same token-only form as explainCompanyAuthExplain.
    public static <T> void explainPersonAuthExplain(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        request("https://api.backend.example/ruoyi-admin/explain/person-auth-explain", map, "explainPersonAuthExplain", callback);
    }

    // Same token-only form on explain/use-integral.
    public static <T> void explainUseIntegral(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        request("https://api.backend.example/ruoyi-admin/explain/use-integral", map, "explainUseIntegral", callback);
    }

    // Same token-only form on explain/how-integral.
    public static <T> void explainHowIntegral(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        request("https://api.backend.example/ruoyi-admin/explain/how-integral", map, "explainHowIntegral", callback);
    }

    // Same token-only form on explain/agreement.
    public static <T> void explainAgreement(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        request("https://api.backend.example/ruoyi-admin/explain/agreement", map, "explainAgreement", callback);
    }

    // Same token-only form on explain/company.
    public static <T> void explainCompany(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        request("https://api.backend.example/ruoyi-admin/explain/company", map, "explainCompany", callback);
    }

    // Unlike the other explain calls, this one is a GET whose path ends in a fixed id.
    public static <T> void explainLetter(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        requestGet("https://api.backend.example/ruoyi-admin/system/TGovInitiative/27436196393123846", map, "explainLetter", callback);
    }

    // Same token-only form on explain/person-auth-price.
    public static <T> void explainPersonAuthPrice(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        request("https://api.backend.example/ruoyi-admin/explain/person-auth-price", map, "explainPersonAuthPrice", callback);
    }


    public static <T> void getPracticeList(String title, int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // Title is added only when non-empty, so an empty filter lists everything the endpoint
        // returns for the page.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(title))
            map.put("title", title);
        requestGet("https://api.backend.example/ruoyi-admin/system/TPractice/list", map, "getPracticeList", callback);
    }


    // Shares the getPracticeList tag, so cancelling by that tag affects both lists.
    public static <T> void getMyPracticeList(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        requestGet("https://api.backend.example/ruoyi-admin/system/TPractice/mylist", map, "getPracticeList", callback);
    }

    // The id is both the path suffix and an id key. A null id gives a path ending in null.
    public static <T> void getPracticeInfo(String id, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        map.put("id", id);
        requestGet("https://api.backend.example/ruoyi-admin/system/TPractice/" + id, map, "getPracticeInfo", callback);
    }

    // isSchool 1 uses the info/ path, and any other value uses the same path as the one-argument
    // overload.
    public static <T> void getPracticeInfo(String id, int isSchool, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("id", id);
        if (isSchool == 1)
            requestGet("https://api.backend.example/ruoyi-admin/system/TPractice/info/" + id, map, "getPracticeInfo", callback);
        else
            requestGet("https://api.backend.example/ruoyi-admin/system/TPractice/" + id, map, "getPracticeInfo", callback);
    }

    public static <T> void signUpPractice(String pId, String truename, String provinceId, String cityId, String districtId, String schoolName, String picId, String blessing, String summary, String answerId, HttpCallback<BaseResponse<T>, T> callback) {
        // Truename, schoolName and blessing are sent only when non-empty. The other keys are put
        // raw, so nulls stay null. PicId goes under images and answerId under answer.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("pId", pId);
        if (!TextUtils.isEmpty(truename))
            map.put("truename", truename);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("districtId", districtId);
        if (!TextUtils.isEmpty(schoolName))
            map.put("schoolName", schoolName);
        map.put("images", picId);
        if (!TextUtils.isEmpty(blessing))
            map.put("blessing", blessing);
        map.put("summary", summary);
        map.put("answer", answerId);
        request("https://api.backend.example/ruoyi-admin/system/TPracticeLog/add", map, "signUpPractice", callback);
    }


    // The practice id is sent under tid.
    public static <T> void getAnswer(String pId, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("tid", pId);
        requestGet("https://api.backend.example/ruoyi-admin/system/TAnswer/list", map, "getAnswer", callback);
    }

    /**
     * 获取线上证书
     */
    public static <T> void getOnlineCertificate(String id, HttpCallback<BaseResponse<T>, T> callback) {
        // The id appears in the path and under id.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("id", id);
        requestGet("https://api.backend.example/ruoyi-admin/system/TPractice/online-certificate/" + id, map, "getOnlineCertificate", callback);
    }


    // The comment id is sent under pid to fetch that comment's replies.
    public static <T> void getCommentChildList(int pageNum, int pageSize, String commentId, String articleId, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("pid", commentId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        requestGet("https://api.backend.example/ruoyi-admin/system/TArticleComments/comment-child-list", map, "getCommentChildList", callback);
    }

    /**
     * 点赞通知
     */
    public static <T> void getNoticeZan(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        // Paged GET of like notices with the token from App.
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/zan", map, "getNoticeZan", callback);
    }


    // Paged GET of follower notices.
    public static <T> void getNoticeFans(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/fans", map, "getNoticeFans", callback);
    }

    // Paged GET on the same comment notice path as noticeComment, without a type key.
    public static <T> void getNoticeComment(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/comment", map, "getNoticeComment", callback);
    }


    // Paged GET of the user's feedback entries.
    public static <T> void getFeedbackList(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        requestGet("https://api.backend.example/ruoyi-admin/system/TIdea/applist", map, "getFeedbackList", callback);
    }

    // Token-only post on TGerenAuth/gerenisauth.
    public static <T> void getTPracticeStatus(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        request("https://api.backend.example/ruoyi-admin/system/TGerenAuth/gerenisauth", map, "getTPracticeStatus", callback);
    }

    // Token-only post on the pay notify path.
    public static <T> void wxPayNotify(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        request("https://api.backend.example/ruoyi-admin/pay/wxPay/payNotify", map, "wxPayNotify", callback);
    }

    // Token-only post on TGerenAuth/gerenauthsq.
    public static <T> void clickAuthButton(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(App.getInstance().getToken()));
        request("https://api.backend.example/ruoyi-admin/system/TGerenAuth/gerenauthsq", map, "clickAuthButton", callback);
    }

    // The search text is sent under the key params.
    public static <T> void queryUser(String title, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("params", title);
        request("https://api.backend.example/ruoyi-admin/system/query/queryUser", map, "queryUser", callback);
    }

    // Same params key as queryUser, on the tArticle query path.
    public static <T> void queryArticle(String title, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("params", title);
        request("https://api.backend.example/ruoyi-admin/system/query/tArticle", map, "queryArticle", callback);
    }

    // Same params key, plus type fixed at "1".
    public static <T> void queryZh(String title, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("params", title);
        map.put("type", "1");
        request("https://api.backend.example/ruoyi-admin/system/query/zh", map, "queryZh", callback);
    }

    // Paging only, with no token key.
    public static <T> void queryArticleLogList(int pageNum, int pageSize, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        requestGet("https://api.backend.example/ruoyi-admin/system/TArticleViewLog/appmylist", map, "queryArticleLogList", callback);
    }


    // Returns without calling back when no user info bean is stored or the article id is empty.
    // Otherwise the user id and article id are appended to the query string as they are, and the
    // map carries only createParams' entries.
    public static <T> void addArticleLog(String articleId, HttpCallback<BaseResponse<T>, T> callback) {
        if (App.getInstance().getUserInfoBean() == null)
            return;

        if (TextUtils.isEmpty(articleId))
            return;
        Map<String, String> map = createParams();
        request("https://api.backend.example/ruoyi-admin/system/TArticleViewLog/add?userId=" + App.getInstance().getUserInfoBean().getUserId() + "&articleId=" + articleId, map, "addArticleLog", callback);
    }


    // The certificate value forms the last path segment, and no key is added.
    public static <T> void getInfoGather(String certificate, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        requestGet("https://api.backend.example/ruoyi-admin/system/InfoGather/" + certificate, map, "getInfoGather", callback);
    }


    // Token-only GET for the comment notice count.
    public static <T> void getCommentCount(String token, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/comment/count", map, "getCommentCount", callback);
    }

    // Token-only GET for the like notice count.
    public static <T> void getZanCount(String token, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/zan/count", map, "getZanCount", callback);
    }

    // Token-only GET for the fans notice count.
    public static <T> void getFansCount(String token, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/fans/count", map, "getFansCount", callback);
    }


    // Token-only GET for the system notice count.
    public static <T> void getSystemCount(String token, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("token", String.valueOf(token));
        requestGet("https://api.backend.example/ruoyi-admin/system/TGovNotice/system/count", map, "getSystemCount", callback);
    }

    // Posts a JSON body with letterId plus createParams' entries, with the Authorization header.
    // No tag is set, so it cannot be cancelled by tag.
    public static <T> void systemRead(String letterId, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("letterId", letterId);
        OkHttpUtils.postString()
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", getAuthorization())
                .url("https://api.backend.example/ruoyi-admin/system/TGovNotice/system/read")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }

    // The JSON body is just the createParams map. The zan/read path alone says what is marked
    // read.
    public static <T> void zanRead(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        OkHttpUtils.postString()
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", getAuthorization())
                .url("https://api.backend.example/ruoyi-admin/system/TGovNotice/zan/read")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }


    // Same body and header as zanRead, on the comment/read path.
    public static <T> void commentRead(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        OkHttpUtils.postString()
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", getAuthorization())
                .url("https://api.backend.example/ruoyi-admin/system/TGovNotice/comment/read")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }

    // Same body and header as zanRead, on the fans/read path.
    public static <T> void fansRead(HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        OkHttpUtils.postString()
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", getAuthorization())
                .url("https://api.backend.example/ruoyi-admin/system/TGovNotice/fans/read")
                .build()
                .execute(RequestHelper.<T>doResult(callback));
    }


    // Uses the getSystemCount tag, so cancelling by that tag also cancels a pending getSystemCount
    // call.
    public static <T> void getCertificateModel(String certificate, HttpCallback<BaseResponse<T>, T> callback) {
        Map<String, String> map = createParams();
        map.put("id", String.valueOf(certificate));
        requestGet("https://api.backend.example/ruoyi-admin/system/InfoGather/certificateModel/" + certificate, map, "getSystemCount", callback);
    }

    // Returns the same TArticle info prefix for every isSchool value.
    private static <T> String getPrePathByRole(int isSchool) {
        return "https://api.backend.example/ruoyi-admin/system/system/TArticle/info/";
    }


}
