package galnetia.theme;

import org.json.JSONException;
import org.json.JSONObject;

public class Model {
    String name, packag, cover;

    public Model(JSONObject item) throws JSONException {
        this.name = item.getString("name");
        this.packag = item.getString("packageName");
        this.cover = item.getString("urlThumb");
    }
}
