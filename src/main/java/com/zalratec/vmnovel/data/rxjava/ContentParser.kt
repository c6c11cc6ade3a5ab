/*
 * Decodes the observer's raw body with AppConfig.contentKey, writing the decoded text back to
 * content, and parses it as a JSON object. It then deserializes the "data" part into getClassType
 * with msg and code copied in, falling back to the whole root when data is JSON null. The result
 * is stored in observer.parsedResult and also returned. The argument s is never read.
 */
package com.zalratec.vmnovel.data.rxjava

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.utils.ChapterContentUtil
import com.zalratec.vmnovel.utils.MLog

import rx.functions.Func1

internal class ContentParser<T>(private val observer: BaseObserver<T>) : Func1<String, T?> {

    override fun call(s: String): T? {
        try {

            observer.content = ChapterContentUtil.decode(observer.content, AppConfig.contentKey)

            MLog.e("=======>>> " + observer.getClassType().simpleName + " 内容: " + observer.content)
            val parser = JsonParser()
            val root = parser.parse(observer.content)
            val rootObject = root.asJsonObject
            val dataElem = rootObject.get("data")
            var elementResult: JsonElement
            // An array cannot carry msg and code, so it is wrapped. For example,
            // {"code":0,"msg":"ok","data":[1,2]} becomes {"data":[1,2],"msg":"ok","code":0}.
            if (dataElem.isJsonArray) {
                val result = JsonObject()
                result.add("data", dataElem)
                elementResult = result
            } else {
                elementResult = dataElem
            }
            // A missing "data" key makes dataElem null, so isJsonArray above throws and the catch
            // yields null.
            if (elementResult.isJsonNull) {
                observer.parsedResult = Gson().fromJson(rootObject, observer.getClassType())
            } else {
                val msgElem = rootObject.get("msg")
                if (msgElem != null && !msgElem.isJsonNull) {
                    // asJsonObject throws for primitive data such as "data":5, which ends in the
                    // catch with a null result.
                    elementResult.asJsonObject.add("msg", msgElem)
                }
                val codeElem = rootObject.get("code")
                if (codeElem != null && !codeElem.isJsonNull) {
                    elementResult.asJsonObject.add("code", codeElem)
                }
                observer.parsedResult = Gson().fromJson(elementResult, observer.getClassType())
            }

        } catch (e: Exception) {
            // A null result makes DataResultAction skip onSuccess, so the flag stays false.
            observer.parsedResult = null
            MLog.e(e.message)
        }

        return observer.parsedResult
    }
}
