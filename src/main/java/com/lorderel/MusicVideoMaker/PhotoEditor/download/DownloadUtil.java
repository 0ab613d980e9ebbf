/*
 * Loads the list of effects or frames from a remote JSON feed when the device is online, and
 * otherwise from a JSON string cached in shared preferences. The constructor picks the cache key
 * from isEffect and then either starts a background fetch or reads the cache at once. The fetch
 * parses the response with EffectReader and stores the raw JSON under the key. Back on the UI
 * thread it either hands listData to IDownloadList or falls back to the cache. A callback is made
 * only when some list was parsed.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.download;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.moviemaker.mylibs.ConfigLibs;
import com.moviemaker.mylibs.MySharedPreferences;
import com.moviemaker.mylibs.json.GetJSONObject;
import com.moviemaker.mylibs.util.CheckNetworkConnection;
import com.lorderel.MusicVideoMaker.PhotoEditor.ultil.ResourceUltil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUtil {

    private String TAG = DownloadUtil.class.getSimpleName();
    private MySharedPreferences mySharedPreferences;
    /**
     * Effects and frames use separate keys, so the two cached feeds never overwrite each other.
     */
    private String keyDataEffects = "data_Efffect";
    private String keyDataFrames = "data_Frames";

    private String keyData = "";
    /**
     * Collects the parsed models and is itself the list passed to the callback; each load appends
     * to it with addAll.
     */
    private List<EffectModel> listData = new ArrayList<>();
    private IDownloadList mIDownloadList;


    /**
     * Đoạn này dùng khi mạng yếu
     */
    private void addEffectLocal() {

        // An empty string means nothing has been cached yet, and in that case no callback is made
        // at all.
        final String data = mySharedPreferences.get(keyData, "");
        if (data.length() != 0) {
            // Null here means the cached text did not parse, which also ends without a callback.
            final List<EffectModel> cachedList = jsonToEffectList(data);
            if (cachedList != null) {
                listData.addAll(cachedList);

                mIDownloadList.onDownLoadDone(listData);

            }
        }
    }

    public DownloadUtil(Activity context, final MySharedPreferences mySharedPreferences, IDownloadList mIDownloadList, boolean isEffect) {

        this.mySharedPreferences = mySharedPreferences;
        this.mIDownloadList = mIDownloadList;
        // Checked once, so the choice between network and cache is fixed for this instance.
        final boolean isInternet = CheckNetworkConnection.isConnectionAvailable(context);

        if (isEffect) {
            keyData = keyDataEffects;
        } else {
            keyData = keyDataFrames;
        }

        if (isInternet) {
            if (isEffect) {
                new RequestEffectTask(context).execute(ConfigLibs.json_effect);
            } else {
                new RequestEffectTask(context).execute(ResourceUltil.json_frames);

            }
        } else {
            addEffectLocal();
        }
    }

    private class RequestEffectTask extends AsyncTask<String, Void, List<EffectModel>> {
        Throwable error;
        private final WeakReference<Activity> activityWeakRef;

        public RequestEffectTask(Activity context) {
            this.activityWeakRef = new WeakReference<Activity>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected List<EffectModel> doInBackground(String... params) {
            // Stays null when the fetch or the parse fails; any exception is caught here, so
            // onPostExecute receives null.
            List<EffectModel> ls = null;
            try {
                JSONObject jsonObject = getJsonObject(params[0]);
                if (jsonObject != null) {
                    // The cache is written only after parsing, so a response without a valid data
                    // array leaves the previous cache in place.
                    ls = EffectReader.getHome(jsonObject);
                    mySharedPreferences.put(keyData, jsonObject.toString());
                } else {
                    Log.e(TAG, "doInBackground :jsonObject = null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ls;
        }

        public JSONObject getJsonObject(String url) {

            JSONObject jsonObject = null;

            try {
                // Network and parse failures are logged and turned into null instead of being
                // thrown.
                jsonObject = GetJSONObject.getJSONObject(url);
            } catch (Exception e1) {
                Log.e(TAG, "" + e1.getMessage());

            }
            return jsonObject;
        }

        @Override
        protected void onPostExecute(List<EffectModel> result) {
            super.onPostExecute(result);

            // Runs on the UI thread. No callback is made once the activity is finishing or gone.
            Activity activity = activityWeakRef.get();
            if (activity != null && !activity.isFinishing()) {

                if (error != null && error instanceof IOException) {
                    addEffectLocal();
                } else if (error != null) {
                    addEffectLocal();
                } else if (result != null) {
                    if (listData.size() != 0) {
                        listData.addAll(result);
                        mIDownloadList.onDownLoadDone(listData);
                    } else {
                        addEffectLocal();
                    }

                } else {
                    // A null result means the fetch or parse failed, so the cached copy is tried
                    // instead.
                    addEffectLocal();
                }
            }
        }
    }

    /**
     * Rebuilds models from the cached text with the same reader used for fresh responses. It
     * returns null on a JSONException, which includes a missing data array.
     */
    private List<EffectModel> jsonToEffectList(String strJsonObject) {

        List<EffectModel> mEffectModel = null;

        JSONObject mJsonObject;
        try {
            mJsonObject = new JSONObject(strJsonObject);
            mEffectModel = EffectReader.getHome(mJsonObject);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException jsonToEffectList");
        }

        return mEffectModel;
    }
}
