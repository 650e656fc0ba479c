package common.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a bitmap as a PNG in a folder of the app's private storage, and loads it back.
 */
class ImageSaver(private val context: Context) {

    private var directoryName = "images"
    private var fileName = "image.png"

    fun setFileName(fileName: String): ImageSaver = apply { this.fileName = fileName }

    fun setDirectoryName(directoryName: String): ImageSaver = apply { this.directoryName = directoryName }

    fun save(bitmap: Bitmap) {
        FileOutputStream(file()).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The saved bitmap, or null when none is saved under this name.
     */
    fun load(): Bitmap? {
        val file = file()
        return if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }

    private fun file(): File = File(context.getDir(directoryName, Context.MODE_PRIVATE), fileName)
}
