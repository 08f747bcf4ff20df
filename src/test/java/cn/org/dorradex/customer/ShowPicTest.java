/*
 * Opens the picture viewer with a list of paths in the "show_pic" extra and checks its pager and
 * the row of dots under it. The first test pages from a PNG that photo writes to app storage to an
 * image at the server's base URL. It reads each page's centre pixel through colour and checks that
 * the lit dot follows the page. The second test passes an empty list and expects no dots and no
 * pager adapter.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.org.dorradex.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShowPicTest extends AppTestCase {

    /** A local photo and a link the server serves, paged through with a dot each. */
    @Test
    public void pagesThroughLocalAndUploadedPictures() throws Exception {
        File photo = photo("red.png", Color.RED);
        // putStringArrayListExtra takes an ArrayList, so the immutable List.of result is copied
        // into one.
        ArrayList<String> paths = new ArrayList<>(List.of(photo.getAbsolutePath(), server.baseUrl() + "img/banner1.jpg"));
        ShowPicActivity show = start(ShowPicActivity.class, new Intent().putStringArrayListExtra("show_pic", paths));
        ViewPager pager = show.findViewById(R.id.ii_viewpager);
        LinearLayout dots = show.findViewById(R.id.pc_points);
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        // PNG is lossless, so the solid red file gives exactly Color.RED at the centre and needs
        // no tolerance.
        waitUntil("local picture shown", () -> colour(pager, 0) == Color.RED);

        // Changing the page moves the single enabled dot from the first to the second.
        pager.setCurrentItem(1);
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        // The JPEG is checked by channel ranges, blue above 150 and red below 60, because lossy
        // decoding shifts exact values.
        waitUntil("uploaded picture shown", () -> Color.blue(colour(pager, 1)) > 150 && Color.red(colour(pager, 1)) < 60);
    }

    @Test
    public void showsNothingWithoutPictures() {
        ShowPicActivity show = start(ShowPicActivity.class, new Intent().putStringArrayListExtra("show_pic", new ArrayList<>()));
        assertEquals(0, ((LinearLayout) show.findViewById(R.id.pc_points)).getChildCount());
        assertNull(((ViewPager) show.findViewById(R.id.ii_viewpager)).getAdapter());
    }

    /** A solid picture, as a photo taken or picked on the device. */
    static File photo(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The bitmap is 640 by 640 ARGB_8888, filled with one colour; compress ignores the quality
        // argument for lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int colour(ViewPager pager, int page) {
        Drawable d = ((ImageView) pager.getChildAt(page).findViewById(R.id.sys_guide_img)).getDrawable();
        // Returns 0 while the view holds no BitmapDrawable. 0 never equals Color.RED and has blue
        // 0, so both waits above keep polling instead of passing early.
        if (!(d instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Samples the centre pixel, for example (320, 320) on a 640 by 640 bitmap, away from any
        // scaled edges.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
