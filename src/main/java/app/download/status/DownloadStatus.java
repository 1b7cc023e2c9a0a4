/*
 * Plain holder pairing a status code with a message text.
 */
package app.download.status;

public class DownloadStatus {
    public String message;
    public int status;
}
