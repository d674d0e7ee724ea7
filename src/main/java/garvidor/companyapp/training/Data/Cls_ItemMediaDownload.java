/*
 * Plain mutable holder for the file a download service is working on. Every field starts as null
 * or 0 until its setter is called, and nothing is checked or derived here.
 */
package garvidor.companyapp.training.Data;

/**
 * The file a download service is working on: its id, link (token), display names, type and key number,
 * and the size the finished file must have.
 */
public class Cls_ItemMediaDownload {

    private String idfile;
    private String token;
    private String name;
    private String trainclass;
    private int type;
    /**
     * Stored alongside the file so the matching key number travels with the download.
     */
    private int keyNumber;
    /**
     * The expected byte length of the finished file, held as a long so large videos fit.
     */
    private long size;

    public String getIdfile() {
        return idfile;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getTrainclass() {
        return trainclass;
    }

    public int getType() {
        return type;
    }

    public int getKeyNumber() {
        return keyNumber;
    }

    public long getSize() {
        return size;
    }

    public void setIdfile(String idfile) {
        this.idfile = idfile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrainclass(String trainclass) {
        this.trainclass = trainclass;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyNumber(int keyNumber) {
        this.keyNumber = keyNumber;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
