// Stand-in for the xUtils 2 library, written from the app's calls: the app only passes it to BitmapUtils, where Glide names its cache files itself.
package com.lidroid.xutils.cache;

public class MD5FileNameGenerator {
}
