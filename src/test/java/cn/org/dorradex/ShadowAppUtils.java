package cn.org.dorradex;

import com.blankj.utilcode.util.AppUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host can't end its own process: relaunchApp starts the launcher screen as the library does and leaves out the
 * kill (which would end the test JVM); a test that follows it plays the new process.
 */
@Implements(AppUtils.class)
public class ShadowAppUtils {

    @Implementation
    protected static void relaunchApp(boolean isKillProcess) {
        reflector(AppUtilsReflector.class).relaunchApp(false);
    }

    @ForType(AppUtils.class)
    interface AppUtilsReflector {
        @Static
        @Direct
        void relaunchApp(boolean isKillProcess);
    }
}
