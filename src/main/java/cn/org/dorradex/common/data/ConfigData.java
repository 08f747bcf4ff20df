/*
 * Builds fixed lists of choices: building uses, test items, device models, remedies, numeric
 * ratings and system types. Every method is static, keeps no state and creates a new list of new
 * objects on each call, so a caller can change a result without affecting later calls. The
 * ConfigEntity lists put a group label on the first entry and plain values after it. The
 * SelectItemModel lists pair a shown desc with a selectValue, and the rest are plain strings. List
 * order is always the order of the add calls.
 */
package cn.org.dorradex.common.data;

import cn.org.dorradex.entity.ConfigEntity;
import cn.org.dorradex.model.SelectItemModel;

import java.util.ArrayList;
import java.util.List;

public class ConfigData {

    /**
     * Returns nine entries. The group label is set on the first entry alone, so it can be read
     * only from index 0, and the other entries keep whatever typeName a new ConfigEntity starts
     * with.
     */
    public static List<ConfigEntity> getBuildingType() {
        List<ConfigEntity> configData = new ArrayList<ConfigEntity>();
        ConfigEntity e = new ConfigEntity();
        e.setTypeName("建筑使用性质");
        e.setValue("公共娱乐场所");
        configData.add(e);
        // Reassigning e to a new entity before each add keeps the entries distinct. Reusing one
        // object would add the same reference nine times, and the last setValue would then show in
        // every slot.
        e = new ConfigEntity();
        e.setValue("酒店/宾馆");
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("商场/市场");
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("办公");
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("车库");
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("居住类");
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("医院");
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("施工现场");
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("其他");
        configData.add(e);
        return configData;
    }

    /**
     * Returns ten test items, each pre-marked with setChecked(true), with the group label on the
     * first item only, as in getBuildingType.
     */
    public static List<ConfigEntity> getTestContent() {
        List<ConfigEntity> configData = new ArrayList<ConfigEntity>();
        ConfigEntity e = new ConfigEntity();
        e.setTypeName("检测内容");
        e.setValue("变配电装置温度");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("变配电装置电压");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("变配电装置电流");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("低压配电线路温度");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("照明灯具距周围可燃物距离");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("变配电装置距周围可燃物距离");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("开关及插座安装高度");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("接地和等电位连结电阻值");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("变配电装置距周围可燃物距离");
        e.setChecked(true);
        configData.add(e);
        e = new ConfigEntity();
        e.setValue("剩余电流保护装置剩余电流");
        e.setChecked(true);
        configData.add(e);
        return configData;
    }

    /**
     * Six device-model choices where desc and selectValue hold the same text, so the shown label
     * and the stored value coincide.
     */
    public static List<SelectItemModel> getSelectDeviceType() {
        List<SelectItemModel> listType = new ArrayList<SelectItemModel>();
        SelectItemModel model = new SelectItemModel();
        model.setDesc("NXBLE-63");
        model.setSelectValue("NXBLE-63");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("NXBLE-32");
        model.setSelectValue("NXBLE-32");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("DZ47LE-32");
        model.setSelectValue("DZ47LE-32");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("DZL18-20");
        model.setSelectValue("DZL18-20");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("DZ47LE");
        model.setSelectValue("DZ47LE");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("Easy");
        model.setSelectValue("Easy");
        listType.add(model);
        return listType;
    }

    /**
     * Builds the same three models in the same order as getSelectDeviceType7. The two methods
     * return equal contents but separate list instances.
     */
    public static List<SelectItemModel> getSelectDeviceType1() {
        List<SelectItemModel> listType = new ArrayList<SelectItemModel>();
        SelectItemModel model = new SelectItemModel();
        model.setDesc("NXBLE-125");
        model.setSelectValue("NXBLE-125");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("RZB7L-125H");
        model.setSelectValue("RZB7L-125H");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("CDM3L-160C");
        model.setSelectValue("CDM3L-160C");
        listType.add(model);

        return listType;
    }

    public static List<SelectItemModel> getSelectDeviceType7() {
        List<SelectItemModel> listType = new ArrayList<SelectItemModel>();
        SelectItemModel model = new SelectItemModel();
        model.setDesc("NXBLE-125");
        model.setSelectValue("NXBLE-125");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("RZB7L-125H");
        model.setSelectValue("RZB7L-125H");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("CDM3L-160C");
        model.setSelectValue("CDM3L-160C");
        listType.add(model);

        return listType;
    }

