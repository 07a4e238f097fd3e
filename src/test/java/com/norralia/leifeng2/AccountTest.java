package com.norralia.leifeng2;

import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.framework.login.ChangePhoneActivity;
import com.norralia.leifeng2.framework.login.ForgetPasswordActivity;
import com.norralia.leifeng2.framework.login.LoginActivity;
import com.norralia.leifeng2.framework.login.PhoneLoginActivity;
import com.norralia.leifeng2.framework.login.RegisterActivity;
import com.norralia.leifeng2.framework.login.SplashActivity;
import com.norralia.leifeng2.framework.mine.RealNameAuthActivity;
import com.norralia.leifeng2.framework.mine.SettingActivity;
import com.norralia.server.ApiServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs from the start, through the screens, against the server's replacement. The way
 * in is the 发布 tab: logged out it opens the one-key sign-in, whose stand-in fails, so the app falls
 * back to LoginActivity (phone and SMS code). PhoneLoginActivity (password) is opened only after a
 * third-party sign-in, which the stand-ins never give, so the tests launch it as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ScreenTest {
    static final String SEED = "13800000002", NEW = "13900000009", TEACHER = "13900000008";
    private void loggedIn(String phone) {
        App app = App.getInstance();
        assertTrue(app.isIsLogin());
        assertFalse(app.getToken().isEmpty());
        assertEquals(app.getToken(), app.getUserInfoBean().getToken());
        assertEquals(phone, app.getUserInfoBean().getMobile());
        // saved for the next start
        UserInfoBean saved = (UserInfoBean) app.getObject("userinfo");
        assertEquals(app.getToken(), saved.getToken());
        assertEquals(phone, saved.getMobile());
    }

    /** Types the phone into etPhone, taps the code button and answers the code the server sent. */
    private String code(String phone, String button) {
        host.type("etPhone", phone).tap(button);
        return ApiServer.lastCode(phone);
    }

    /** From the start to LoginActivity, then in with an SMS code. */
    private void codeLogin(String phone) throws Exception {
        host.start(SplashActivity.class).tap("tvOK1").tap("发布");
        host.type("etCode", code(phone, "tvCode")).tap("tv_agree").tap("tvLogin");
    }

    private void passwordLogin(String phone, String password) {
        host.launch(PhoneLoginActivity.class).type("etPhone", phone).type("etPassword", password).tap("tvLogin");
    }

    @Test
    public void registerWithCodeThenLogInWithThePassword() throws Exception {
        host.start(SplashActivity.class).tap("tvOK1").tap("发布").tap("tvRegister").tap("next");
        on(RegisterActivity.class);
        host.tap("tvRegister");
        assertEquals("请输入手机号", toast());
        String code = code(NEW, "tvCode");
        host.type("etPassword", "abc123").tap("tvRegister");
        assertEquals("请输入验证码", toast());
        host.type("etCode", "000000").tap("checkBox").tap("tvRegister");
        assertEquals("验证码错误", toast());
        host.type("etCode", code).tap("tvRegister");

        // a new account is not yet authenticated: the app asks for that before it logs in
        on(RealNameAuthActivity.class);
        assertTrue(host.texts().contains(NEW));
        assertFalse(App.getInstance().isIsLogin());
        assertFalse(texts().contains("查询学校编码"));   // a teacher's row
        host.type("etStudentName", "张三").tap("llAddress").tap("确定").tap("llSchool").tap("tv_finish")
                .tap("llGrade").tap("tv_finish").tap("llClass").tap("tv_finish").tap("tvSubmit");
        assertEquals("认证成功", toast());
        on(HomeActivity.class);
        loggedIn(NEW);
        String token = App.getInstance().getToken();

        passwordLogin(NEW, "");
        assertEquals("请输入密码", toast());
        passwordLogin(NEW, "abc124");
        assertEquals("密码错误", toast());
        passwordLogin(NEW, "abc123");
        assertEquals("登录成功", toast());
        loggedIn(NEW);
        assertNotEquals(token, App.getInstance().getToken());
    }

    /** 老师: a school code instead of grade and class, in a region picked off the first. */
    @Test
    public void registerAsATeacherWithTheSchoolCode() throws Exception {
        host.start(SplashActivity.class).tap("tvOK1").tap("发布").tap("tvRegister").tap("老师").tap("next");
        host.type("etCode", code(TEACHER, "tvCode")).type("etPassword", "abc123").tap("checkBox").tap("tvRegister");
        on(RealNameAuthActivity.class);
        assertTrue(texts().containsAll(Arrays.asList("老师姓名", "查询学校编码")));
        host.type("etStudentName", "王老师").tap("llAddress").tapItem("options1", 2).tap("确定").tap("llSchool").tap("tv_finish").tap("tvSubmit");
        assertTrue(host.describe(), texts().contains("芙蓉区第一小学"));
        assertEquals("请填写8位数字字母组合的编码", toast());
        host.type("editSchoolCode", "ABCD1234").tap("tvSubmit");
        assertEquals("认证成功", toast());
        assertEquals(2, App.getInstance().getUserInfoBean().getRole());
    }

    @Test
    public void logInWithCodeSurvivesARestart() throws Exception {
        host.start(SplashActivity.class).tap("tvOK1").tap("发布");
        on(LoginActivity.class);
        host.tap("tvCode");
        assertEquals("请输入手机号", toast());
        String code = code(SEED, "tvCode");
        host.type("etCode", "000000").tap("tvLogin");
        assertEquals("请阅读并同意《用户协议》和《隐私条款》", toast());
        host.tap("tv_agree").tap("tvLogin");
        assertEquals("验证码错误", toast());
        assertFalse(App.getInstance().isIsLogin());
        host.type("etCode", code).tap("tvLogin");
        on(HomeActivity.class);
        loggedIn(SEED);

        host.launch(SplashActivity.class).run();
        on(HomeActivity.class);
        loggedIn(SEED);
        // the profile is asked for with the saved token
        assertTrue(host.tap("我的").texts().contains("志愿者小张"));
    }

    @Test
    public void forgetPasswordThenLogInWithTheNewOne() throws Exception {
        host.start(SplashActivity.class).tap("tvOK1").tap("我的").tap("llSettings").tap("llChangePassword");
        on(ForgetPasswordActivity.class);
        String code = code(SEED, "tvCode");
        host.type("etPassword", "654321").type("etCode", "000000").tap("tvConfirm");
        assertEquals("验证码错误", toast());
        host.type("etCode", code).tap("tvConfirm");
        assertEquals("修改成功", toast());
        on(SettingActivity.class);

        passwordLogin(SEED, "123456");
        assertEquals("密码错误", toast());
        assertFalse(App.getInstance().isIsLogin());
        passwordLogin(SEED, "654321");
        assertEquals("登录成功", toast());
        loggedIn(SEED);
    }

    @Test
    public void changeThePhoneNumber() throws Exception {
        codeLogin(SEED);
        host.tap("我的").tap("llSettings").tap("llBindPhone");
        on(ChangePhoneActivity.class);
        assertTrue(host.texts().contains(SEED));
        host.tap("tvGetCode");
        assertEquals("请输入手机号", toast());
        String code = code(NEW, "tvGetCode");
        host.tap("tvConfirm");
        assertEquals("请输入验证码", toast());
        host.type("etCode", "000000").tap("tvConfirm");
        assertEquals("验证码错误", toast());
        host.type("etCode", code).tap("tvConfirm");
        on(SettingActivity.class);
        host.back();   // 我的 asks for the profile again
        loggedIn(NEW);

        passwordLogin(SEED, "123456");
        assertEquals("该手机号未注册", toast());
        passwordLogin(NEW, "123456");
        assertEquals("登录成功", toast());
        loggedIn(NEW);
    }

    @Test
    public void logOutFromSettingsSurvivesARestart() throws Exception {
        codeLogin(SEED);
        host.tap("我的").tap("llSettings").tap("tvLoginOut").tap("确定");
        on(HomeActivity.class);
        assertFalse(App.getInstance().isIsLogin());
        assertEquals("", App.getInstance().getToken());
        assertNull(App.getInstance().getObject("userinfo"));

        host.launch(SplashActivity.class).run();
        assertFalse(App.getInstance().isIsLogin());
        assertFalse(host.tap("我的").texts().contains("志愿者小张"));
        host.tap("发布");
        on(LoginActivity.class);
    }

    @Test
    public void oneKeyAndThirdPartySignInShowTheStandInsFailure() throws Exception {
        // one-key sign-in fails, so the app falls back to its own login screen
        host.start(SplashActivity.class).tap("tvOK1").tap("发布");
        on(LoginActivity.class);
        host.tap("imgWeiXin");
        assertEquals("请阅读并同意《用户协议》和《隐私条款》", toast());
        host.tap("tv_agree").tap("imgWeiXin");
        assertEquals("您还没有安装微信", toast());
        host.tap("imgQQ");
        assertEquals("您还没有安装QQ", toast());
        on(LoginActivity.class);
        assertFalse(App.getInstance().isIsLogin());
        // binding an account from the settings fails the same way
        host.back().tap("我的").tap("llSettings").tap("llBindQQ");
        assertEquals("您还没有安装QQ", toast());
        host.tap("llBindWeiXin");
        assertEquals("您还没有安装微信", toast());
    }

    /** Each request after login carries the token; one the server no longer takes logs the app out. */
    @Test
    public void aTokenTakenByAnotherLoginLogsTheAppOut() throws Exception {
        codeLogin(SEED);
        assertTrue(host.tap("我的").texts().contains("志愿者小张"));
        // the same account logs in on another device
        new OkHttpClient().newCall(new Request.Builder().url(host.server.baseUrl() + "/ruoyi-admin/user/login")
                .post(new FormBody.Builder().add("mobile", SEED).add("password", "123456").build()).build()).execute().close();
        host.tap("llSettings").back();   // 我的 asks for the profile again
        assertTrue(ShadowToast.showedToast("您的账号已在别处登录"));
        assertFalse(App.getInstance().isIsLogin());
    }
}
