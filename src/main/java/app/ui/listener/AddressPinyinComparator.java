/*
 * Orders AddressListInfo entries by comparing their pinyin values with compareTo, which is how
 * AddressListObserver sorts the address list; the constructor argument is ignored.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.model.AddressListInfo;

import java.util.Comparator;

public class AddressPinyinComparator implements Comparator {

    public AddressPinyinComparator(AddressListObserver observer) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        AddressListInfo a1 = (AddressListInfo) o1;
        AddressListInfo a2 = (AddressListInfo) o2;
        return a1.getPinyin().compareTo(a2.getPinyin());
    }
}
