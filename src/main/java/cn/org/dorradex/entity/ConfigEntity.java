/*
 * Stored as rows of the config_data table through the xUtils database annotations, with _id as the
 * key. typeName can be set but has no getter here.
 */
package cn.org.dorradex.entity;

import cn.org.dorradex.model.PairValue;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 基础类型选项（建筑使用性质、检测内容等），按 typeName 分组，选项文字是 PairValue 的 value
 */
@Table(name = "config_data")
public class ConfigEntity extends PairValue implements Serializable {

    private static final long serialVersionUID = -2509760234138804659L;

    @Id
    private int _id;

    private String typeName;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
