/*
 * Adds nothing to TableAErrorDataModel but its own serialVersionUID.
 */
package cn.org.dorradex.model;

import java.io.Serializable;

/**
 * 检查项下的一条隐患，与 TableAErrorDataModel 是同一数据
 */
public class Table1DataSubConfigItem extends TableAErrorDataModel implements Serializable {

    private static final long serialVersionUID = 8316675859126933764L;
}
