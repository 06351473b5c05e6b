/*
 * Keeps the DownloadBachecaAttachmentService given at construction in a final field, so this
 * FileDownloader.CallbackOptions implementation is bound to that one service.
 */
package eu.dalmelia.classevivastudente.services;

import eu.dalmelia.classevivastudente.core.net.FileDownloader;

public final class DownloadBachecaAttachmentListener implements FileDownloader.CallbackOptions {
    private final DownloadBachecaAttachmentService service;

    public DownloadBachecaAttachmentListener(DownloadBachecaAttachmentService service) {
        this.service = service;
    }
}
