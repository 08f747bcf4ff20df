/*
 * Orders sub-table device entries by their mapped names in String order. A null name throws
 * NullPointerException.
 */
package cn.org.dorradex.model;

import java.util.Comparator;

public class TableBDevicesSubComparator implements Comparator<TableBDevicesSub> {
    @Override
    public int compare(TableBDevicesSub o1, TableBDevicesSub o2) {
        return o1.getSubTableNUmber().compareTo(o2.getSubTableNUmber());
    }
}
