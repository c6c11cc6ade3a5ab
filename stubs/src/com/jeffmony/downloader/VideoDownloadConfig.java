// Stand-in for the VideoDownloader fork's VideoDownloadConfig (not served): download dir, timeouts and parallel task count.
package com.jeffmony.downloader;

public class VideoDownloadConfig {
    final String cacheRoot;
    final int readTimeOut, connTimeOut, concurrentCount;

    VideoDownloadConfig(String cacheRoot, int readTimeOut, int connTimeOut, int concurrentCount) {
        this.cacheRoot = cacheRoot;
        this.readTimeOut = readTimeOut;
        this.connTimeOut = connTimeOut;
        this.concurrentCount = concurrentCount;
    }

    public String getCacheRoot() {
        return cacheRoot;
    }
}
