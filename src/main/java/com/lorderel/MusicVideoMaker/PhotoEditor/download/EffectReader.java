/*
 * Turns a feed JSON object into a list of EffectModel entries, in array order.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.download;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EffectReader {
    /**
     * Requires a data array in which every element has id, thumbnail and url_video. A single
     * missing or mistyped field throws, and no partial list is returned. An empty array gives an
     * empty list.
     */
    public static List<EffectModel> getHome(JSONObject jsonObject)
            throws JSONException {
        List<EffectModel> effectList = new ArrayList<EffectModel>();

        JSONArray jsonArray = jsonObject
                .getJSONArray(EffectModel.KEY_DATA);
        for (int i = 0; i < jsonArray.length(); i++) {
            EffectModel effect = new EffectModel();
            JSONObject effectObj = jsonArray.getJSONObject(i);

            effect.setId(effectObj.getInt(EffectModel.KEY_ID));
            effect.setThumbnail(effectObj.getString(EffectModel.KEY_THUMB));
            effect.setUrl_video(effectObj.getString(EffectModel.KEY_VIDEOURL));

            effectList.add(effect);
        }
        return effectList;
    }
}
