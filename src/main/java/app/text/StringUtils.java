package app.text;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.TokenStore;

import com.garnovik.smartmonitor.model.ProjectParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small string, header and input helpers shared by the screens.
 */
public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends the access token to sb (which holds the scheme, e.g. "Bearer") and puts the result
     * under key.
     */
    public static void putAuthorization(StringBuilder sb, Map<String, String> headers, String key) {
        headers.put(key, sb.append(TokenStore.getInstance().getAccessToken()).toString());
    }

    /**
     * Same put as putAuthorization, then returns a new empty request body map.
     */
    public static HashMap<String, Object> putAndNewMap(StringBuilder sb, Map<String, String> headers, String key) {
        putAuthorization(sb, headers, key);
        return new HashMap<>();
    }

    /**
     * The headers of a JSON call to the server: Content-Type application/json and the signed-in
     * user's Authorization ("Bearer" and the token).
     */
    public static HashMap<String, String> authHeaders() {
        HashMap<String, String> headers = mapOf("Content-Type", "application/json");
        putAuthorization(newBuilder("Bearer"), headers, "Authorization");
        return headers;
    }

    public static HashMap<String, String> mapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> mapOfPairs(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static String getTrimmedText(EditText editText) {
        return getText(editText).trim();
    }

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(getText(editText));
    }

    /**
     * Shows the value in sb followed by the unit string unitRes.
     */
    public static void setUnitText(Context context, int unitRes, StringBuilder sb, TextView textView) {
        textView.setText(sb.append(context.getString(unitRes)).toString());
    }

    /**
     * Adds parameter to list and returns a new parameter of fieldName/operate/value for the
     * caller to add.
     */
    public static ProjectParameter getOrAddParameter(List<ProjectParameter> list, ProjectParameter parameter,
                                                     String fieldName, String operate, String value) {
        list.add(parameter);
        ProjectParameter next = new ProjectParameter();
        next.setFieldName(fieldName);
        next.setOperate(operate);
        next.setValue(value);
        return next;
    }
}