    /**
     * Unlike the other SelectItemModel lists, desc and selectValue differ here. For each of the
     * five pairs, desc holds a described condition and selectValue holds the matching remedy text,
     * so choosing by desc yields the longer remedy as the value.
     */
    public static List<SelectItemModel> getSelectDeviceTypeC() {
        List<SelectItemModel> listType = new ArrayList<SelectItemModel>();
        SelectItemModel model = new SelectItemModel();
        model.setDesc("使用即热式热水器");
        model.setSelectValue("不建议使用即热式大功率热水器");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("浴室使用直排式燃气热水器");
        model.setSelectValue("拆除直排式燃气热水器，更换符合安全标准的热水器，如：强排式燃气热水器、桶装式电热水器");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("楼栋存在电动自行车飞线充电现象");
        model.setSelectValue("拆除私拉电线");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("电池入户充电");
        model.setSelectValue("禁止电池入户充电");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("开关、电表等电气设备未安装箱体保护");
        model.setSelectValue("新增保护箱体");
        listType.add(model);

        return listType;
    }

    public static List<SelectItemModel> getSelectDeviceType2() {
        List<SelectItemModel> listType = new ArrayList<SelectItemModel>();
        SelectItemModel model = new SelectItemModel();
        model.setDesc("接地线");
        model.setSelectValue("接地线");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("接地体");
        model.setSelectValue("接地体");
        listType.add(model);
        model = new SelectItemModel();
        model.setDesc("等电位端子");
        model.setSelectValue("等电位端子");
        listType.add(model);

        return listType;
    }

    /**
     * Returns a one-element list, so anything built from it offers a single choice.
     */
    public static List<SelectItemModel> getTable12Values13() {
        List<SelectItemModel> listType = new ArrayList<SelectItemModel>();
        SelectItemModel model = new SelectItemModel();
        model.setDesc("浴室未使用电气设备");
        model.setSelectValue("浴室未使用电气设备");
        listType.add(model);
        return listType;
    }

    /**
     * Also a one-element list, with the same sentence in desc and selectValue.
     */
    public static List<SelectItemModel> getTable6Values11() {
        List<SelectItemModel> listType = new ArrayList<SelectItemModel>();
        SelectItemModel model = new SelectItemModel();
        model.setDesc("住户不允许断电，无法进行测试");
        model.setSelectValue("住户不允许断电，无法进行测试");
        listType.add(model);
        return listType;
    }

    /**
     * Numeric options are kept as strings in ascending order. A caller needing arithmetic must
     * parse them, e.g. Integer.parseInt("125") gives 125.
     */
    public static List<String> getTable7A() {
        ArrayList<String> selectItems = new ArrayList<String>();
        selectItems.add("32");
        selectItems.add("63");
        selectItems.add("100");
        selectItems.add("125");
        return selectItems;
    }

    /**
     * Five ascending string values from "30" to "300", parsed the same way if numbers are needed.
     */
    public static List<String> getTable7mA() {
        ArrayList<String> selectItems = new ArrayList<String>();
        selectItems.add("30");
        selectItems.add("50");
        selectItems.add("100");
        selectItems.add("200");
        selectItems.add("300");
        return selectItems;
    }

    /**
     * Three string values in ascending order.
     */
    public static List<String> getTable1V() {
        ArrayList<String> selectItems = new ArrayList<String>();
        selectItems.add("230");
        selectItems.add("380");
        selectItems.add("400");
        return selectItems;
    }

    /**
     * Five ascending string values. "40" sits between "32" and "63", which getTable7A does not
     * include.
     */
    public static List<String> getTable1A() {
        ArrayList<String> selectItems = new ArrayList<String>();
        selectItems.add("32");
        selectItems.add("40");
        selectItems.add("63");
        selectItems.add("100");
        selectItems.add("125");
        return selectItems;
    }

    /**
     * Five options stored exactly as written. The first two labels end with 系统 while TN-S and
     * TN-C-S do not, so any comparison with a saved selectValue has to use these exact strings.
     * The last entry stands for having no place to test.
     */
    public static List<SelectItemModel> getTableB2System() {
        List<SelectItemModel> listSystem = new ArrayList<SelectItemModel>();

        SelectItemModel model = new SelectItemModel();
        model.setDesc("TN-C系统");
        model.setSelectValue("TN-C系统");
        listSystem.add(model);

        model = new SelectItemModel();
        model.setDesc("TT系统");
        model.setSelectValue("TT系统");
        listSystem.add(model);

        model = new SelectItemModel();
        model.setDesc("TN-S");
        model.setSelectValue("TN-S");
        listSystem.add(model);

        model = new SelectItemModel();
        model.setDesc("TN-C-S");
        model.setSelectValue("TN-C-S");
        listSystem.add(model);

        model = new SelectItemModel();
        model.setDesc("无测试地点");
        model.setSelectValue("无测试地点");
        listSystem.add(model);
        return listSystem;
    }
}
