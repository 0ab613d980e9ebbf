// Stand-in for the maker's ad service (not rebuilt): one ad of the list that the content server
// serves as ads.json, {"data": [{"name", "packagename", "icon", "url_image"}]}.
package com.moviemaker.mylibs.json;

import com.moviemaker.mylibs.ConfigLibs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdsObject {
    private String name, packagename, icon, urlImage;

    public String getName() {
        return name;
    }

    public String getPackagename() {
        return packagename;
    }

    /** The full URL of the icon. */
    public String getIcon() {
        return icon;
    }

    /** The banner's path below ConfigLibs.urlImage. */
    public String getUrlImage() {
        return urlImage;
    }

    /** Fetches the ad list; call it off the main thread. */
    public static List<AdsObject> loadAds() throws Exception {
        JSONArray data = GetJSONObject.getJSONObject(ConfigLibs.json_ads).getJSONArray("data");
        List<AdsObject> ads = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            AdsObject ad = new AdsObject();
            ad.name = item.getString("name");
            ad.packagename = item.getString("packagename");
            ad.icon = ConfigLibs.urlImage + item.getString("icon");
            ad.urlImage = item.getString("url_image");
            ads.add(ad);
        }
        return ads;
    }
}
