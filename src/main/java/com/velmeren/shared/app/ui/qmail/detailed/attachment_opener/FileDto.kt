package com.velmeren.shared.app.ui.qmail.detailed.attachment_opener

/**
 * What FileOpener opens: the address of an attachment.
 */
class FileDto {
    var url: String? = null
}
