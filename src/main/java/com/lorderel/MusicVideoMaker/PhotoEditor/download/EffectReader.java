package com.lorderel.MusicVideoMaker.PhotoEditor.download;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EffectReader {
    /**
     * Requires a top-level "data" array. If any entry lacks id, thumbnail or url_video, a
     * JSONException is thrown and no partial list is returned.
     */
    public static List<EffectModel> getHome(JSONObject jsonObject)
            throws JSONException {
        List<EffectModel> adslist = new ArrayList<EffectModel>();

        JSONArray jsonArray = jsonObject
                .getJSONArray(EffectModel.KEY_DATA);
        for (int i = 0; i < jsonArray.length(); i++) {
            EffectModel ads = new EffectModel();
            JSONObject adsObj = jsonArray.getJSONObject(i);

            ads.setId(adsObj.getInt(EffectModel.KEY_ID));
            ads.setThumbnail(adsObj.getString(EffectModel.KEY_THUMB));
            ads.setUrl_video(adsObj.getString(EffectModel.KEY_VIDEOURL));

            adslist.add(ads);
        }
        return adslist;
    }
}
