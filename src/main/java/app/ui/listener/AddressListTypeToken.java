package app.ui.listener;

import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.ui.activities.CompanyUserActivity;

import java.util.ArrayList;

/**
 * The activity argument is never kept or used; every instance is the same.
 */
public class AddressListTypeToken extends c.j.b.s.a_2<ArrayList<AddressListInfo>> {
    public AddressListTypeToken(CompanyUserActivity activity) {
    }
}
