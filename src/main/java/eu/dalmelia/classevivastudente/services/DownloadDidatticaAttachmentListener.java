/*
 * Keeps the DownloadDidatticaAttachmentService given at construction in a final field, so this
 * FileDownloader.CallbackOptions implementation is bound to that one service.
 */
package eu.dalmelia.classevivastudente.services;

import eu.dalmelia.classevivastudente.core.net.FileDownloader;

public final class DownloadDidatticaAttachmentListener implements FileDownloader.CallbackOptions {
    private final DownloadDidatticaAttachmentService service;

    public DownloadDidatticaAttachmentListener(DownloadDidatticaAttachmentService service) {
        this.service = service;
    }
}
