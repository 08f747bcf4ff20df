package cn.org.dorradex.customer;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import cn.org.dorradex.AppTestCase;

import static org.junit.Assert.assertEquals;

public class StartUpTest extends AppTestCase {

    @Test
    public void firstStartShowsLogin() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        LoginActivity login = next(welcome, LoginActivity.class);
        assertEquals("", ((TextView) login.findViewById(R.id.md_username_et)).getText().toString());
    }

    @Test
    public void loginOpensHome() {
        SelectModelActivity home = logIn();
        TextView tip = home.findViewById(R.id.pv_account_tip);
        assertEquals("欢迎您，张检测 " + ACCOUNT, tip.getText().toString());
    }
}
