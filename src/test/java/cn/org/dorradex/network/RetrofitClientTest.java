/*
 * Calls the app's ApiService against the test server after logging in, covering an Rx call read
 * with blockingFirst and a suspend call run through runBlocking. It then replaces the stored token
 * so the server refuses a request, and checks that the refusal raises the library's global token
 * flag once the main looper has run.
 */
package cn.org.dorradex.network;

import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravevel.mvvm.GlobalLiveDataManager;
import com.dravevel.mvvm.network.BaseResult;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.model.BuildingInfo;
import cn.org.dorradex.network.api.ApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RetrofitClientTest extends AppTestCase {

    @Test
    public void apiServiceSendsTheUsersTokenAndReadsTheBackendsAnswers() throws Exception {
        logIn();
        ApiService api = RetrofitClient.Companion.getInstance().apiService();
        BaseResult<String> set = api.buildingState(Map.of("buildingID", "3", "item", "isTest", "value", "Y",
                "note", "(拒绝检测)")).blockingFirst();
        assertEquals(0, set.getCode());
        // From Java, the suspend function takes runBlocking's continuation as its last argument,
        // and runBlocking waits until it resumes.
        BaseResult<List<BuildingInfo>> list = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                api.buildingData(new BasicRequest.BuildingData(1, 10, 1, 11, 111, "东风商业楼", "4"), done));
        assertEquals(1, list.getTotalCount());
        assertEquals("(拒绝检测)", list.getData().get(0).note);

        // With this token the server answers with code 1000.
        SPStaticUtils.put("token", "expired");
        BaseResult<String> refused = api.buildingState(Map.of("buildingID", "3", "item", "isTest", "value", "N")).blockingFirst();
        assertEquals(1000, refused.getCode());
        // The token flag is read only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GlobalLiveDataManager.Companion.getInstance().getTokenLiveData().getValue());
    }
}
