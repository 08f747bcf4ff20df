/*
 * Holds one banner picture address with a getter and no setter. picUrl is null until filled.
 */
package cn.org.dorradex.model;

/**
 * Banner 图片
 */
public class AdModel {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
