package quadarel.util

import android.content.Context
import java.io.File

/**
 * Local copies of bundled media. initialize must run before getVideoDir; the video directory is
 * "video" under the app's files directory.
 */
class FileUtils {
    companion object {
        private var videoDir: File? = null

        @JvmStatic
        fun initialize(context: Context) {
            val dir = File(context.applicationContext.filesDir, "video")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            videoDir = dir
        }

        @JvmStatic
        fun getVideoDir(): File {
            return videoDir ?: throw IllegalStateException("FileUtils.initialize was not called")
        }

        /**
         * Copies the raw resource rawId to dir/fileName, replacing an older copy. Returns false
         * when the copy failed.
         */
        @JvmStatic
        fun copyRawResource(context: Context, rawId: Int, fileName: String, dir: String): Boolean {
            return runCatching {
                val target = File(dir, fileName)
                target.parentFile?.mkdirs()
                context.resources.openRawResource(rawId).use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                }
                true
            }.getOrDefault(false)
        }
    }
}
