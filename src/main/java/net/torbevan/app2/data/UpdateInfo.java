package net.torbevan.app2.data;

/**
 * Update notice from the server: version, message (default and zh-tw) and the apk file name.
 */
public class UpdateInfo {
    private String version;
    private String msg;
    private String msg_tw;
    private String file;

    /**
     * Plain bean: every getter returns null until its setter has run, and no value is checked or
     * converted here.
     */
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getMsg_tw() { return msg_tw; }
    public void setMsg_tw(String msg_tw) { this.msg_tw = msg_tw; }
    public String getFile() { return file; }
    public void setFile(String file) { this.file = file; }
}
