package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata;

import java.io.InputStream;

/**
 * Receives the downloaded PDF (null when the download failed).
 */
public interface LoadPDFListener {
    void callback(InputStream inputStream);
}
