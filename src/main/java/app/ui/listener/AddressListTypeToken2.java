package app.ui.listener;

import com.garnovik.smartmonitor.model.AddressListInfo;

import java.util.ArrayList;

/**
 * Fixes the type argument ArrayList<AddressListInfo>; the constructor ignores its observer.
 */
public class AddressListTypeToken2 extends c.j.b.s.a_2<ArrayList<AddressListInfo>> {
    public AddressListTypeToken2(AddressListObserver observer) {
    }
}
