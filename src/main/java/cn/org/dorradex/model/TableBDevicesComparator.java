/*
 * Orders devices ascending by the natural order of their numbers. A null number throws.
 */
package cn.org.dorradex.model;

import java.util.Comparator;

public class TableBDevicesComparator implements Comparator<TableBDevices> {

    @Override
    public int compare(TableBDevices o1, TableBDevices o2) {
        return o1.getNumber().compareTo(o2.getNumber());
    }
}
