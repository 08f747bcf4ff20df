/*
 * Wraps one picture path given to the constructor. There is no setter, so the object keeps that
 * path for its lifetime.
 */
package cn.org.dorradex.model;

import java.io.Serializable;

/**
 * 图片路径（本地路径或上传后的 http 地址）
 */
public class PicNameInfo implements Serializable {

    private static final long serialVersionUID = 5012765923986716740L;

    private String picName;

    public PicNameInfo(String picName) {
        this.picName = picName;
    }

    public String getPicName() {
        return picName;
    }
}
