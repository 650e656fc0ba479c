/*
 * Opens a file's URL in an external viewer. setupBase stores the URL and builds an ACTION_VIEW
 * intent, checkFileTypeByUrl adds a MIME type guessed from the URL's extension, and open launches
 * the intent, so setupBase must run first.
 */
package com.velmeren.shared.app.ui.qmail.detailed.attachment_opener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

class FileOpener {

    private var intent : Intent? = null
    private var url : String? = null
    private var uri : Uri? = null

    fun open(context: Context, fileDTO: FileDto) {
        setupBase(fileDTO)
        checkFileTypeByUrl()
        // Assigning flags replaces any flags already on the intent rather than adding to them.
        intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    private fun checkFileTypeByUrl() {
        // If the extension is missing or unknown, type is null and the intent is launched with the
        // URI alone.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        intent!!.setDataAndType(uri, type)
    }


    private fun setupBase(fileDTO: FileDto) {
        url = fileDTO.url
        uri = Uri.parse(url)
        intent = Intent(Intent.ACTION_VIEW, uri)
    }
}
