/*
 * Keeps a hidden marker file with the Android ID on external storage and returns 1 when an
 * existing marker names another device, otherwise 0. Every outcome is passed to uploadCheating
 * first.
 */
package com.zalratec.vmnovel.utils

import android.os.Environment
import com.blankj.utilcode.util.DeviceUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

object AntiCheatingUtils {

    fun checkCheating(): Int {
        //只处理外部存储
        val sdState = Environment.getExternalStorageState()
        // This returns early only when storage is both unmounted and removable; unmounted built-in
        // storage goes on to the file checks.
        if ((!sdState.equals(Environment.MEDIA_MOUNTED)) && Environment.isExternalStorageRemovable()) {
            uploadCheating("0")
            return 0
        }

        val cacheDoublePath = Environment.getExternalStorageDirectory().absolutePath
        //第一层文件夹
        val sysFolder = File(cacheDoublePath + File.separator + ".sys")
        if (!sysFolder.exists())
            sysFolder.mkdir()
        //文件
        val systemFile = File(cacheDoublePath + File.separator + ".sys" + File.separator + ".system.txt")
        if (systemFile.exists()) {
            try {
                val readString = BufferedReader(FileReader(systemFile)).use { it.readLine() }
                // Markers of 10 characters or fewer are never compared. An empty file makes
                // readLine return null, which throws inside the try, so the method ends at 0.
                if (readString.length > 10) {
                    val uniqueIdentifier = DeviceUtils.getAndroidID()
                    if (!readString.contains(uniqueIdentifier)) {
                        uploadCheating("1")
                        return 1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // The ID is written without a newline, so a later readLine returns the whole ID.
            try {
                systemFile.createNewFile()
                val bWriter = BufferedWriter(FileWriter(systemFile))
                bWriter.write(DeviceUtils.getAndroidID())
                bWriter.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        uploadCheating("0")
        return 0
    }

    private fun uploadCheating(user_type: String) {}


}
