package cn.org.dorradex.customer;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.github.techisfun.android.topsheet.TopSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.function.IntPredicate;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowDialog;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.model.SelectItemModel;
import cn.org.dorradex.model.TableName4Room;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the measurement-form tests share: devices, rooms, opening a form, photos, prompts, the row list. */
public abstract class TableBTestBase extends AppTestCase {
    /** The server's id of the room that room(type, true) made. */
    protected static long doorID;

    /**
     * Binds a device to each of the seven slots (the request the device screen sends), then logs in: the home
     * screen's device sync writes the user's device file from these bindings.
     */
    protected static void logInWithDevices() throws IOException {
        String token = postAs("", "api/Account/GetToken", "Account", ACCOUNT, "Password", PASSWORD)
                .getAsJsonObject().get("access_token").getAsString();
        String[] slots = {"B1", "RX-2301", "B1", "QB-1101", "B1", "WS-0301", "B2", "DZ-0801", "B2", "WS-0301",
                "B6", "KG-0501", "B6", "WS-0302"};
        for (int i = 0; i < slots.length; i += 2) {
            postAs(token, "api/Basic/UserDeviceAdd", "formID", slots[i], "deviceID", slots[i + 1]);
        }
        File file = new File(logIn().getFilesDir(), DBConstant.deviceConfig(ACCOUNT));
        waitUntil("device file", () -> file.exists() && read(file).contains("WS-0302"));
    }

    /** The detail screen of a room (type 1) or public area (type 2) of building 1, on the server or only on this device. */
    protected static RoomDetailActivity room(int type, boolean online) throws IOException {
        RoomInfoEntity room = new RoomInfoEntity();
        room.setHouseholdType(type);
        room.setHouseholdName(type == 1 ? "101房" : "一楼");
        room.setBuildingID4Local(1);
        if (online) {
            post("api/Basic/buildingDoorAdd", "buildingID", "1", "type", "" + type, "name", room.getHouseholdName());
            doorID = post("api/Basic/buildingDoorData", "buildingID", "1", "type", "" + type).getAsJsonArray()
                    .get(0).getAsJsonObject().get("doorID").getAsLong();
            room.setHouseholdID(doorID);
        } else {
            room.setOfflineID(7L);
            DbOperator.saveOrUpdateRoom(room);
        }
        return start(RoomDetailActivity.class, new Intent().putExtra("roomInfo", room));
    }

    /** Taps the form in the room's list of forms still to collect. */
    protected static <T extends Activity> T openNew(RoomDetailActivity detail, Class<T> form) {
        ListView list = detail.findViewById(R.id.pv_room_data_listview2);
        return open(detail, list, form, i -> ((SelectItemModel) list.getItemAtPosition(i)).getClazzName().equals(form.getName()));
    }

    /** Taps the form with this code in the room's list of collected forms. */
    protected static <T extends Activity> T openCollected(RoomDetailActivity detail, String code, Class<T> form) {
        ListView list = detail.findViewById(R.id.pv_room_data_listview);
        return open(detail, list, form, i -> code.equals(((TableName4Room) list.getItemAtPosition(i)).getTableDataNumber()));
    }

    private static <T extends Activity> T open(RoomDetailActivity detail, ListView list, Class<T> form, IntPredicate match) {
        int[] at = {-1};
        waitUntil(form.getSimpleName() + " listed", () -> {
            for (int i = 0; i < list.getCount(); i++) {
                at[0] = match.test(i) ? i : at[0];
            }
            return at[0] >= 0;
        });
        shadowOf(list).performItemClick(at[0]);
        T screen = next(detail, form);
        Handler handler = ((TableBActivity) screen).handler; // it loads the devices and the stored rows
        waitUntil("form started", () -> !handler.hasMessages(1) && !handler.hasMessages(2));
        return screen;
    }

    /** Picks a real JPEG from the gallery for the photo slot (R.id.pv_tb_2_btn1_iv or pv_tb_2_btn2_iv). */
    protected static void photo(Activity form, int slot) throws IOException {
        File jpeg = File.createTempFile("shot", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        form.findViewById(slot).findViewById(R.id.imageView).performClick();
        inWindow(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
    }

    /** Taps a preview's photo slot and returns the path the photo viewer was given. */
    protected static String shownPhoto(Activity preview, int slot) {
        preview.findViewById(slot).findViewById(R.id.imageView).performClick();
        return next(preview, ShowPicActivity.class).getIntent().getStringArrayListExtra("show_pic").get(0);
    }

    protected static void add(Activity form, String toast) {
        click(form, R.id.pv_tb_2_btn_add);
        waitForToast(toast);
    }

    protected static void submit(Activity form) {
        click(form, R.id.pv_tb_2_btn_submit);
        waitUntil("form closed", form::isFinishing);
    }

    /** Picks the item at this position in the list popup and confirms it. */
    protected static void choose(int position) {
        shadowOf((ListView) inWindow(R.id.popu_select_list)).performItemClick(position);
        inWindow(R.id.popu_complete_btn).performClick();
    }

    /** Taps the strip at the bottom of the top sheet (the row count), which opens or closes the sheet. */
    protected static int tapStrip(Activity form) {
        View strip = form.findViewById(R.id.pv_table_b_show_count_tv);
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        tap(form.getWindow().getDecorView(), at[0] + strip.getWidth() / 2f, at[1] + strip.getHeight() / 2f);
        return TopSheetBehavior.from(form.findViewById(R.id.top_sheet)).getState();
    }

    /** A finger's tap at (x, y) of the view. */
    protected static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The row of the list in the form's top sheet. */
    protected static View row(Activity form, int position) {
        RecyclerView list = form.findViewById(R.id.pv_table_b_list_view);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the progress tip the form shows while it saves online (e.g. "数据提交成功"). */
    protected static void waitForTip(String message) {
        waitUntil("tip " + message, () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message));
    }

    /** Clicks a button of the prompt that shows this message. */
    protected static void answer(String message, int button) {
        AlertDialog[] prompt = {null};
        waitUntil("prompt " + message, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                prompt[0] = d instanceof AlertDialog && d.isShowing() && shows(d.getWindow().getDecorView(), message) ? (AlertDialog) d : prompt[0];
            }
            return prompt[0] != null;
        });
        prompt[0].getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return view instanceof TextView && text.equals(((TextView) view).getText().toString());
    }

    /** The view with this id in the topmost window (popup or dialog) that has one. */
    private static View inWindow(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = windows.getRootView(names[i]).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** The rows the server stored for this form of the room made by room(type, true) (empty when none). */
    protected static JsonArray rows(String code) {
        try {
            JsonElement data = post("api/Form/DoorDangerTableInfo", "doorID", "" + doorID, "formID", code);
            return data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Posts a form to the backend stand-in with the app's token and returns the answer's data. */
    protected static JsonElement post(String path, String... keysAndValues) throws IOException {
        return postAs(SPStaticUtils.getString("token"), path, keysAndValues);
    }

    private static JsonElement postAs(String token, String path, String... keysAndValues) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", token);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], UTF_8));
        }
        c.getOutputStream().write(body.toString().getBytes(UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), UTF_8)).getAsJsonObject().get("data");
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
