/*
 * Reuses the building list with rectification-stage labels, sends their own state codes and opens
 * MoreCheckBuildingActivity on item tap.
 */
package cn.org.dorradex.customer

class BuildingListActivity3: BuildingListActivity2() {
    override fun getLabels(): List<String> {
        return listOf("全部", "待整改", "待复检", "完成")
    }

    override fun getDetectState(): String {
       // "全部" at position 0 sends "0", and positions 1 to 3 send "5" to "7".
       return when (selectLabelIndex) {
            1 -> {
                "5"
            }
            2 -> {
                "6"
            }
            3 -> {
                "7"
            }
            else -> {
                "0"
            }
        }
    }

    override fun getItemClickClassName(): String {
       return MoreCheckBuildingActivity::class.java.getName()
    }
}
