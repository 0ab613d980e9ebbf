/*
 * Receives the parsed effect list once it has loaded from the network or the cache.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.download;

import java.util.List;

public interface IDownloadList {
    void onDownLoadDone(List<EffectModel> list);
}
