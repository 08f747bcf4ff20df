// Stand-in for the xUtils 2 library, written from the app's calls: display options; the app sets none on it.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
