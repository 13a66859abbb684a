/*
 * Reads and writes bitmaps, text and streamed media on local storage through one shared instance
 * created lazily by getInstance. Bitmap writers choose PNG for names ending in .png and JPEG
 * otherwise, always at quality 100. Most methods catch exceptions and only log or print them, so
 * the caller sees a failure only as a null result or a missing or incomplete file. writeImageFile,
 * writeMediaFile and writeToLocal return without writing when the target file already exists.
 */
package net.torbevan.app2.tools.writeFile

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

import net.torbevan.app2.tools.LogUtil

class WriteFileUtils {

    //獲取本地圖片
    fun ReadImageFile(filename: String): Bitmap? {
        try {
            val file = File(filename)
            return if (file.exists()) {
                BitmapFactory.decodeFile(filename)
            } else {
                null
            }
        } catch (e: Exception) {
            LogUtil.d("ReadImageFile", "Path: $filename error:\n ${e.message}", )
        }
        return null
    }
    //儲存圖片至本地
    fun WriteImageFile(filename: String, imagebitmap: Bitmap) {
        LogUtil.e("WriteImageFile", "path:$filename")
        try {
            val fileOutputStream = FileOutputStream(filename)
            val format =
                if (filename.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            imagebitmap.compress(format, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: Exception) {
            LogUtil.d("WriteImageFile", "File:" + filename + "\nerror:\n" + e.message)
        }
        LogUtil.e("WriteImageFile", "$filename done")
    }
    fun WriteImageFile(filepath: String, filename: String, imagebitmap: Bitmap) {
        try {
            // Adds a separator only when it is missing. For example, "/data/img" and "a.png" give
            // "/data/img/a.png", and a path already ending in "/" is used unchanged.
            val path = if (filepath.endsWith("/")) filepath else "$filepath/"
            val fileOutputStream = FileOutputStream(path + filename)
            val format =
                if (filename.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            imagebitmap.compress(format, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: Exception) {
            LogUtil.d("WriteImageFile", "File:" + filename + "\nerror:\n" + e.message)
        }
    }
    //刪除本地檔案
    fun deleteFile(filename: String) {
        try {
            val file = File(filename)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            LogUtil.d("deleteFile",e.message)
        }
    }
    /**
     * Returns the file's text decoded as UTF-8, or null when the file is missing or reading fails.
     * The buffer is sized from available() and filled by a single read call.
     */
    fun readStrFromSDCardFile(filename: String): String? {
        try {
            val file = File(filename)
            if (file.exists()) {
                val fis = FileInputStream(file)
                val length = fis.available()
                val buffer = ByteArray(length)
                fis.read(buffer)
                val content = String(buffer, Charset.forName("UTF-8"))
                fis.close()
                return content
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun writeImageFile(path: String, strFileName: String, bitmap: Bitmap) {
        try {
            // Handles only names ending in jpg and always encodes them as JPEG. Any other name
            // returns without writing or logging.
            if (strFileName.endsWith("jpg")) {
                LogUtil.e("check path", path + strFileName)
                var strPath = path
                if (!path.endsWith("/")) strPath = "$path/"
                val file_check = File(strPath, strFileName)
                if (!file_check.exists()) {
                    val file = File(strPath)
                    if (!file.exists()) {
                        // mkdir creates only the last directory level. If a parent is missing, the
                        // directory is not made and the later open throws into the outer catch.
                        file.mkdir()
                    }
                    var outputStream: FileOutputStream
                    if (!File(strFileName).exists()) {
                        outputStream = FileOutputStream(File(file, strFileName))
                    } else {
                        outputStream = FileOutputStream(File(file, strFileName), true)
                    }
                    val format = Bitmap.CompressFormat.JPEG
                    bitmap.compress(format, 100, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }else{
                    LogUtil.e("had gen file", strPath + strFileName)
                }
            }
        } catch (e: Exception) {
            LogUtil.d("WriteImageFile", "File:" + path + strFileName + "\nerror:\n" + e.message)
        }
    }

    /**
     * Copies inputStream to path/strFileName in 1024-byte chunks until read returns -1. The input
     * stream is not closed here, so the caller keeps ownership of it, and failures are logged
     * rather than thrown.
     */
    fun writeMediaFile(path: String, strFileName: String, inputStream: InputStream) {
        LogUtil.e("write video path", "$path$strFileName")
        try {
            val file = File(path, strFileName)
            // Existing media files are left untouched; a failed copy removes its partial file.
            if (!file.exists()) {
                val file = File(path)
                if (!file.exists()) {
                    file.mkdir()
                }
                var outputStream: FileOutputStream
                if (!File(strFileName).exists()) {
                    outputStream = FileOutputStream(File(file, strFileName))
                } else {
                    outputStream = FileOutputStream(File(file, strFileName), true)
                }
                try {
                run {
                    val buffer: ByteArray = ByteArray(1024)
                    var n: Int
                    while (inputStream.read(buffer).also { n = it; } != -1) {
                        outputStream.write(buffer, 0, n)
                    }
                }
                outputStream.flush()
                outputStream.close()
                } catch (e: Exception) {
                    runCatching { outputStream.close() }
                    File(file, strFileName).delete()
                    // Rethrowing after cleanup sends the error to the outer catch, which logs it.
                    throw e
                }
            } else {
                LogUtil.e("had media file", "$path$strFileName")
            }
        } catch (e: Exception) {
            LogUtil.e("writeMediaFile", """File:${strFileName}error:
${e.message}""")
        }
        LogUtil.e("write video done", "$path$strFileName")
    }

    fun writeStrToSDcardFile(filename: String, str: String, replace: Boolean):Boolean {
        try {
            val file = File(filename)
            val outputStream: FileOutputStream
            // When replace is true or the file is missing, the file is created or truncated;
            // otherwise the text is appended. toByteArray encodes the string as UTF-8.
            if (replace || !file.exists()) {
                outputStream = FileOutputStream(file)
                outputStream.write(str.toByteArray())
            } else {
                outputStream = FileOutputStream(file, true)
                outputStream.write(str.toByteArray())
            }
            outputStream.close()
        } catch (e: Exception) {
            LogUtil.d("write file",e.message)
        }
        return false
    }

    /**
     * Creates the full directory chain with mkdirs, then writes only when the file does not exist
     * yet. A null bitmap still leaves an empty file, because the stream is opened before compress
     * is skipped. Only FileNotFoundException and IOException are caught, so other exceptions
     * propagate to the caller.
     */
    fun writeToLocal(fileDirectory: String, fileName: String, bitmapResource: Bitmap?) {
        val file = File(fileDirectory)
        if(!file.exists()){
            file.mkdirs()
        }
        val fileCheck = File(fileDirectory, fileName)
        if(!fileCheck.exists()){
            try {
                val fileOutputStream = FileOutputStream(fileCheck)
                if (fileName.endsWith(".png")) {
                    bitmapResource?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                } else {
                    bitmapResource?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    companion object {
        private var mInstance: WriteFileUtils? = null
        /**
         * Creates the shared instance on the first call and returns that same object on every
         * later call.
         */
        fun getInstance(): WriteFileUtils {
            if (mInstance == null) {
                mInstance = WriteFileUtils()
            }
            return mInstance!!
        }
    }
}
