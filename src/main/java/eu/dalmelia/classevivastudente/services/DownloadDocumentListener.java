/*
 * Keeps the DownloadDocumentService given at construction in a final field, so this
 * FileDownloader.CallbackOptions implementation is bound to that service.
 */
package eu.dalmelia.classevivastudente.services;

import eu.dalmelia.classevivastudente.core.net.FileDownloader;

public final class DownloadDocumentListener implements FileDownloader.CallbackOptions {
    private final DownloadDocumentService service;

    public DownloadDocumentListener(DownloadDocumentService service) {
        this.service = service;
    }
}
