/*
 * One row of the keywords table, keyed by _id. It holds a keyword string, the long id of the input
 * view it belongs to and a use count. viewId can only be set, not read, here.
 */
package cn.org.dorradex.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 输入框（viewId）输入过的关键字及使用次数
 */
@Table(name = "keywords")
public class KeywordsEntity {

    @Id
    private int _id;

    private long viewId;

    private String keywords;

    private int times;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setViewId(long viewId) {
        this.viewId = viewId;
    }
}
