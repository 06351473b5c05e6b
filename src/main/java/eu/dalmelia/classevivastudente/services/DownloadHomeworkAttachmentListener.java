/*
 * Keeps the DownloadHomeworkAttachmentService given at construction in a final field, so this
 * FileDownloader.CallbackOptions implementation is bound to that one service.
 */
package eu.dalmelia.classevivastudente.services;

import eu.dalmelia.classevivastudente.core.net.FileDownloader;

public final class DownloadHomeworkAttachmentListener implements FileDownloader.CallbackOptions {
    private final DownloadHomeworkAttachmentService service;

    public DownloadHomeworkAttachmentListener(DownloadHomeworkAttachmentService service) {
        this.service = service;
    }
}
