/*
 * Serves and stores on-disk book caches through one shared instance. It sums the folder sizes of
 * books recorded as cached and saves and reads chapter catalogs as Gson JSON files. It also reads
 * and writes chapter text files and scans a legacy cache directory for books that are mostly
 * downloaded. All file locations come from FileUtils. Read errors in the catalog and legacy paths
 * give empty results instead of exceptions.
 */
package com.zalratec.vmnovel.utils.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalratec.vmnovel.AppConfig;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord;
import com.zalratec.vmnovel.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对那些不经常变化的信息进行缓存
 */
public class CacheManager {

    private static CacheManager manager;

    /**
     * Created on the first call and reused afterwards.
     */
    public static CacheManager getInstance() {
        if (manager == null)
            manager = new CacheManager();
        return manager;
    }

    /**
     * 获取书籍缓存的大小
     */
    public String getBooksCache() throws Exception {
        // Each recorded book adds the size of its own directory, and the total is formatted once;
        // with no records the result is the formatted size of 0.
        long cacheSize = 0;
        List<BookCacheRecord> infos = BookCacheRecordManager.INSTANCE.getBookCacheInfos();
        for (BookCacheRecord info : infos) {
            cacheSize += FileUtils.getFolderSize(FileUtils.getBookDir(info.getBookId()).getAbsolutePath());
        }
        return FileUtils.formatFileSizeToString(cacheSize);
    }

    public synchronized void clearCache(final Runnable successCallback) {

    }


    /**
     * 当前固定返回0大小
     */
    public synchronized String getCacheSize() {
        return FileUtils.formatFileSizeToString(0L);
    }




    /**
     * 保存目录缓存文件
     *
     * @param bookId
     * @param bookCatalogs
     */
    public void saveCatalogs(int bookId, List<BookCatalogs.BookCatalog> bookCatalogs) {
        try {
            // Any serialisation or write error is swallowed, so callers cannot tell whether the
            // catalog was saved; the false flag overwrites the old file.
            String json = new Gson().toJson(bookCatalogs);
            FileUtils.writeFile(FileUtils.getCatalogsFile(bookId).getAbsolutePath(), json, false);
        } catch (Exception e) {
        }
    }

    /**
     * 读取目录缓存，读取失败时返回空列表
     *
     * @param bookId
     */
    public List<BookCatalogs.BookCatalog> getCatalogs(int bookId) {
        try {
            String json = FileUtils.loadStringFromFile(FileUtils.getCatalogsPath(bookId));

            // Removes a leading run of full-width (U+3000) and ordinary whitespace before parsing,
            // so padding at the start of the file does not break Gson.
            json = json.replaceAll("^[　\\s]{1,}","");

            List<BookCatalogs.BookCatalog> bookCatalogs = new Gson()
                    .fromJson(json,
                            new TypeToken<List<BookCatalogs.BookCatalog>>() {
                            }.getType());

            // Empty or whitespace-only content parses to null.
            return bookCatalogs != null ? bookCatalogs : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * 获取章节缓存文件，这里有可能为null
     *
     * @param bookId
     * @param chapterNum
     */
    public File getChapterFile(int bookId, int chapterNum) {
        File file = FileUtils.getChapterFile(bookId, chapterNum);
        // A zero-length file counts as not cached, so callers see null and must fetch the chapter
        // again.
        return (file != null && file.length() > 0) ? file : null;
    }

    /**
     * 存储内容
     *
     * @param bookId
     * @param chapterNum
     * @param text
     */
    public void saveChapterFile(int bookId, int chapterNum, String text) {
        // Overwrites any existing content for that chapter.
        FileUtils.writeFile(FileUtils.getChapterFile(bookId, chapterNum).getAbsolutePath(), text, false);
    }

    /**
     * 读取旧版本的书籍缓存：返回缓存章节数超过总章节数80%的书籍，
     * 以缓存章节最多的子目录名为key
     */
    @Deprecated
    public Map<String, Books.Book> getOldCachedBooks() {
        Map<String, Books.Book> refreshBookId = new HashMap<>();

        AppConfig config = AppConfig.INSTANCE;
        String path = AppConfig.oldCacheDir;
        // listFiles returns null when the path is not a readable directory, and the scan then
        // yields an empty map.
        File[] thecaches = new File(path).listFiles();
        if (thecaches == null) {
            return refreshBookId;
        }
        if (thecaches.length == 0) return refreshBookId;

        // A top-level folder counts as a legacy book only if it holds this JSON file, which is
        // parsed for the chapter count.
        String txtf = "bookCityBaseFg.json";
        Books.Book bcbf;
        for (File cache : thecaches) {
            String j = cache.getAbsolutePath() + File.separator + txtf;
            try {
                if (!new File(j).exists()) {
                    continue;
                }
                String json = FileUtils.loadStringFromFile(j);
                bcbf = new Gson().fromJson(json, Books.Book.class);
                if (bcbf.chapter_count > 0 && cache.isDirectory()) {
                    File[] files = cache.listFiles();
                    if (files == null || files.length == 0) continue;
                    int cacheNum = 0;
                    int maxCacheNum = 0;
                    String absolutePath = "";
                    for (File f : files) {
                        if (f.isDirectory()) {
                            File[] fs = f.listFiles();
                            if (fs == null || fs.length == 0) continue;
                            // Each subdirectory counts as its entry count minus one.
                            cacheNum = fs.length - 1;
                            // A strict comparison keeps the first subdirectory on ties. If every
                            // subdirectory has only one entry, maxCacheNum stays 0, the name stays
                            // empty and the book is skipped.
                            if (cacheNum > maxCacheNum) {
                                maxCacheNum = cacheNum;
                                absolutePath = f.getName();
                            }
                        }
                    }

                    // Example: 81 entries give 80 chapters; with chapter_count 90 the ratio 80/90
                    // ≈ 0.889 exceeds 0.8, so the book is added under that subdirectory's name.
                    // Casting to double avoids integer division, which would give 0.
                    if (!TextUtils.isEmpty(absolutePath) && (double) maxCacheNum / (double) bcbf.chapter_count >
                            0.8) {
                        refreshBookId.put(absolutePath, bcbf);
                    }
                }
            } catch (Exception e) {
            }
        }
        return refreshBookId;
    }


}
