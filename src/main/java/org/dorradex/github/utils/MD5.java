/*
 * Single forward to EncryptUtils.encryptMD5ToString for a string.
 */
package org.dorradex.github.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * MD5 摘要（十六进制字符串）
 */
public class MD5 {

    public static String encode(String s) {
        return EncryptUtils.encryptMD5ToString(s);
    }
}
