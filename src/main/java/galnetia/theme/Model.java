/*
 * Holds one theme's name, package name and cover URL, read from a JSON item.
 */
package galnetia.theme;

import org.json.JSONException;
import org.json.JSONObject;

public class Model {
    String name, packageName, cover;

    /**
     * A missing key makes getString throw JSONException, so the object is never built.
     */
    public Model(JSONObject item) throws JSONException {
        this.name = item.getString("name");
        this.packageName = item.getString("packageName");
        this.cover = item.getString("urlThumb");
    }
}
